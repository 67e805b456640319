/*
 * Packet describing one item stack in a window slot. On the wire it sends the window id as a
 * varint, then the slot as a short, then the stack.
 */
package unnamed;

public class ItemStackPacket2 implements Packet2
{
    private int windowId;
    private int slot;
    private ItemStack2 stack;

    public ItemStackPacket2()
    {
    }

    public ItemStackPacket2(int windowIdIn, int slotIn, ItemStack2 stackIn)
    {
        this.windowId = windowIdIn;
        this.slot = slotIn;
        // The stack is copied, so later changes to the caller's stack do not alter what is sent. A
        // null stack stays null.
        this.stack = stackIn == null ? null : stackIn.copy();
    }

    public void visit(PacketVisitor handler)
    {
        handler.visit(this);
    }

    @Override
    public void read(PacketBuffer buf)
    {
        this.windowId = buf.readVarInt();
        this.slot = buf.readShort();
        this.stack = buf.readItemStack();
    }

    @Override
    public void write(PacketBuffer buf)
    {
        buf.writeVarInt(this.windowId);
        // The slot goes out as a short, matching readShort on the receiving side.
        buf.writeShort(this.slot);
        buf.writeItemStack(this.stack);
    }

    public int getWindowId()
    {
        return this.windowId;
    }

    public int getSlot()
    {
        return this.slot;
    }

    public ItemStack2 getItemStack()
    {
        return this.stack;
    }

    @Override
    public void handle(ComponentVisitor handler) {
        visit((PacketVisitor)handler);
    }

    // the names the client handler uses for these
    public int getEntityId() {
        return this.getWindowId();
    }
}
