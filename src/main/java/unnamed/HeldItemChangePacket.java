/*
 * Sends one slot int as a VarInt and reads it back the same way. getThreshold returns that slot
 * under another name.
 */
package unnamed;

public class HeldItemChangePacket implements Packet2 {
    private int slot;

    public HeldItemChangePacket() {
    }

    public HeldItemChangePacket(int slot) {
        this.slot = slot;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.slot = buf.readVarInt();
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.slot);
    }

    public int getSlot() {
        return this.slot;
    }

    @Override
    public void handle(ComponentVisitor visitor) {
        this.accept((PacketVisitor) visitor);
    }

    // the names the client handler uses for these
    public int getThreshold() {
        return this.getSlot();
    }
}
