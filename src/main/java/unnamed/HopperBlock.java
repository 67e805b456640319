/*
 * A hopper-based block. On each transfer it takes one random filled slot from its ChestEntity
 * inventory. If a container sits in front along FACING, it offers one item to it; if not, it hands
 * the stack to a ProjectileSpawner effect. The result is written back into the same slot.
 */
package unnamed;

public class HopperBlock extends BlockHopper {
    private final Effect container = new ProjectileSpawner();

    @Override
    protected Effect getTransferMode(ItemStack2 stack) {
        return container;
    }

    @Override
    protected void transferItems(World world, BlockPos2 pos) {
        WorldBlockContext ctx = new WorldBlockContext(world, pos);
        ChestEntity inventory = (ChestEntity) ctx.getBlockState();
        if (inventory == null) { return; }

        int idx = inventory.pickRandomFilledSlot();
        // A negative index means no slot holds anything, so sound event 1001 plays instead of a
        // transfer.
        if (idx < 0) {
            world.playAuxSFX(1001, pos, 0);
            return;
        }

        ItemStack2 stack = inventory.getItem(idx);
        if (stack == null) { return; }

        EnumFacing2 facing = (EnumFacing2) world.getBlockState(pos).getValue(FACING);
        pos = pos.offset(facing);

        ItemStack2 newStack;
        ItemContainer target = Hopper.findContainer(world, pos.getX(), pos.getY(), pos.getZ());
        if (target == null) {
            newStack = container.apply(ctx, stack);
            // An effect result with size zero empties the slot.
            if (newStack != null && newStack.stackSize == 0) {
                newStack = null;
            }
        } else {
            // Only a one-item split is offered. A null result means it was accepted, so the slot
            // keeps the stack minus one: 5 becomes 4, and 1 becomes null. Any leftover leaves the
            // original stack unchanged.
            newStack = Hopper.transferItems(target, stack.copy().splitStack(1), facing.getOpposite());
            if (newStack == null) {
                newStack = stack.copy();
                if (--newStack.stackSize == 0) {
                    newStack = null;
                }
            } else {
                newStack = stack.copy();
            }
        }

        inventory.insertAt(idx, newStack);
    }

    @Override
    public BlockEntity createTileEntity(World world, int meta) {
        return new DefaultNamedInventory();
    }
}
