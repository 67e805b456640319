/*
 * Sends a mode byte, an item count as a short, then each item stack in order. The list constructor
 * copies every stack. read rebuilds the array at the sent length. getWindowId is an alias for the
 * mode.
 */
package unnamed;

import java.util.List;

public class ItemArrayPacket implements Packet2 {
    private int mode;
    private ItemStack2[] items;

    public ItemStack2[] getItems() {
        return this.items;
    }

    public ItemArrayPacket() {
    }

    @Override
    public void write(PacketBuffer buf) {
        // mode is read back unsigned, so only 0–255 round-trip.
        buf.writeByte(this.mode);
        buf.writeShort(this.items.length);
        ItemStack2[] aitemstack2 = this.items;
        int i = aitemstack2.length;

        for (int j = 0; j < i; ++j) {
            ItemStack2 itemstack2 = aitemstack2[j];
            buf.writeItemStackToBuffer(itemstack2);
        }

    }

    @Override
    public void read(PacketBuffer buf) {
        this.mode = buf.readUnsignedByte();
        short short1;
        // The count is read as a signed short; a negative value makes the array allocation throw
        // NegativeArraySizeException.
        this.items = new ItemStack2[short1 = buf.readShort()];

        for (int i = 0; i < short1; ++i) {
            this.items[i] = buf.readItemStackFromBuffer();
        }

    }

    public ItemArrayPacket(int mode, List itemList) {
        this.mode = mode;
        this.items = new ItemStack2[itemList.size()];

        for (int i = 0; i < this.items.length; ++i) {
            ItemStack2 itemstack2 = (ItemStack2) itemList.get(i);
            // Null entries stay null; other stacks are copied so the packet keeps its own state.
            this.items[i] = itemstack2 == null ? null : itemstack2.copy();
        }

    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void handle(ComponentVisitor visitor) {
        this.accept((PacketVisitor) visitor);
    }

    public int getMode() {
        return this.mode;
    }

    // the names the client handler uses for these
    public int getWindowId() {
        return this.getMode();
    }
}
