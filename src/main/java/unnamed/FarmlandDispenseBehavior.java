/*
 * Fills an empty bucket from the block in front of the dispenser. A BlockLiquid of material
 * mushroomIsland with growthStage 0 yields waterBucket. One of material mushroomIslandShore with
 * growthStage 0 yields lavaBucket. Any other block goes to the inherited applyEffect. On a match
 * the source block is removed and one empty bucket is consumed.
 */
package unnamed;

final class FarmlandDispenseBehavior extends ProjectileSpawner
{
    private final ProjectileSpawner fallback;

    public FarmlandDispenseBehavior() {
        this.fallback = new ProjectileSpawner();
    }

    @Override
    public ItemStack2 applyEffect(final BlockContext source, final ItemStack2 stack) {
        final World world = source.getWorld();
        final BlockPos2 blockpos = source.getPos().offset(BlockHopper.getFacingFromMeta(source.getMeta()));
        final BlockState iblockstate = world.getBlockState(blockpos);
        final Block3 block = iblockstate.getBlock();
        final Material2 material = block.getMaterial();
        final BlockPos2 blockpos2;
        Block2 item;
        if (Material2.mushroomIsland.equals(material) && block instanceof BlockLiquid && (Integer)iblockstate.getValue(BlockLiquid.growthStage) == 0) {
            blockpos2 = blockpos;
            item = RegistryEntries.waterBucket;
        }
        else {
            // Because || short-circuits, getValue runs only once the block has passed the
            // instanceof BlockLiquid check.
            if (!Material2.mushroomIslandShore.equals(material) || !(block instanceof BlockLiquid) || (Integer)iblockstate.getValue(BlockLiquid.growthStage) != 0) {
                return (ItemStack2)super.applyEffect(source, stack);
            }
            blockpos2 = blockpos;
            item = RegistryEntries.lavaBucket;
        }
        world.removeBlock(blockpos2);
        // With a single bucket, the stack itself turns into the filled bucket. With more, the
        // filled bucket is added to the container cast from source.getBlockState(), and a negative
        // result sends it through the fallback instead. For example, 3 buckets leave 2 empties in
        // the stack plus one filled bucket stored.
        if (--stack.stackSize == 0) {
            stack.setItem(item);
            stack.stackSize = 1;
        }
        else if (((ChestEntity)source.getBlockState()).addItemStack(new ItemStack2(item)) < 0) {
            this.fallback.apply(source, new ItemStack2(item));
        }
        return stack;
    }
}
