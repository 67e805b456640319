/*
 * Handles filled buckets by asking the BucketItem to place its contents in the block in front of
 * the dispenser. On success the stack becomes one empty bucket; otherwise the stack goes to a
 * plain ProjectileSpawner fallback.
 */
package unnamed;

final class BottleDispenseBehavior extends ProjectileSpawner
{
    private final ProjectileSpawner fallback;

    public BottleDispenseBehavior() {
        this.fallback = new ProjectileSpawner();
    }

    @Override
    public ItemStack2 applyEffect(final BlockContext source, final ItemStack2 stack) {
        final BucketItem itemflintandsteel = (BucketItem)stack.getItem();
        final BlockPos2 blockpos = source.getPos().offset(BlockHopper.getFacingFromMeta(source.getMeta()));
        if (itemflintandsteel.tryLightFire(source.getWorld(), blockpos)) {
            stack.setItem(RegistryEntries.bucket);
            // The count is forced to 1 whatever the stack held before.
            stack.stackSize = 1;
            return stack;
        }
        return (ItemStack2)this.fallback.apply(source, stack);
    }
}
