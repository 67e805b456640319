/*
 * Spawns a BoatEntity 1.125 blocks along the facing from the source coordinates. This happens when
 * the block in front has material mushroomIsland, or when it has emptyBiome and the block south of
 * it has mushroomIsland; other cases go to a plain ProjectileSpawner fallback. On success one item
 * is removed, and playSound uses event 1000.
 */
package unnamed;

final class WitherSkullDispenseBehavior extends ProjectileSpawner
{
    private final ProjectileSpawner fallback;

    public WitherSkullDispenseBehavior() {
        this.fallback = new ProjectileSpawner();
    }

    @Override
    public ItemStack2 applyEffect(final BlockContext source, final ItemStack2 stack) {
        final EnumFacing2 enumfacing = BlockHopper.getFacingFromMeta(source.getMeta());
        final World world = source.getWorld();
        final double d0 = source.getX() + enumfacing.getFrontOffsetX() * 1.125f;
        final double d2 = source.getY() + enumfacing.getFrontOffsetY() * 1.125f;
        final double d3 = source.getZ() + enumfacing.getFrontOffsetZ() * 1.125f;
        final BlockPos2 blockpos = source.getPos().offset(enumfacing);
        final Material2 material = world.getBlockState(blockpos).getBlock().getMaterial();
        final double d4;
        // The first case raises the boat by 1.0 and the second adds 0.0. For a horizontal facing
        // with source Y 64, that gives 65.0 or 64.0.
        if (Material2.mushroomIsland.equals(material)) {
            d4 = 1.0;
        }
        else {
            // The second case always checks the block south of the target, whatever way the
            // dispenser faces.
            if (!Material2.emptyBiome.equals(material) || !Material2.mushroomIsland.equals(world.getBlockState(blockpos.south()).getBlock().getMaterial())) {
                return (ItemStack2)this.fallback.apply(source, stack);
            }
            d4 = 0.0;
        }
        world.spawnEntity((Entity2)new BoatEntity(world, d0, d2 + d4, d3));
        stack.splitStack(1);
        return stack;
    }

    @Override
    protected void playSound(final BlockContext source) {
        source.getWorld().playEvent(1000, source.getPos(), 0);
    }
}
