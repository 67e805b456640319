/*
 * A 9×9-pixel hanging entity attached to a fence block instead of a wall face. setFacing is a
 * no-op, so facing stays null and the parent never rebuilds the box; the constructor sets a fixed
 * box instead. Right-clicking with a lead moves leashes from the player to the knot, and any other
 * right-click on the server removes it. No NBT data is written or read. findByPosition and
 * createAndSpawn look up or spawn a knot at a block.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class LeashKnot extends HangingEntity {
   @Override
   protected void entityInit() {
      super.entityInit();
   }

   /**
    * Left empty so facing stays null, which makes updateBoundingBox a no-op for knots.
    */
   @Override
   public void setFacing(EnumFacing2 facing) {
   }

   @Override
   public int getWidthPixels() {
      return 9;
   }

   @Override
   public int getHeightPixels() {
      return 9;
   }

   @Override
   public double getYOffset() {
      return -0.0625F;
   }

   public LeashKnot(World world, BlockPos2 pos) {
      super(world, pos);
      // Centres on the block. The setPosition call leaves the box alone because facing is null, so
      // it is set right after.
      this.setPosition((double)pos.getX() + 0.5D, (double)pos.getY() + 0.5D, (double)pos.getZ() + 0.5D);
      float unusedHeight = 0.125F;
      float halfWidth = 0.1875F;
      float halfHeight = 0.25F;
      // Half-extents are 0.1875 across and 0.25 tall, raised 0.125; at block y 64, posY is 64.5
      // and the box spans 64.375 to 64.875.
      this.setBoundingBox(new AxisAlignedBB2(this.posX - (double)halfWidth, this.posY - (double)halfHeight + 0.125D, this.posZ - (double)halfWidth, this.posX + (double)halfWidth, this.posY + (double)halfHeight + 0.125D, this.posZ + (double)halfWidth));
   }

   public LeashKnot(World world) {
      super(world);
   }

   @Override
   public boolean isInRangeToRender(double distanceSq) {
      // 1024 is 32 squared, so the knot renders within 32 blocks.
      return distanceSq < 1024.0D;
   }

   @Override
   public void breakEntity(Entity2 entity) {
   }

   @Override
   public void writeEntityToNBT(CompoundTag tag) {
   }

   @Override
   public void readEntityFromNBT(CompoundTag tag) {
   }

   @Override
   public boolean interact(PlayerEntity player) {
      ItemStack2 heldItem = player.getHeldItem();
      boolean attached = false;
      // Searches a cube 7 blocks each way and ties every mob this player is leading to the knot.
      if (heldItem != null && heldItem.getItem() == RegistryEntries.lead && !this.world.isRemote) {
         double range = 7.0D;
         List entities = this.world.getEntitiesWithinAABB(EntityLivingBase3.class, new AxisAlignedBB2(this.posX - range, this.posY - range, this.posZ - range, this.posX + range, this.posY + range, this.posZ + range));
         Iterator iterator = entities.iterator();

         while(iterator.hasNext()) {
            EntityLivingBase3 living = (EntityLivingBase3)iterator.next();
            if (living.isLeashed() && living.getLeashHolder() == player) {
               living.leashTo(this, true);
               attached = true;
            }
         }
      }

      // Without a transfer, the knot is removed on the server; in creative, mobs tied to this knot
      // are also released.
      if (!this.world.isRemote && !attached) {
         this.setDead();
         if (player.abilities.creativeMode) {
            double range = 7.0D;
            List entities = this.world.getEntitiesWithinAABB(EntityLivingBase3.class, new AxisAlignedBB2(this.posX - range, this.posY - range, this.posZ - range, this.posX + range, this.posY + range, this.posZ + range));
            Iterator iterator = entities.iterator();

            while(iterator.hasNext()) {
               EntityLivingBase3 living = (EntityLivingBase3)iterator.next();
               if (living.isLeashed() && living.getLeashHolder() == this) {
                  living.clearLeash(true, false);
               }
            }
         }
      }

      // Always reports the interaction as handled, on the client as well.
      return true;
   }

   @Override
   public boolean canPlace() {
      // Support is only that the block at the knot's own position is a fence; no wall or overlap
      // checks apply.
      Block3 block = this.world.getBlockState(this.position).getBlock();
      return block instanceof BlockFence;
   }

   /**
    * Searches one block around the position, then returns the first knot whose hanging position
    * equals pos exactly, or null.
    */
   public static LeashKnot findByPosition(World world, BlockPos2 pos) {
      int x = pos.getX();
      int y = pos.getY();
      int z = pos.getZ();
      List knots = world.getEntitiesWithinAABB(LeashKnot.class, new AxisAlignedBB2((double)x - 1.0D, (double)y - 1.0D, (double)z - 1.0D, (double)x + 1.0D, (double)y + 1.0D, (double)z + 1.0D));
      Iterator iterator = knots.iterator();

      LeashKnot knot;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         knot = (LeashKnot)iterator.next();
      } while(!knot.getHangingPosition().equals(pos));

      return knot;
   }

   public static LeashKnot createAndSpawn(World world, BlockPos2 pos) {
      LeashKnot knot = new LeashKnot(world, pos);
      // Marked persistent before spawning, then returned for the caller to attach leashes.
      knot.persistent = true;
      world.spawnEntityInWorld(knot);
      return knot;
   }

   @Override
   public boolean isBlockedBy(CompoundTag tag) {
      return false;
   }
}
