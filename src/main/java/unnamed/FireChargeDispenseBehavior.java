/*
 * Launches a ThrownItemEntity from the item spawn position, nudged 0.3 along the facing. Its
 * velocity is the facing's unit offset plus Gaussian noise of standard deviation 0.05 per axis. It
 * then removes one item, and playSound uses event 1009.
 */
package unnamed;

import java.util.Random;

final class FireChargeDispenseBehavior extends ProjectileSpawner
{
    @Override
    public ItemStack2 applyEffect(final BlockContext source, final ItemStack2 stack) {
        final EnumFacing2 enumfacing = BlockHopper.getFacingFromMeta(source.getMeta());
        final Vec3d position = BlockHopper.getItemSpawnPosition(source);
        final double d0 = position.getX() + enumfacing.getFrontOffsetX() * 0.3f;
        final double d2 = position.getY() + enumfacing.getFrontOffsetY() * 0.3f;
        final double d3 = position.getZ() + enumfacing.getFrontOffsetZ() * 0.3f;
        final World world = source.getWorld();
        final Random random = world.rand;
        // For a facing offset of (1, 0, 0), the velocity is about (1, 0, 0), with each component
        // shifted by nextGaussian times 0.05.
        final double d4 = random.nextGaussian() * 0.05 + enumfacing.getFrontOffsetX();
        final double d5 = random.nextGaussian() * 0.05 + enumfacing.getFrontOffsetY();
        final double d6 = random.nextGaussian() * 0.05 + enumfacing.getFrontOffsetZ();
        world.spawnEntity((Entity2)new ThrownItemEntity(world, d0, d2, d3, d4, d5, d6));
        stack.splitStack(1);
        return stack;
    }

    @Override
    protected void playSound(final BlockContext source) {
        source.getWorld().playEvent(1009, source.getPos(), 0);
    }
}
