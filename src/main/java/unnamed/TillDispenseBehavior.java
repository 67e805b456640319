/*
 * Uses the stack as bone meal on the block in front only when DyeColor.byDyeDamage maps its damage
 * to WHITE; other dyes go to the inherited applyEffect. On success the non-remote side plays event
 * 2005 at the target. On failure, success is cleared so playSound picks event 1001 over 1000.
 */
package unnamed;

final class TillDispenseBehavior extends ProjectileSpawner
{
    private boolean success;

    public TillDispenseBehavior() {
        this.success = true;
    }

    @Override
    protected ItemStack2 applyEffect(final BlockContext source, final ItemStack2 stack) {
        if (DyeColor.WHITE != DyeColor.byDyeDamage(stack.getItemDamage())) {
            return (ItemStack2)super.applyEffect(source, stack);
        }
        final World world = source.getWorld();
        final BlockPos2 blockpos = source.getPos().offset(BlockHopper.getFacingFromMeta(source.getMeta()));
        // applyEffect itself never changes the count; the stack is handed to applyBoneMeal as it
        // is.
        if (ItemDye.applyBoneMeal(stack, world, blockpos)) {
            if (!world.isRemote) {
                world.playEvent(2005, blockpos, 0);
            }
        }
        else {
            this.success = false;
        }
        return stack;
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
}
