/*
 * Places the pumpkin block in front of the dispenser when that spot is air and
 * GolemSpawner.matchesSpawnPattern accepts it, removing one item. Otherwise it clears success,
 * which playSound reads to choose event 1001 instead of 1000.
 */
package unnamed;

final class ShearsDispenseBehavior extends ProjectileSpawner
{
    private boolean success;

    public ShearsDispenseBehavior() {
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
        // Blocks2.pumpkin must be a GolemSpawner, or this cast throws ClassCastException.
        final GolemSpawner blockpumpkin = (GolemSpawner)Blocks2.pumpkin;
        if (world.isAirBlock(blockpos) && blockpumpkin.matchesSpawnPattern(world, blockpos)) {
            if (!world.isRemote) {
                world.setBlockState(blockpos, blockpumpkin.getDefaultState(), 3);
            }
            // The count drops on both sides, while the block is placed only where isRemote is
            // false.
            --stack.stackSize;
        }
        else {
            this.success = false;
        }
        return stack;
    }
}
