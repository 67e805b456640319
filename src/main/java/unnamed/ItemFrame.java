/*
 * A 12×12-pixel hanging entity that shows one item at one of eight rotations. The item and
 * rotation live in data watcher slots 8 and 9, and every read goes through them. Right-clicking
 * places one unit of the held item or advances the rotation. A hit first knocks out the displayed
 * item, and only a hit on an empty frame (or an unblockable one) breaks the frame through the
 * parent. Player-driven changes notify neighbouring blocks, while NBT loading passes false to skip
 * that.
 */
package unnamed;

import net.minecraft.block.BlockEventData;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.network.PacketThreadUtil;

public class ItemFrame extends HangingEntity {
   /**
    * Probability that a knocked-out item drops; at the default of 1.0 it always drops.
    */
   private float itemDropChance = 1.0F;

   public void setDisplayedItem(ItemStack2 stack) {
      this.setItemInternal(stack, true);
   }

   @Override
   public boolean isInRangeToRender(double distanceSq) {
      // With a render weight of 1 the range is 16 × 64 = 1024, compared against the squared
      // distance.
      double range = 16.0D;
      range *= 64.0D * this.renderDistanceWeight;
      return distanceSq < range * range;
   }

   @Override
   protected void entityInit() {
      // Slot 8 carries the displayed item and slot 9 the rotation byte, which starts at 0.
      this.getDataWatcher().addWatchedObjectByType(8, 5);
      this.getDataWatcher().updateWatchedObject(9, (byte)0);
   }

   @Override
   public int getWidthPixels() {
      return 12;
   }

   @Override
   public int getHeightPixels() {
      return 12;
   }

   @Override
   public void breakEntity(Entity2 entity) {
      this.dropDisplayedItem(entity, true);
   }

   public void setRotation(int rotation) {
      this.setRotationInternal(rotation, true);
   }

   /**
    * Removes this frame's marker from a filled map, keyed by a prefix plus the entity id, and
    * unlinks the stack from the frame.
    */
   private void removeDisplayedItem(ItemStack2 stack) {
      if (stack != null) {
         if (stack.getItem() == RegistryEntries.filledMap) {
            MapData mapData = ((FilledMapItem)stack.getItem()).getOrCreateMapData(stack, this.world);
            mapData.playersVisibleOnMap.remove(EntityAIBase.H(Scrambler.unscrambleLeft("")) + this.getEntityId());
         }

         stack.setExtraProvider((ItemFrame)null);
      }

   }

   public ItemStack2 getDisplayedItem() {
      return this.getDataWatcher().getWatchedItem(8);
   }

   public void dropDisplayedItem(Entity2 entity, boolean dropFrame) {
      // Nothing drops unless this game rule is on. A creative-mode player only unlinks the item,
      // with no drops.
      if (this.world.getGameRules().getBoolean(PacketThreadUtil.e(BlockEventData.H("")))) {
         ItemStack2 stack = this.getDisplayedItem();
         if (entity instanceof PlayerEntity && ((PlayerEntity)entity).abilities.creativeMode) {
            this.removeDisplayedItem(stack);
         } else {
            if (dropFrame) {
               this.entityDropItem(new ItemStack2(RegistryEntries.itemFrame), 0.0F);
            }

            // The item is copied, the copy is unlinked and dropped, and a random roll must fall
            // below itemDropChance.
            if (stack != null && this.rand.nextFloat() < this.itemDropChance) {
               stack = stack.copy();
               this.removeDisplayedItem(stack);
               this.entityDropItem(stack, 0.0F);
            }

         }
      }
   }

   @Override
   public void writeEntityToNBT(CompoundTag tag) {
      // Rotation and drop chance are saved only together with an item, so an empty frame stores
      // only the parent's data.
      if (this.getDisplayedItem() != null) {
         tag.put(PacketThreadUtil.e(Scrambler.unscrambleLeft("")), this.getDisplayedItem().writeToNBT(new CompoundTag()));
         tag.putByte(EntityAIBase.H(BlockEventData.H("")), (byte)this.getRotation());
         tag.putFloat(PacketThreadUtil.e(Scrambler.unscrambleLeft("")), this.itemDropChance);
      }

      super.writeEntityToNBT(tag);
   }

