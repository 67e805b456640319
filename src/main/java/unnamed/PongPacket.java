/*
 * Carries one long value written and read as eight bytes, with no getter for it; dispatch casts
 * the visitor to PongVisitor.
 */
package unnamed;

public class PongPacket implements Packet2 {

    private long time;

    public void accept(PongVisitor handler) {
        handler.accept(this);
    }

    @Override
    public void handle(ComponentVisitor handler) {
        accept((PongVisitor) handler);
    }

    public PongPacket() {
    }

    public PongPacket(long time) {
        this.time = time;
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeLong(this.time);
    }

    @Override
    public void read(PacketBuffer buf) {
        this.time = buf.readLong();
    }
}
