/*
 * Carries three ints, stored as y, x and z, and round-trips them through a PacketBuffer as one
 * byte followed by two shorts. handle dispatches through a PacketVisitor cast. The aliases at the
 * end expose the same three fields under other names.
 */
package unnamed;

public class BlockPositionPacket implements Packet2 {
    private int z;
    private int x;
    private int y;

    public int getX() {
        return this.x;
    }

    public BlockPositionPacket() {
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public int getZ() {
        return this.z;
    }

    @Override
    public void read(PacketBuffer buf) {
        // y is read unsigned, so only 0–255 survive the trip through writeByte; x and z are read
        // as signed shorts, so only -32768 to 32767 survive.
        this.y = buf.readUnsignedByte();
        this.x = buf.readShort();
        this.z = buf.readShort();
    }

    public BlockPositionPacket(int y, int x, int z) {
        this.y = y;
        this.x = x;
        this.z = z;
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeByte(this.y);
        buf.writeShort(this.x);
        buf.writeShort(this.z);
    }

    public int getY() {
        return this.y;
    }

    @Override
    public void handle(ComponentVisitor visitor) {
        this.accept((PacketVisitor) visitor);
    }

    // the names the client handler uses for these
    public int getWindowId() {
        return this.getY();
    }

    public int getProperty() {
        return this.getX();
    }

    public int getValue() {
        return this.getZ();
    }
}
