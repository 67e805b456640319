/*
 * Sends an id as one byte, a slot as a short and an item stack. The constructor stores a copy of
 * the stack, so later changes to the caller's stack do not alter the packet. The aliases rename
 * the id and item getters.
 */
package unnamed;

public class EntityEquipmentPacket implements Packet2 {
    private int entityId;
    private int slot;
    private ItemStack2 item;

    public int getSlot() {
        return this.slot;
    }

    public EntityEquipmentPacket(int entityId, int slot, ItemStack2 item) {
        this.entityId = entityId;
        this.slot = slot;
        // A null item stays null instead of being copied.
        this.item = item == null ? null : item.copy();
    }

    public ItemStack2 getItem() {
        return this.item;
    }

    public EntityEquipmentPacket() {
    }

    public int getEntityId() {
        return this.entityId;
    }

    @Override
    public void handle(ComponentVisitor visitor) {
        this.accept((PacketVisitor) visitor);
    }

    @Override
    public void read(PacketBuffer buf) {
        // The id travels as a single signed byte, so only -128 to 127 round-trip.
        this.entityId = buf.readByte();
        this.slot = buf.readShort();
        this.item = buf.readItemStackFromBuffer();
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeByte(this.entityId);
        buf.writeShort(this.slot);
        buf.writeItemStackToBuffer(this.item);
    }

    // the names the client handler uses for these
    public int getWindowId() {
        return this.getEntityId();
    }

    public ItemStack2 getStack() {
        return this.getItem();
    }
}
