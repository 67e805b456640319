/*
 * Joins two NamedContainers into one slot range: slots below the first container's size2() go to
 * it, and higher slots are shifted down by that size and go to the second. Viewer, dirty, world
 * and custom-name calls reach both halves, while getLimit, getTitle and getCustomName read only
 * the first. When the constructor gets null for one side, both fields hold the other container.
 */
package unnamed;

/**
 * Combines two item containers and forwards all operations to each.
 */
public class CompositeContainer implements NamedContainer {

    /**
     * May be the same object as first when the constructor got null for one side; size2() then
     * counts that container twice.
     */
    private NamedContainer second;
    private String name;
    private NamedContainer first;

    @Override
    public boolean canAccept(final int slot, final ItemStack2 stack) {
        return true;
    }

    @Override
    public int size2() {
        return this.first.size2() + this.second.size2();
    }

    @Override
    public boolean hasAny() {
        return this.first.hasAny() || this.second.hasAny();
    }

    @Override
    public boolean canStore(final PlayerEntity player) {
        return this.first.canStore(player) && this.second.canStore(player);
    }

    @Override
    public void addToWorld() {
        this.first.addToWorld();
        this.second.addToWorld();
    }

    @Override
    public Menu createContainer(final PlayerInventory inventory, final PlayerEntity player) {
        return new ChestContainer(inventory, this, player);
    }

    @Override
    public boolean isEmpty() {
        // True when either half is empty, not only when both are; getName and createNbt branch on
        // this result.
        return this.first.isEmpty() || this.second.isEmpty();
    }

    @Override
    public ItemStack2 getItem(final int slot) {
        // Example: with two 27-slot halves, slot 30 reads slot 3 of the second and slot 26 reads
        // the first; peekItem, takeItem and insertAt split slots the same way.
        return (slot >= this.first.size2()) ? this.second.getItem(slot - this.first.size2()) : this.first.getItem(slot);
    }

    @Override
    public void markDirty() {
        this.first.markDirty();
        this.second.markDirty();
    }

    @Override
    public void setCustomName(final TextComponent customName) {
        this.first.setCustomName(customName);
        this.second.setCustomName(customName);
    }

    @Override
    public TextComponent getCustomName() {
        return this.first.getCustomName();
    }

    /**
     * Puts the other argument in place of a null one; if both are null, the hasAny() call below
     * throws a NullPointerException.
     */
    public CompositeContainer(final String name, NamedContainer one, NamedContainer two) {
        this.name = name;
        if (one == null) {
            one = two;
        }
        if (two == null) {
            two = one;
        }
        this.first = one;
        this.second = two;
        // Copies getCustomName() from whichever half reports hasAny(), checking the first half
        // first, so both halves end with the same value.
        if (one.hasAny()) {
            two.setCustomName(one.getCustomName());
        }
        else if (two.hasAny()) {
            one.setCustomName(two.getCustomName());
        }
    }

    @Override
    public int getFirstSlot() {
        return 0;
    }

    @Override
    public void insertAt(final int slot, final ItemStack2 stack) {
        if (slot >= this.first.size2()) {
            this.second.insertAt(slot - this.first.size2(), stack);
        }
        else {
            this.first.insertAt(slot, stack);
        }
    }

    @Override
    public Component createNbt() {
        return this.isEmpty() ? new ConstantTextValue(this.getName()) : new FormattedComponent(this.getName());
    }

    @Override
    public void setProperty(final int id, final int value) {
    }

    @Override
    public int getLimit() {
        return this.first.getLimit();
    }

    @Override
    public ItemStack2 peekItem(final int slot) {
        return (slot >= this.first.size2()) ? this.second.peekItem(slot - this.first.size2()) : this.first.peekItem(slot);
    }

    @Override
    public int getLimitFor(final int id) {
        // Always 0, so the inherited getField returns 0 for any id, and with getFirstSlot at 0 the
        // field and property counts are 0 as well.
        return 0;
    }

    @Override
    public void addViewer(final PlayerEntity player) {
        this.first.addViewer(player);
        this.second.addViewer(player);
    }

    public boolean containsContainer(final ItemContainer container) {
        return this.first == container || this.second == container;
    }

    @Override
    public ItemStack2 takeItem(final int slot, final int count) {
        return (slot >= this.first.size2()) ? this.second.takeItem(slot - this.first.size2(), count) : this.first.takeItem(slot, count);
    }

    @Override
    public String getTitle() {
        return this.first.getTitle();
    }

    @Override
    public void removeViewer(final PlayerEntity player) {
        this.first.removeViewer(player);
        this.second.removeViewer(player);
    }

    @Override
    public String getName() {
        // Uses the first half's name if that half is empty, else the second's if that one is
        // empty, else the name given to the constructor.
        return this.first.isEmpty() ? this.first.getName() : (this.second.isEmpty() ? this.second.getName() : this.name);
    }
}
