// Stand-in for the host game's texture atlas sprite: its name, size, place in the atlas and animation frames.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Keeps a sprite's size, place in the atlas and UV bounds; frames stays empty unless a subclass
 * fills it.
 */
public class AbstractAnimatedTexture {
    private static final Logger logger = LogManager.getLogger();
    protected final String iconName;
    protected List<int[][]> frames = new ArrayList<>();
    protected int frameIndex;
    protected int frameWidth;
    protected int frameHeight;
    protected int offsetX;
    protected int offsetY;
    protected boolean rotated;
    private float minU;
    private float maxU;
    private float minV;
    private float maxV;
    private boolean done;

    public AbstractAnimatedTexture(String iconName) {
        this.iconName = iconName;
    }

    public static void logMissing(String location) {
        logger.warn(location);
    }

    public static void logUnknown(String location) {
        logger.warn(location);
    }

    public void initSprite(int atlasWidth, int atlasHeight, int originX, int originY, boolean rotated) {
        this.offsetX = originX;
        this.offsetY = originY;
        this.rotated = rotated;
        float x = (float) (0.009999999776482582D / (double) atlasWidth);
        float y = (float) (0.009999999776482582D / (double) atlasHeight);
        this.minU = (float) originX / (float) atlasWidth + x;
        this.maxU = (float) (originX + this.frameWidth) / (float) atlasWidth - x;
        this.minV = (float) originY / (float) atlasHeight + y;
        this.maxV = (float) (originY + this.frameHeight) / (float) atlasHeight - y;
    }

    public String getIconName() {
        return this.iconName;
    }

    public int getIconWidth() {
        return this.frameWidth;
    }

    public int getIconHeight() {
        return this.frameHeight;
    }

    public void setIconWidth(int width) {
        this.frameWidth = width;
    }

    public void setIconHeight(int height) {
        this.frameHeight = height;
    }

    public float getMinU() {
        return this.minU;
    }

    public float getMaxU() {
        return this.maxU;
    }

    public float getMinV() {
        return this.minV;
    }

    public float getMaxV() {
        return this.maxV;
    }

    public float getU0() {
        return this.minU;
    }

    public float getU1() {
        return this.maxU;
    }

    public float getV0() {
        return this.minV;
    }

    public float getV1() {
        return this.maxV;
    }

    public float getInterpolatedU(double u) {
        return this.minU + (this.maxU - this.minU) * (float) u / 16.0F;
    }

    public float getInterpolatedV(double v) {
        return this.minV + (this.maxV - this.minV) * (float) v / 16.0F;
    }

    public float transformU(float u) {
        return this.getInterpolatedU((double) u);
    }

    public float transformV(float v) {
        return this.getInterpolatedV((double) v);
    }

    public int getFrameCount() {
        return this.frames.size();
    }

    /**
     * Does nothing here, whereas the game's sprite advances its frame counter and uploads the next
     * frame to the atlas.
     */
    public void updateAnimation() {
    }

    public boolean isDone() {
        return this.done;
    }

    public void finish() {
        this.done = true;
    }

    public String toString() {
        return this.iconName;
    }
}
