/*
 * Drops the contents of a container into the world as EntityFishHook entities. spawnAt uses a
 * block position, and spawnFromEntity uses an entity's coordinates; both go through spawnAll,
 * which hands each non-null slot stack to spawnParticles. Each stack is emptied in place, ending
 * with a stackSize of 0, and every call shares one static Random.
 */
package unnamed;

import java.util.Random;

/**
 * Drops item stacks into the world as item entities.
 */
public class ParticleSpawner2 {

    private static final Random RANDOM;

    private static void spawnParticles(final World world, final double x, final double y, final double z, final ItemStack2 stack) {
        // The offset from 0.1 to 0.9 on each axis is drawn once per stack, so every chunk of that
        // stack starts at the same point.
        final float rndX = ParticleSpawner2.RANDOM.nextFloat() * 0.8f + 0.1f;
        final float rndY = ParticleSpawner2.RANDOM.nextFloat() * 0.8f + 0.1f;
        final float rndZ = ParticleSpawner2.RANDOM.nextFloat() * 0.8f + 0.1f;
        while (stack.stackSize > 0) {
            // A chunk size from 10 to 30, cut to what remains; a stack of 45 might split as 25 and
            // then 20.
            int limit = ParticleSpawner2.RANDOM.nextInt(21) + 10;
            if (limit > stack.stackSize) {
                limit = stack.stackSize;
            }
            // Shrinking the source stack is what ends the loop.
            stack.stackSize -= limit;
            final EntityFishHook drop = new EntityFishHook(world, x + rndX, y + rndY, z + rndZ, new ItemStack2(stack.getItem(), limit, stack.getItemDamage()));
            if (stack.hasTagCompound()) {
                // The drop reads a copy of the stack's tag, so the drop and the stack do not share
                // one tag object.
                drop.getItemData().readFromNBT((CompoundTag)stack.getTagCompound().copy());
            }
            final float scale = 0.05f;
            drop.motionX = ParticleSpawner2.RANDOM.nextGaussian() * scale;
            // Adds an upward push of 0.2 to the small Gaussian spread, so drops rise first.
            drop.motionY = ParticleSpawner2.RANDOM.nextGaussian() * scale + 0.20000000298023224;
            drop.motionZ = ParticleSpawner2.RANDOM.nextGaussian() * scale;
            world.spawnEntity(drop);
        }
    }

    private static void spawnAll(final World world, final double x, final double y, final double z, final ItemContainer inventory) {
        for (int slot = 0; slot < inventory.size2(); ++slot) {
            final ItemStack2 stack = inventory.getItem(slot);
            if (stack == null) {
                continue;
            }
            spawnParticles(world, x, y, z, stack);
        }
    }

    public static void spawnAt(final World world, final BlockPos2 pos, final ItemContainer inventory) {
        final double x = pos.getX();
        final double y = pos.getY();
        final double z = pos.getZ();
        spawnAll(world, x, y, z, inventory);
    }

    public static void spawnFromEntity(final World world, final Entity2 entity, final ItemContainer inventory) {
        final double x = entity.posX;
        final double y = entity.posY;
        final double z = entity.posZ;
        spawnAll(world, x, y, z, inventory);
    }

    static {
        RANDOM = new Random();
    }
}
