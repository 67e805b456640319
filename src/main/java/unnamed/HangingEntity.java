/*
 * Abstract base for an entity fixed to a block face. It derives its exact coordinates and
 * collision box from a block position, a horizontal facing and the pixel size that subclasses
 * report. setFacing and setPosition rebuild the box, and the box is skipped until a facing exists.
 * On the server any push or move breaks the entity through breakEntity, and onUpdate periodically
 * re-runs canPlace to break it once its support is gone. Saved data holds the facing and position,
 * and loading ends in setFacing so the box is rebuilt only after the position is known.
 */
package unnamed;

import java.util.Iterator;

import net.minecraft.realms.RealmsLevelSummary;

import org.apache.commons.lang3.Validate;

public abstract class HangingEntity extends Entity2 {
   /**
    * Counts onUpdate calls between support checks; it is only reset on the server.
    */
   private int tickCounter;
   /**
    * Block position the entity hangs at; it stays null until a constructor, setPosition or NBT
    * load sets it.
    */
   protected BlockPos2 position;
   public EnumFacing2 facing;

   @Override
   protected void entityInit() {
   }

   /**
    * Rejects null and vertical facings. Yaw is the horizontal index times 90, so index 2 gives
    * 180; prevRotationYaw is set equal so there is no interpolation jump.
    */
   protected void setFacing(EnumFacing2 facing) {
      Validate.notNull(facing);
      Validate.isTrue(facing.getAxis().isHorizontal());
      this.facing = facing;
      this.rotationYaw = this.facing.getHorizontalIndex() * 90;
      this.prevRotationYaw = this.rotationYaw;
      this.updateBoundingBox();
   }

   /**
    * Does nothing while facing is null, which is why the two-argument constructor leaves the box
    * unset until setFacing runs.
    */
   private void updateBoundingBox() {
      if (this.facing != null) {
         double x = (double)this.position.getX() + 0.5D;
         double y = (double)this.position.getY() + 0.5D;
         double z = (double)this.position.getZ() + 0.5D;
         double wallOffset = 0.46875D;
         double widthOffset = this.getOffset(this.getWidthPixels());
         double heightOffset = this.getOffset(this.getHeightPixels());
         // Moves the centre 0.46875 blocks against the facing along the depth axis, from the block
         // centre toward one face.
         x -= (double)this.facing.getOffsetX() * 0.46875D;
         z -= (double)this.facing.getOffsetZ() * 0.46875D;
         y += heightOffset;
         // Width runs along the facing rotated about Y, and the half-block shift for even block
         // counts is applied along that side axis.
         EnumFacing2 side = this.facing.rotateY();
         x += widthOffset * (double)side.getOffsetX();
         z += widthOffset * (double)side.getOffsetZ();
         this.posX = x;
         this.posY = y;
         this.posZ = z;
         // The depth axis is forced to 1 pixel. Dividing by 32 turns pixels into half-extents, so
         // a 12-pixel frame spans 0.75 blocks and is 1/16 block thick.
         double sizeX = (double)this.getWidthPixels();
         double sizeY = (double)this.getHeightPixels();
         double sizeZ = (double)this.getWidthPixels();
         if (this.facing.getAxis() == EnumAxis.Z) {
            sizeZ = 1.0D;
         } else {
            sizeX = 1.0D;
         }

         sizeX /= 32.0D;
         sizeY /= 32.0D;
         sizeZ /= 32.0D;
         this.setBoundingBox(new AxisAlignedBB2(x - sizeX, y - sizeY, z - sizeZ, x + sizeX, y + sizeY, z + sizeZ));
      }
   }

   // sizes that are a multiple of 32 pixels are shifted by half a block
   private double getOffset(int pixels) {
      return pixels % 32 == 0 ? 0.5D : 0.0D;
   }

   public HangingEntity(World world) {
      super(world);
      // A placeholder size; the real box comes from updateBoundingBox once a facing is set.
      this.setSize(0.5F, 0.5F);
   }

   public HangingEntity(World world, BlockPos2 pos) {
      this(world);
      this.position = pos;
   }

   @Override
   protected boolean canTriggerWalking() {
      return false;
   }

   @Override
   public void setPosition(double x, double y, double z) {
      this.posX = x;
      this.posY = y;
      this.posZ = z;
      BlockPos2 oldPosition = this.position;
      this.position = new BlockPos2(x, y, z);
      // The box is rebuilt only when the rounded block position changes, so small moves within one
      // block keep the old box.
      if (!this.position.equals(oldPosition)) {
         this.updateBoundingBox();
         this.boundingBoxDirty = true;
      }

   }

   @Override
   public void moveEntity(double x, double y, double z) {
      // On the server, any non-zero move of a live entity kills it and breaks it with no
      // responsible entity.
      if (!this.world.isRemote && !this.isDead && x * x + y * y + z * z > 0.0D) {
         this.setDead();
         this.breakEntity((Entity2)null);
      }

   }

   @Override
   public void addVelocity(double x, double y, double z) {
      if (!this.world.isRemote && !this.isDead && x * x + y * y + z * z > 0.0D) {
         this.setDead();
         this.breakEntity((Entity2)null);
      }

   }

