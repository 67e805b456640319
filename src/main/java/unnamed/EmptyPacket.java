/*
 * Packet with no body: write and read do nothing, and handle casts the visitor to PacketHandler
 * and passes this packet to it, throwing ClassCastException for other visitor types.
 */
package unnamed;

public class EmptyPacket implements Packet2 {

    public EmptyPacket() {
    }

    @Override
    public void write(PacketBuffer buf) {}

    @Override
    public void read(PacketBuffer buf) {}

    public void accept(PacketHandler handler) {
        handler.handle(this);
    }

    @Override
    public void handle(ComponentVisitor handler) {
        accept((PacketHandler) handler);
    }
}
