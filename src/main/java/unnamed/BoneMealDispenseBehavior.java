/*
 * Places a commandBlock block with triggered set to false in the air space the dispenser faces,
 * copies the stack's tile-entity NBT onto it, and spends one item. The sound and particle hooks
 * are overridden to do nothing.
 */
package unnamed;

final class BoneMealDispenseBehavior extends ProjectileSpawner
{
    @Override
    protected void playSound(final BlockContext source) {
    }

    @Override
    protected void spawnParticles(final BlockContext source, final EnumFacing2 facingIn) {
    }

    @Override
    protected ItemStack2 applyEffect(final BlockContext source, final ItemStack2 stack) {
        final World world = source.getWorld();
        final BlockPos2 blockpos = source.getPos().offset(BlockHopper.getFacingFromMeta(source.getMeta()));
        if (world.isAirBlock(blockpos)) {
            if (!world.isRemote) {
                world.setBlockState(blockpos, Blocks2.commandBlock.getDefaultState().withProperty(TriggeredContainerBlock.triggered, false), 3);
                BlockItem.setTileEntityNBT(world, blockpos, stack);
                world.notifyNeighbors(source.getPos(), source.getBlock());
            }
            // The count drops whether or not the world is remote, while placement happens only
            // where isRemote is false. If the target is not air, the stack is returned unchanged.
            --stack.stackSize;
        }
        return stack;
    }
}
