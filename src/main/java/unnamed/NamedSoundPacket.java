/*
 * Sends a sound name, a position and pitch and volume. Each coordinate is stored as an int scaled
 * by 8 and volume as an int scaled by 63, so getX, getY, getZ and getVolume divide those back out.
 * read consumes the name, y, x, z, pitch and volume in the same order that write emits them.
 */
package unnamed;

import net.minecraft.world.ChunkCoordIntPair;

import org.apache.commons.lang3.Validate;

public class NamedSoundPacket implements Packet2 {
    private int volumeByte;
    private int x;
    private String name;
    private int y;
    private int z;
    private float pitch;

    public String getName() {
        return this.name;
    }

    public double getX() {
        // Coordinates keep eighths, e.g. 10.3 is stored as 82 and read back as 10.25.
        return (double) ((float) this.x / 8.0F);
    }

    @Override
    public void handle(ComponentVisitor visitor) {
        this.accept((PacketVisitor) visitor);
    }

    public float getVolume() {
        // A stored 63 gives volume 1.0; the byte is read unsigned, so at most 255 / 63 ≈ 4.05
        // comes back.
        return (float) this.volumeByte / 63.0F;
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(this.name);
        buf.writeInt(this.y);
        buf.writeInt(this.x);
        buf.writeInt(this.z);
        buf.writeFloat(this.pitch);
        buf.writeByte(this.volumeByte);
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void read(PacketBuffer buf) {
        this.name = buf.readStringFromBuffer(256);
        this.y = buf.readInt();
        this.x = buf.readInt();
        this.z = buf.readInt();
        this.pitch = buf.readFloat();
        this.volumeByte = buf.readUnsignedByte();
    }

    public double getZ() {
        return (double) ((float) this.z / 8.0F);
    }

    public NamedSoundPacket() {
        this.x = Integer.MAX_VALUE;
    }

    public float getPitch() {
        return this.pitch;
    }

    public double getY() {
        return (double) ((float) this.y / 8.0F);
    }

    public NamedSoundPacket(String name, double y, double x, double z, float pitch, float volume) {
        String message = BlockSelector.decode("");
        this.x = Integer.MAX_VALUE;
        // A null name makes Validate.notNull throw NullPointerException before any field but x is
        // set.
        Validate.notNull(name, ChunkCoordIntPair.H(message), new Object[0]);
        this.name = name;
        // Scaling by 8 then casting truncates toward zero, e.g. 2.99 becomes 23, then 2.875 on
        // read.
        this.y = (int) (y * 8.0D);
        this.x = (int) (x * 8.0D);
        this.z = (int) (z * 8.0D);
        this.pitch = pitch;
        this.volumeByte = (int) (volume * 63.0F);
        volume = MathHelper2.clampFloat(volume, 0.0F, 255.0F);
    }

    public String getSoundName() {
        return this.getName();
    }
}
