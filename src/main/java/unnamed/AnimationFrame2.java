/*
 * Describes one animation element: its usage type, a resource whose size scales the time, an
 * index, and an offset on a shared timeline. The offset starts at zero and is set later by
 * AnimationFrames.addFrame, which also reads the duration to advance its running total. A non-zero
 * index paired with a non-UV type is turned into UV at construction.
 */
package unnamed;

import net.minecraft.client.shader.Shader;
import net.minecraft.optifine.RandomMobsProperties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import wellevia.client.MultiTexID;

public class AnimationFrame2 {
    private final ElementUsage type;
    private int offset;
    private static final Logger logger = LogManager.getLogger();
    private int time;
    private final ElementType resource;
    private int index;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return this.offset;
    }

    public final int getDuration() {
        // Worked example: a resource of size 3 with time 4 gives a duration of 12.
        return this.resource.getSize() * this.time;
    }

    public AnimationFrame2(int index, ElementType resource, ElementUsage type, int time) {
        // a non-zero index is only allowed for index frames
        if(!this.isValidType(index, type)) {
            logger.warn(Shader.H(MultiTexID.e("")));
            // For example, index 2 with type NORMAL logs a warning and is stored as a UV entry
            // with index 2.
            type = ElementUsage.UV;
        }

        this.type = type;
        this.resource = resource;
        this.index = index;
        this.time = time;
        this.offset = 0;
    }

    public final ElementType getResource() {
        return this.resource;
    }

    public final int getTime() {
        return this.time;
    }

    public final boolean isSpecial() {
        return this.type == ElementUsage.POSITION;
    }

    /**
     * The offset takes part in both hashCode and equals, so calling setOffset changes the result
     * of both for this instance.
     */
    public int hashCode() {
        int result = 31 * this.resource.hashCode() + this.type.hashCode();
        result = 31 * result + this.index;
        result = 31 * result + this.time;
        result = 31 * result + this.offset;
        return result;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            AnimationFrame2 that = (AnimationFrame2)other;
            if(this.time != that.time) {
                return false;
            } else if(this.index != that.index) {
                return false;
            } else if(this.offset != that.offset) {
                return false;
            } else if(this.resource != that.resource) {
                return false;
            } else if(this.type != that.type) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public String toString() {
        return this.time + Waypoint.decode("") + this.type.getName() + Shader.H(RandomMobsProperties.H_3("")) + this.resource.getName();
    }

    private final boolean isValidType(int index, ElementUsage type) {
        // Called before any field is set, which works because it depends only on its arguments.
        return index == 0 || type == ElementUsage.UV;
    }

    public final int getIndex() {
        return this.index;
    }

    public final ElementUsage getType() {
        return this.type;
    }
}
