/*
 * Status request with no body: read and write do nothing, and dispatch casts the visitor to
 * StatusVisitor.
 */
package unnamed;

public class StatusRequestPacket implements Packet2 {

    public void accept(StatusVisitor handler) {
        handler.accept(this);
    }

    @Override
    public void handle(ComponentVisitor handler) {
        accept((StatusVisitor) handler);
    }

    @Override
    public void write(PacketBuffer buf) {

    }

    @Override
    public void read(PacketBuffer buf) {

    }
}
