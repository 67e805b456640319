/*
 * Spawns the entity selected by the stack's damage value one block in front of the dispenser
 * horizontally and 0.2 above its block Y. A custom name is copied onto living entities, and one
 * item is removed.
 */
package unnamed;

final class EnderPearlDispenseBehavior extends ProjectileSpawner
{
    @Override
    public ItemStack2 applyEffect(final BlockContext source, final ItemStack2 stack) {
        final EnumFacing2 enumfacing = BlockHopper.getFacingFromMeta(source.getMeta());
        final double d0 = source.getX() + enumfacing.getFrontOffsetX();
        final double d2 = source.getPos().getY() + 0.2f;
        final double d3 = source.getZ() + enumfacing.getFrontOffsetZ();
        final Entity2 entity = SpawnEggItem.spawnEntity(source.getWorld(), stack.getItemDamage(), d0, d2, d3);
        // instanceof is false for null, so a spawn that yields no entity skips the naming step but
        // still uses up an item.
        if (entity instanceof EntityLivingBase2 && stack.hasCustomName()) {
            ((EntityLivingBase3)entity).setCustomName(stack.getDisplayName());
        }
        stack.splitStack(1);
        return stack;
    }
}
