/*
 * Carries one window id, sent and read as a VarInt and dispatched to a PacketVisitor by handle.
 * getKey returns it under another name.
 */
package unnamed;

public class WindowIdPacket implements Packet2 {
    private int windowId;

    @Override
    public void handle(ComponentVisitor visitor) {
        this.accept((PacketVisitor) visitor);
    }

    @Override
    public void read(PacketBuffer buf) {
        this.windowId = buf.readVarInt();
    }

    public WindowIdPacket() {
    }

    public WindowIdPacket(int windowId) {
        this.windowId = windowId;
    }

    public int getWindowId() {
        return this.windowId;
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.windowId);
    }

    // the names the client handler uses for these
    public int getKey() {
        return this.getWindowId();
    }
}
