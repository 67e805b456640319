/*
 * Sends a level as one byte and an experience-bar float, read back in the same order. It also
 * exposes a static string array built at class load by two static decode calls, published under
 * two names.
 */
package unnamed;

import net.minecraft.client.shader.Shader;
import net.minecraft.world.storage.SaveFormatComparator;

public class ExperiencePacket implements Packet2 {
    private int level;
    public static final String[] channelNames = {Shader.H(SaveFormatComparator.e(""))};
    private float experienceBar;

    public ExperiencePacket() {
    }

    public float getExperienceBar() {
        return this.experienceBar;
    }

    public int getLevel() {
        return this.level;
    }

    @Override
    public void handle(ComponentVisitor visitor) {
        this.accept((PacketVisitor) visitor);
    }

    @Override
    public void read(PacketBuffer buf) {
        // level is read unsigned, so only 0–255 round-trip.
        this.level = buf.readUnsignedByte();
        this.experienceBar = buf.readFloat();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeByte(this.level);
        buf.writeFloat(this.experienceBar);
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public ExperiencePacket(int level, float experienceBar) {
        this.level = level;
        this.experienceBar = experienceBar;
    }

    // the names the client handler uses for these
    public static final String[] MESSAGE_KEYS = channelNames;

    public int getState() {
        return this.getLevel();
    }

    public float getValue() {
        return this.getExperienceBar();
    }
}
