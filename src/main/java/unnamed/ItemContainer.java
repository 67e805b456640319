/*
 * Slot-based item container on top of Nameable. Its defaults forward old-style calls: the property
 * and field counts go to getFirstSlot, getField to getLimitFor, getSizeInventory to size2 and
 * getDisplayName to createNbt.
 */
package unnamed;

public interface ItemContainer extends Nameable {

    default int getPropertyCount() { return this.getFirstSlot(); }

    default Component getDisplayName() { return this.createNbt(); }

    default int getFieldCount() { return this.getFirstSlot(); }

    default int getField(int id) { return this.getLimitFor(id); }

    default int getSizeInventory() { return this.size2(); }

    int getLimit();

    boolean canAccept(int slot, ItemStack2 stack);

    void insertAt(int slot, ItemStack2 stack);

    int getLimitFor(int id);

    boolean canStore(PlayerEntity player);

    void markDirty();

    void addToWorld();

    int size2();

    ItemStack2 getItem(int slot);

    ItemStack2 takeItem(int slot, int count);

    int getFirstSlot();

    void addViewer(PlayerEntity player);

    void setProperty(int id, int value);

    void removeViewer(PlayerEntity player);

    ItemStack2 peekItem(int slot);
}
