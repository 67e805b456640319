/*
 * Carries full-precision coordinates as three doubles, yaw and pitch as floats, and a set of
 * RelativeFlag values packed into one unsigned byte on the wire. The full constructor stores the
 * values as given, including the flag set reference. The no-arg constructor leaves the fields for
 * read, which rebuilds the set with RelativeFlag.fromByte.
 */
package unnamed;

import java.util.Set;

public class PositionPacket
implements Packet2 {
    private double y;
    private float yaw;
    private double x;
    private double z;
    private Set flags;
    private float pitch;

    public PositionPacket() {
    }

    public double getX() {
        return this.x;
    }

    public Set getFlags() {
        return this.flags;
    }

    public double getZ() {
        return this.z;
    }

    public void accept(PacketVisitor packetVisitor) {
        packetVisitor.visit(this);
    }

    public PositionPacket(double x, double y, double z, float yaw, float pitch, Set flags) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.flags = flags;
    }

    @Override
    public void handle(ComponentVisitor componentVisitor) {
        this.accept((PacketVisitor)componentVisitor);
    }

    @Override
    public void read(PacketBuffer packetBuffer) {
        // Field order is x, y, z, yaw, pitch, then flags, matching write.
        this.x = packetBuffer.readDouble();
        this.y = packetBuffer.readDouble();
        this.z = packetBuffer.readDouble();
        this.yaw = packetBuffer.readFloat();
        this.pitch = packetBuffer.readFloat();
        this.flags = RelativeFlag.fromByte(packetBuffer.readUnsignedByte());
    }

    @Override
    public void write(PacketBuffer packetBuffer) {
        packetBuffer.writeDouble(this.x);
        packetBuffer.writeDouble(this.y);
        packetBuffer.writeDouble(this.z);
        packetBuffer.writeFloat(this.yaw);
        packetBuffer.writeFloat(this.pitch);
        // toByte and fromByte must agree on the bit layout, because read decodes exactly the byte
        // that write produces.
        packetBuffer.writeByte(RelativeFlag.toByte(this.flags));
    }

    public double getY() {
        return this.y;
    }

    public float getYaw() {
        return this.yaw;
    }

    public float getPitch() {
        return this.pitch;
    }
}
