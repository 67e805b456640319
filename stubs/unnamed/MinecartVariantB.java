// Stand-in for the host game's minecart with a chest: a minecart of its kind that holds 27 item stacks.
package unnamed;

/**
 * A chest minecart over a 27-slot array, so a slot outside 0 to 26 throws. takeItem empties the
 * slot when count covers the stack and otherwise splits off count items; peekItem also clears the
 * slot it returns.
 */
public class MinecartVariantB extends AbstractMinecart implements ItemContainer {
    private final ItemStack2[] items = new ItemStack2[27];

    public MinecartVariantB(World world) {
        super(world);
    }

    public MinecartVariantB(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    @Override
    public EntityMinecartType getMinecartType() {
        return EntityMinecartType.CHEST;
    }

    @Override
    public Component createNbt() {
        return this.getDisplayName();
    }

    @Override
    public boolean isEmpty() {
        return this.hasCustomName();
    }

    @Override
    public int getLimit() {
        return 64;
    }

    @Override
    public boolean canAccept(int slot, ItemStack2 stack) {
        return true;
    }

    @Override
    public void insertAt(int slot, ItemStack2 stack) {
        this.items[slot] = stack;
    }

    @Override
    public int getLimitFor(int id) {
        return 0;
    }

    @Override
    public boolean canStore(PlayerEntity player) {
        return true;
    }

    @Override
    public void addToWorld() {
    }

    @Override
    public int size2() {
        return this.items.length;
    }

    @Override
    public ItemStack2 getItem(int slot) {
        return this.items[slot];
    }

    @Override
    public ItemStack2 takeItem(int slot, int count) {
        ItemStack2 stack = this.items[slot];
        if (stack == null) {
            return null;
        }
        if (stack.stackSize <= count) {
            this.items[slot] = null;
            return stack;
        }
        ItemStack2 taken = stack.splitStack(count);
        if (stack.stackSize == 0) {
            this.items[slot] = null;
        }
        return taken;
    }

    @Override
    public int getFirstSlot() {
        return 0;
    }

    @Override
    public void addViewer(PlayerEntity player) {
    }

    @Override
    public void setProperty(int id, int value) {
    }

    @Override
    public void removeViewer(PlayerEntity player) {
    }

    @Override
    public ItemStack2 peekItem(int slot) {
        ItemStack2 stack = this.items[slot];
        this.items[slot] = null;
        return stack;
    }
}
