/*
 * Carries one long value written and read as eight bytes; dispatch casts the visitor to
 * StatusVisitor.
 */
package unnamed;

public class PingPacket implements Packet2 {

    public void accept(StatusVisitor handler) {
        handler.accept(this);
    }

    @Override
    public void handle(ComponentVisitor handler) {
        accept((StatusVisitor) handler);
    }

    private long time;

    public PingPacket() {
    }

    public PingPacket(long time) {
        this.time = time;
    }

    @Override
    public void write(PacketBuffer buf) {
        // The value is passed through as given, so a reply that echoes getTime carries the same
        // number back.
        buf.writeLong(time);
    }

    @Override
    public void read(PacketBuffer buf) {
        this.time = buf.readLong();
    }

    public long getTime() {
        return time;
    }
}
