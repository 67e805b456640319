/*
 * Carries one compression threshold as a varint; dispatch casts the visitor to LoginVisitor.
 */
package unnamed;

public class SetCompressionPacket implements Packet2 {

    public void accept(LoginVisitor handler) {
        handler.accept(this);
    }

    @Override
    public void handle(ComponentVisitor handler) {
        accept((LoginVisitor) handler);
    }

    private int threshold;

    public SetCompressionPacket() {
    }

    public SetCompressionPacket(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void write(PacketBuffer buf) {
        // A varint uses fewer bytes for small values, for example one byte for any threshold from
        // 0 to 127.
        buf.writeVarInt(this.threshold);
    }

    @Override
    public void read(PacketBuffer buf) {
        this.threshold = buf.readVarInt();
    }

    public int getThreshold() {
        return threshold;
    }
}
