/*
 * Dispenses one item from a stack as a launched entity. apply runs applyEffect, playSound and
 * spawnParticles in that order, taking the facing from the block's metadata each time.
 * spawnProjectile is static, so other code can launch a stack without a block context.
 */
package unnamed;

public class ProjectileSpawner implements Effect {
   protected void spawnParticles(BlockContext context, EnumFacing2 facing) {
      // Sends the facing index from computeSpread as the event's data value.
      context.getWorld().playEvent(2000, context.getPos(), this.computeSpread(facing));
   }

   private int computeSpread(EnumFacing2 facing) {
      // Turns the x and z offsets into an index from 0 to 8 on a 3×3 grid. For example, x=1, z=0
      // gives 2 + 1×3 = 5, and x=0, z=-1 gives 1 + 0 = 1.
      return facing.getOffsetX() + 1 + (facing.getOffsetZ() + 1) * 3;
   }

   protected ItemStack2 applyEffect(BlockContext context, ItemStack2 stack) {
      EnumFacing2 facing = BlockHopper.getFacingFromMeta(context.getMeta());
      Vec3d position = BlockHopper.getItemSpawnPosition(context);
      // One item goes into a separate stack for launching, and the stack it came from is what gets
      // returned.
      ItemStack2 split = stack.splitStack(1);
      spawnProjectile(context.getWorld(), split, 6, facing, position);
      return stack;
   }

   public static void spawnProjectile(World world, ItemStack2 stack, int spread, EnumFacing2 facing, Vec3d position) {
      double x = position.getX();
      double y = position.getY();
      double z = position.getZ();
      // The start point is lowered by 0.125 for facings on the Y axis and by 0.15625 for the
      // others.
      y = facing.getAxis() == EnumAxis.Y ? y - 0.125D : y - 0.15625D;
      EntityFishHook entity = new EntityFishHook(world, x, y, z, stack);
      // Horizontal speed is drawn from [0.2, 0.3) and applied along the facing's x and z offsets,
      // so the up or down facings get no horizontal push from it.
      double speed = world.rand.nextDouble() * 0.1D + 0.2D;
      entity.motionX = (double)facing.getOffsetX() * speed;
      entity.motionY = 0.20000000298023224D;
      entity.motionZ = (double)facing.getOffsetZ() * speed;
      // Gaussian noise on each axis has a standard deviation of about 0.0075 × spread. With the
      // spread of 6 used above, that is about 0.045.
      entity.motionX += world.rand.nextGaussian() * 0.007499999832361937D * (double)spread;
      entity.motionY += world.rand.nextGaussian() * 0.007499999832361937D * (double)spread;
      entity.motionZ += world.rand.nextGaussian() * 0.007499999832361937D * (double)spread;
      world.spawnEntity(entity);
   }

   protected void playSound(BlockContext context) {
      context.getWorld().playEvent(1000, context.getPos(), 0);
   }

   /**
    * Final, so subclasses change the individual steps but not their order.
    */
   public final ItemStack2 apply(BlockContext context, ItemStack2 stack) {
      stack = this.applyEffect(context, stack);
      this.playSound(context);
      this.spawnParticles(context, BlockHopper.getFacingFromMeta(context.getMeta()));
      return stack;
   }

   public final ItemStack2 dispense(BlockContext context, ItemStack2 stack) {
      return this.apply(context, stack);
   }
}
