/*
 * Spawns a FireworkRocketEntity built from the stack, one block in front horizontally and 0.2
 * above the dispenser's block Y. It then removes one item and plays event 1002.
 */
package unnamed;

final class FireballDispenseBehavior extends ProjectileSpawner
{
    @Override
    public ItemStack2 applyEffect(final BlockContext source, final ItemStack2 stack) {
        final EnumFacing2 enumfacing = BlockHopper.getFacingFromMeta(source.getMeta());
        final double d0 = source.getX() + enumfacing.getFrontOffsetX();
        // Y comes from the block position, not from source.getY, and ignores the facing's vertical
        // offset, so up- and down-facing dispensers spawn at this same height.
        final double d2 = source.getPos().getY() + 0.2f;
        final double d3 = source.getZ() + enumfacing.getFrontOffsetZ();
        final FireworkRocketEntity entityfireworkrocket = new FireworkRocketEntity(source.getWorld(), d0, d2, d3, stack);
        source.getWorld().spawnEntity((Entity2)entityfireworkrocket);
        stack.splitStack(1);
        return stack;
    }

    @Override
    protected void playSound(final BlockContext source) {
        source.getWorld().playEvent(1002, source.getPos(), 0);
    }
}