   @Override
   public void onUpdate() {
      this.prevX = this.posX;
      this.prevY = this.posY;
      this.prevZ = this.posZ;
      // The old counter value is compared before the increment, so the check fires on every 101st
      // call on the server; on the client the counter never resets.
      if (this.tickCounter++ == 100 && !this.world.isRemote) {
         this.tickCounter = 0;
         if (!this.isDead && !this.canPlace()) {
            this.setDead();
            this.breakEntity((Entity2)null);
         }
      }

   }

   /**
    * Placement fails on any colliding box, on any unsupported cell behind the area, or on overlap
    * with another hanging entity.
    */
   public boolean canPlace() {
      if (!this.world.getCollidingBoundingBoxes(this, this.getBoundingBox()).isEmpty()) {
         return false;
      } else {
         // Cells are counted in 16-pixel blocks, with at least one, so a 12-pixel frame checks 1×1
         // and a 64×48 painting checks 4×3.
         int blocksWide = Math.max(1, this.getWidthPixels() / 16);
         int blocksHigh = Math.max(1, this.getHeightPixels() / 16);
         BlockPos2 behind = this.position.east(this.facing.getFrontOffset());
         EnumFacing2 side = this.facing.rotateY();

         for(int column = 0; column < blocksWide; ++column) {
            for(int row = 0; row < blocksHigh; ++row) {
               BlockPos2 supportPos = behind.offset((EnumFacing2)side, column).up(row);
               Block3 block = this.world.getBlockState(supportPos).getBlock();
               // Each support block must have solid material or pass isTorchBlock.
               if (!block.getMaterial().isSolid() && !BlockRedstoneDiode.isTorchBlock(block)) {
                  return false;
               }
            }
         }

         Iterator iterator = this.world.getEntitiesWithinAABBExcludingEntity(this, this.getBoundingBox()).iterator();

         Entity2 entity;
         // Returns false on the first overlapping HangingEntity; other entity types are ignored.
         do {
            if (!iterator.hasNext()) {
               return true;
            }

            entity = (Entity2)iterator.next();
         } while(!(entity instanceof HangingEntity));

         return false;
      }
   }

   @Override
   public boolean canBeCollided() {
      return true;
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      if (this.isInvulnerable(source)) {
         return false;
      } else {
         // Only a live entity on the server is killed and broken; the method still returns true on
         // the client or when already dead.
         if (!this.isDead && !this.world.isRemote) {
            this.setDead();
            this.playBreakSound();
            this.breakEntity(source.getTrueSource());
         }

         return true;
      }
   }

   @Override
   public boolean attackByEntity(Entity2 entity) {
      // Only players can break it this way, as a zero-damage player attack.
      if (entity instanceof PlayerEntity) {
         PlayerEntity player = (PlayerEntity)entity;
         return this.attackEntityFrom(DamageSource.playerAttack(player), 0.0F);
      } else {
         return false;
      }
   }

   @Override
   public void writeEntityToNBT(CompoundTag tag) {
      // Stores the facing as its horizontal index byte and the hanging block position as three
      // ints.
      tag.putByte(KeyCipher.decode(NameCipher.decode("")), (byte)this.facing.getHorizontalIndex());
      tag.putInt(RealmsLevelSummary.e(TextCipher.decode("")), this.getHangingPosition().getX());
      tag.putInt(KeyCipher.decode(NameCipher.decode("")), this.getHangingPosition().getY());
      tag.putInt(RealmsLevelSummary.e(TextCipher.decode("")), this.getHangingPosition().getZ());
   }

   @Override
   public void readEntityFromNBT(CompoundTag tag) {
      String facingKey = TextCipher.decode("");
      this.position = new BlockPos2(tag.getInt(KeyCipher.decode(NameCipher.decode(""))), tag.getInt(RealmsLevelSummary.e(TextCipher.decode(""))), tag.getInt(KeyCipher.decode(NameCipher.decode(""))));
      EnumFacing2 savedFacing;
      // The facing byte is read under whichever key is present; only the first branch also moves
      // the loaded position one block along that facing.
      if (tag.hasTagOfType(RealmsLevelSummary.e(facingKey), 99)) {
         savedFacing = EnumFacing2.getHorizontal(tag.getByte(KeyCipher.decode(TextCipher.decode(""))));
         this.position = this.position.east(savedFacing);
      } else if (tag.hasTagOfType(RealmsLevelSummary.e(NameCipher.decode("")), 99)) {
         savedFacing = EnumFacing2.getHorizontal(tag.getByte(KeyCipher.decode(TextCipher.decode(""))));
      } else {
         savedFacing = EnumFacing2.getHorizontal(tag.getByte(RealmsLevelSummary.e(NameCipher.decode(""))));
      }

      // Called last so the bounding box is built from the final position and facing.
      this.setFacing(savedFacing);
   }

   /**
    * Pixel sizes feed both the bounding box (divided by 32 for half-extents) and canPlace (divided
    * by 16 for support cells).
    */
   public abstract int getWidthPixels();

   public abstract int getHeightPixels();

   /**
    * Called after setDead with the entity responsible for breaking it, or null for a push, a move
    * or lost support.
    */
   public abstract void breakEntity(Entity2 entity);

   @Override
   public EnumFacing2 getFacing() {
      return this.facing;
   }

   public BlockPos2 getHangingPosition() {
      return this.position;
   }
}
