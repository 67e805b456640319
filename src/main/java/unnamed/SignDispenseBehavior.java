/*
 * Acts on the block in front of the dispenser. Air gets a fire block and the item takes one point
 * of damage. A TNT block is primed through its explode property and then removed. Anything else
 * clears success, so playSound picks event 1001 instead of 1000.
 */
package unnamed;

final class SignDispenseBehavior extends ProjectileSpawner
{
    private boolean success;

    public SignDispenseBehavior() {
        this.success = true;
    }

    @Override
    protected void playSound(final BlockContext source) {
        if (this.success) {
            source.getWorld().playEvent(1000, source.getPos(), 0);
        }
        else {
            source.getWorld().playEvent(1001, source.getPos(), 0);
        }
    }

    @Override
    protected ItemStack2 applyEffect(final BlockContext source, final ItemStack2 stack) {
        final World world = source.getWorld();
        final BlockPos2 blockpos = source.getPos().offset(BlockHopper.getFacingFromMeta(source.getMeta()));
        if (world.isAirBlock(blockpos)) {
            world.setBlockState(blockpos, Blocks2.fire.getDefaultState());
            // A true result from attemptDamageItem empties the stack by setting stackSize to 0. A
            // false result returns it with only the damage applied.
            if (!stack.attemptDamageItem(1, world.rand)) {
                return stack;
            }
            stack.stackSize = 0;
        }
        else if (world.getBlockState(blockpos).getBlock() == Blocks2.tnt) {
            // The TNT block receives the explode=true state before removeBlock clears the
            // position; this branch leaves the stack untouched.
            Blocks2.tnt.setBlockState(world, blockpos, Blocks2.tnt.getDefaultState().withProperty(TntBlock.explode, true));
            world.removeBlock(blockpos);
        }
        else {
            this.success = false;
        }
        return stack;
    }
}
