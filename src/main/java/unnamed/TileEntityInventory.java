/*
 * A 27-slot SlotInventory that can be tied to a LidAnimatedTile listener and converted to and from
 * a ListTag. Opening by a viewer raises the listener's open count, and closing lowers it. Closing
 * also detaches the listener, so setListener must be called again before the next open for the
 * count to be tracked. Each stored stack is written as a CompoundTag that carries its slot index
 * as a byte.
 */
package unnamed;

import net.minecraft.client.renderer.vertex.VertexBuffer;
import net.minecraft.world.pathfinder.NodeProcessor;

public class TileEntityInventory extends SlotInventory
{
    private LidAnimatedTile listener;

    @Override
    public boolean canStore(PlayerEntity player)
    {
        // When a listener is present, its isUsableByPlayer must also agree; without one, only the
        // base check applies.
        return this.listener != null && !this.listener.isUsableByPlayer(player) ? false : super.canStore(player);
    }

    public TileEntityInventory()
    {
        super(NodeProcessor.H(VertexBuffer.e("")), false, 27);
    }

    public ListTag serializeItems()
    {
        ListTag list = new ListTag();

        // Empty slots are skipped, so the list holds only occupied slots, and each tag records
        // which slot its stack belongs to.
        for (int index = 0; index < this.size2(); ++index)
        {
            ItemStack2 stack = this.getItem(index);

            if (stack != null)
            {
                CompoundTag tag = new CompoundTag();
                tag.putByte(PlayerListEntry.decodeXorReverse(SoundAttributes.decodeTextAlt("")), (byte)index);
                stack.writeToNBT(tag);
                list.add(tag);
            }
        }

        return list;
    }

    /**
     * Called to remove the entity from a viewer's list.
     */
    @Override
    public void removeViewer(PlayerEntity player)
    {
        if (this.listener != null)
        {
            this.listener.decrementOpenCount();
        }

        // The listener is dropped after the base removal, so any later close does not change its
        // count again.
        super.removeViewer(player);
        this.listener = null;
    }

    public void deserializeItems(ListTag list)
    {
        int index;

        // All slots are cleared first, so slots absent from the list end up empty.
        for (index = 0; index < this.size2(); ++index)
        {
            this.insertAt(index, (ItemStack2)null);
        }

        for (index = 0; index < list.size(); ++index)
        {
            CompoundTag tag = list.getCompound(index);
            // The mask reads the byte as 0 to 255, so a stored -1 becomes 255 and is then rejected
            // by the size check against 27.
            int slot = tag.getByte(NodeProcessor.H(VertexBuffer.e(""))) & 255;

            if (slot >= 0 && slot < this.size2())
            {
                this.insertAt(slot, ItemStack2.loadFromNBT(tag));
            }
        }
    }

    /**
     * Called when a player starts viewing this inventory.
     */
    @Override
    public void addViewer(PlayerEntity player)
    {
        if (this.listener != null)
        {
            this.listener.incrementOpenCount();
        }

        super.addViewer(player);
    }

    public void setListener(LidAnimatedTile listener)
    {
        this.listener = listener;
    }
}