   @Override
   public void readEntityFromNBT(CompoundTag tag) {
      CompoundTag itemTag = tag.getCompound(EntityAIBase.H(BlockEventData.H("")));
      if (itemTag != null && !itemTag.isEmpty()) {
         // Loading does not notify neighbours; rotation is taken modulo 8 in setRotationInternal.
         this.setItemInternal(ItemStack2.loadFromNBT(itemTag), false);
         this.setRotationInternal(tag.getByte(PacketThreadUtil.e(BlockEventData.H(""))), false);
         if (tag.hasTagOfType(EntityAIBase.H(Scrambler.unscrambleLeft("")), 99)) {
            this.itemDropChance = tag.getFloat(PacketThreadUtil.e(Scrambler.unscrambleLeft("")));
         }

         // When this key is present the loaded rotation is doubled, so 3 becomes 6.
         if (tag.contains(EntityAIBase.H(BlockEventData.H("")))) {
            this.setRotationInternal(this.getRotation() * 2, false);
         }
      }

      super.readEntityFromNBT(tag);
   }

   @Override
   public boolean interact(PlayerEntity player) {
      if (this.getDisplayedItem() == null) {
         ItemStack2 heldItem = player.getHeldItem();
         // Only a non-null held item on the server is placed. Outside creative, one unit is taken,
         // and the slot is cleared when the count reaches 0.
         if (heldItem != null && !this.world.isRemote) {
            this.setDisplayedItem(heldItem);
            if (!player.abilities.creativeMode && --heldItem.stackSize <= 0) {
               player.inventory.setInventorySlotContents(player.inventory.currentSlot, (ItemStack2)null);
            }
         }
      } else if (!this.world.isRemote) {
         // Rotation wraps through setRotationInternal, so 7 + 1 becomes 0.
         this.setRotation(this.getRotation() + 1);
      }

      return true;
   }

   public int getRotation() {
      return this.getDataWatcher().getWatchedByte(9);
   }

   /**
    * Stores a one-item copy linked to this frame; null clears the slot. Neighbours are notified
    * only once a position exists.
    */
   private void setItemInternal(ItemStack2 stack, boolean notify) {
      if (stack != null) {
         stack = stack.copy();
         stack.stackSize = 1;
         stack.setExtraProvider(this);
      }

      this.getDataWatcher().addWatchedObject(8, stack);
      this.getDataWatcher().removeWatchedObject(8);
      if (notify && this.position != null) {
         this.world.notifyNeighborsOfStateChange(this.position, Blocks2.notifierBlock);
      }

   }

   private void setRotationInternal(int rotation, boolean notify) {
      this.getDataWatcher().addWatchedObject(9, (byte)(rotation % 8));
      if (notify && this.position != null) {
         this.world.notifyNeighborsOfStateChange(this.position, Blocks2.notifierBlock);
      }

   }

   public int getComparatorLevel() {
      // An empty frame gives 0; otherwise rotation 0–7 maps to 1–8.
      return this.getDisplayedItem() == null ? 0 : this.getRotation() % 8 + 1;
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      if (this.isInvulnerable(source)) {
         return false;
      } else if (!source.isUnblockable() && this.getDisplayedItem() != null) {
         if (!this.world.isRemote) {
            this.dropDisplayedItem(source.getTrueSource(), false);
            this.setDisplayedItem((ItemStack2)null);
         }

         return true;
      } else {
         // The parent breaks the frame, which reaches breakEntity and drops both the frame and any
         // item.
         return super.attackEntityFrom(source, amount);
      }
   }

   @Override
   public float getEyeHeight() {
      return 0.0F;
   }

   public ItemFrame(World world) {
      super(world);
   }

   public ItemFrame(World world, BlockPos2 pos, EnumFacing2 facing) {
      super(world, pos);
      this.setFacing(facing);
   }
}
