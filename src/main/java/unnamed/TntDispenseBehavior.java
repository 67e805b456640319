/*
 * Spawns a BouncingExplosive centred on the block in front of the dispenser, at x and z plus 0.5
 * and at the block's base y, with null as the last argument. It then plays a sound on that entity
 * and removes one item.
 */
package unnamed;

import net.minecraft.optifine.TextureAnimation;

final class TntDispenseBehavior extends ProjectileSpawner
{
    @Override
    protected ItemStack2 applyEffect(final BlockContext source, final ItemStack2 stack) {
        final World world = source.getWorld();
        final BlockPos2 blockpos = source.getPos().offset(BlockHopper.getFacingFromMeta(source.getMeta()));
        final BouncingExplosive entitytntprimed = new BouncingExplosive(world, blockpos.getX() + 0.5, blockpos.getY(), blockpos.getZ() + 0.5, null);
        world.spawnEntity((Entity2)entitytntprimed);
        world.playSound(entitytntprimed, TextureAnimation.e(ModelBox2.decodeTextAlt("")), 1.0f, 1.0f);
        // Nothing here checks isRemote, so every call spawns the entity and spends an item,
        // whatever the target block holds.
        --stack.stackSize;
        return stack;
    }
}
