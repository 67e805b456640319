/*
 * Models a posable stand entity with five item slots (held item at 0, then feet, legs, chest and
 * head armor at 1 to 4) that players fill and empty by clicking on it. A status flag byte in data
 * watcher slot 10 holds the small (1), arms (2), no-base-plate (4) and marker (8) bits. Six limb
 * poses are kept both in fields and in watcher slots 11 to 16; each pose setter writes both, and
 * onUpdate copies any changed watcher value back into its field. Damage handling drops the slot
 * contents and removes the entity, and the NBT methods save and restore slots, flags, slot locks
 * and every pose that differs from its default.
 */
package unnamed;

import java.util.List;

import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.pathfinding.PathFinder;
import net.minecraft.server.management.ItemInWorldManager;

public class ArmorStandEntity extends EntityLivingBase2 {

   /**
    * Shared default pose instances. A pose equal to its default is left out of the save by
    * createPoseCompound and restored by readPoses when its list is missing.
    */
   private static final Vec3f defaultBodyPose = new Vec3f(0.0F, 0.0F, 0.0F);
   private static final Vec3f defaultHeadPose = new Vec3f(0.0F, 0.0F, 0.0F);
   private static final Vec3f defaultLeftArmPose = new Vec3f(-10.0F, 0.0F, -10.0F);
   private static final Vec3f defaultRightArmPose = new Vec3f(-15.0F, 0.0F, 10.0F);
   private static final Vec3f defaultLeftLegPose = new Vec3f(-1.0F, 0.0F, -1.0F);
   private static final Vec3f defaultRightLegPose = new Vec3f(1.0F, 0.0F, 1.0F);
   /**
    * Fixed at five entries. getHeldItem reads index 0 and getArmorItem shifts armor indexes up by
    * one.
    */
   private final ItemStack2[] inventory;
   /**
    * Mirrors the invisibility passed to the superclass. attackEntityFrom ignores every source
    * while it is set.
    */
   private boolean invisible;
   /**
    * World time of the last hit that did not break the stand. A second qualifying hit within 5
    * ticks of it destroys the stand.
    */
   private long lastHitTime;
   // Per-slot lock bits: bit n blocks interaction with slot n, bit n+8 blocks taking an item out, bit n+16 blocks putting one in
   private int slotLocks;
   private Vec3f bodyPose;
   private Vec3f headPose;
   private Vec3f leftArmPose;
   private Vec3f rightArmPose;
   private Vec3f leftLegPose;
   private Vec3f rightLegPose;

   /**
    * Starts with empty slots and default poses. It marks the entity persistent, copies hasArms()
    * into armsFlag and sets the box to 0.5 wide by 1.975 tall.
    */
   public ArmorStandEntity(World world) {
      super(world);
      this.inventory = new ItemStack2[5];
      this.bodyPose = defaultBodyPose;
      this.headPose = defaultHeadPose;
      this.leftArmPose = defaultLeftArmPose;
      this.rightArmPose = defaultRightArmPose;
      this.leftLegPose = defaultLeftLegPose;
      this.rightLegPose = defaultRightLegPose;
      this.setPersistent(true);
      this.armsFlag = this.hasArms();
      this.setSize(0.5F, 1.975F);
   }

   public ArmorStandEntity(World world, double x, double y, double z) {
      this(world);
      this.setPosition(x, y, z);
   }

   /**
    * Watcher ids registered here are the ones every pose setter, flag getter and onUpdate reads,
    * so they must stay in step: 10 holds the flag byte (starting at 0), 11 body, 12 head, 13 left
    * arm, 14 right arm, 15 left leg, 16 right leg.
    */
   @Override
   protected void entityInit() {
      super.entityInit();
      this.dataWatcher.addWatchedObject(10, (byte)0);
      this.dataWatcher.addWatchedObject(11, defaultBodyPose);
      this.dataWatcher.addWatchedObject(12, defaultHeadPose);
      this.dataWatcher.addWatchedObject(13, defaultLeftArmPose);
      this.dataWatcher.addWatchedObject(14, defaultRightArmPose);
      this.dataWatcher.addWatchedObject(15, defaultLeftLegPose);
      this.dataWatcher.addWatchedObject(16, defaultRightLegPose);
   }

   public ItemStack2[] getInventory() {
      return this.inventory;
   }

   @Override
   public ItemStack2 getInventorySlot(int index) {
      return this.inventory[index];
   }

   @Override
   public ItemStack2 getHeldItem() {
      return this.inventory[0];
   }

   /**
    * Delegating aliases with no logic of their own. Each one forwards to the matching slot
    * accessor.
    */
   public ItemStack2 getEquipmentAt(int index) { return this.getInventorySlot(index); }

   public ItemStack2 getCurrentArmor(int index) { return this.getArmorItem(index); }

   public ItemStack2[] getEquipment() { return this.getInventory(); }

   public ItemStack2 getDefaultItem() { return this.getHeldItem(); }

   public void setCurrentItemOrArmor(int slot, ItemStack2 stack) { this.setInventorySlot(slot, stack); }

   /**
    * Armor index 0 to 3 maps to inventory 1 to 4, so index 4 or more runs past the five-entry
    * array.
    */
   @Override
   public ItemStack2 getArmorItem(int index) {
      return this.inventory[index + 1];
   }

   /**
    * Stores without checking the item or the locks and always reports success. An index outside 0
    * to 4 throws.
    */
   @Override
   public boolean setInventorySlot(int slot, ItemStack2 stack) {
      this.inventory[slot] = stack; return true;
   }

   /**
    * Maps external slot numbers: 99 is slot 0, and 100 to 103 give slots 1 to 4 through index -
    * 100 + 1 (for example, 103 gives 4). Any other value lands below 0 or at 5 or above and is
    * rejected.
    */
   @Override
   public boolean setSlotIfValid(int index, ItemStack2 stack) {
      int slot;
      if(index == 99) {
         slot = 0;
      } else {
         if((slot = index - 100 + 1) < 0 || slot >= this.inventory.length) {
            return false;
         }
      }

      // Null is always accepted, which clears the slot. Otherwise the item must belong in that
      // armor slot, or be a block item going into the head slot 4.
      if(stack == null || EntityLivingBase3.getArmorSlot(stack) == slot || slot == 4 && stack.getItem() instanceof BlockItem) {
         this.setInventorySlot(slot, stack);
         return true;
      } else {
         return false;
      }
   }

   public Vec3f getHeadPose() {
      return this.headPose;
   }

   public Vec3f getBodyPose() {
      return this.bodyPose;
   }

   public Vec3f getLeftLegPose() {
      return this.leftLegPose;
   }

   public Vec3f getLeftArmPose() {
      return this.leftArmPose;
   }

   public Vec3f getRightArmPose() {
      return this.rightArmPose;
   }

   public Vec3f getRightLegPose() {
      return this.rightLegPose;
   }

   /**
    * Each pose setter updates both the field and its watcher id, so the value is seen locally and
    * by watcher sync.
    */
   public void setHeadPose(Vec3f vec) {
      this.headPose = vec;
      this.dataWatcher.updateWatchedObject(12, vec);
   }

   public void setBodyPose(Vec3f vec) {
      this.bodyPose = vec;
      this.dataWatcher.updateWatchedObject(11, vec);
   }

   public void setLeftLegPose(Vec3f vec) {
      this.leftLegPose = vec;
      this.dataWatcher.updateWatchedObject(15, vec);
   }

   public void setLeftArmPose(Vec3f vec) {
      this.leftArmPose = vec;
      this.dataWatcher.updateWatchedObject(13, vec);
   }

   public void setRightArmPose(Vec3f vec) {
      this.rightArmPose = vec;
      this.dataWatcher.updateWatchedObject(14, vec);
   }

   public void setRightLegPose(Vec3f vec) {
      this.rightLegPose = vec;
      this.dataWatcher.updateWatchedObject(16, vec);
   }

   @Override
   public boolean canBeLeashed() {
      return false;
   }

   @Override
   protected void onEntityCollision(Entity2 entity) {}

   /**
    * Skips the superclass push logic. Only rideable minecarts whose squared distance is at most
    * 0.2 (about 0.45 blocks) are told to collide; every other entity in the box is ignored.
    */
   @Override
   protected void collideWithNearbyEntities() {
      List list;
      if((list = this.world.getEntitiesWithinAABB(this, this.getBoundingBox())) != null && !list.isEmpty()) {
         for(int i = 0; i < list.size(); ++i) {
            Entity2 entity;
            if((entity = (Entity2)list.get(i)) instanceof AbstractMinecart && ((AbstractMinecart)entity).getMinecartType() == EntityMinecartType.rideable && this.getDistanceSqToEntity(entity) <= 0.2D) {
               entity.applyEntityCollision(this);
            }
         }
      }
   }

   /**
    * Returns true in every branch, and only changes anything on the server for a non-spectator.
    * The slot variable is the slot the held item would go into: colored items with damageValue 3,
    * 2, 1 or 0 map to 1, 2, 3 or 4, head items map to 4, and anything else stays at 0.
    */
   @Override
   public boolean interactWithPlayer(PlayerEntity player, SpawnLocation vec) {
      if(!this.world.isRemote && !player.isSpectator()) {
         byte slot = 0;
         ItemStack2 itemstack;
         boolean hasStack = (itemstack = player.getCurrentItem()) != null;
         if(hasStack && itemstack.getItem() instanceof ColoredItem) {
            ColoredItem armor;
            if((armor = (ColoredItem)itemstack.getItem()).damageValue == 3) {
               slot = 1;
            } else if(armor.damageValue == 2) {
               slot = 2;
            } else if(armor.damageValue == 1) {
               slot = 3;
            } else if(armor.damageValue == 0) {
               slot = 4;
            }
         }

         if(hasStack && (itemstack.getItem() == RegistryEntries.headItem || itemstack.getItem() == Block2.getBlock(Blocks2.headBlock))) {
            slot = 4;
         }

         // hitY is doubled for a small stand so the same base heights apply. The checks run in
         // order (feet, chest, legs, head), each taken only if that slot holds an item. For
         // example, a normal stand clicked at 0.5 falls in feet (0.1 to 0.55) and legs (0.4 to
         // 1.2); it picks 1 if the feet slot is filled, else 2 if legs are filled, else stays at
         // 0.
         double feetY = 0.1D;
         double chestY = 0.9D;
         double legsY = 0.4D;
         double headY = 1.6D;
         byte clickedSlot = 0;
         boolean small;
         double hitY = (small = this.isSmall())?vec.y * 2.0D:vec.y;
         if(hitY >= feetY && hitY < feetY + (small?0.8D:0.45D) && this.inventory[1] != null) {
            clickedSlot = 1;
         } else if(hitY >= chestY + (small?0.3D:0.0D) && hitY < chestY + (small?1.0D:0.7D) && this.inventory[3] != null) {
            clickedSlot = 3;
         } else if(hitY >= legsY && hitY < legsY + (small?1.0D:0.8D) && this.inventory[2] != null) {
            clickedSlot = 2;
         } else if(hitY >= headY && this.inventory[4] != null) {
            clickedSlot = 4;
         }

         // Captured before the lock check may move clickedSlot, so it records whether the slot
         // actually hit held an item. If either slot has its interaction bit set, clickedSlot
         // falls back to the target slot. A locked target then falls back to slot 0, and the click
         // does nothing if slot 0 is locked as well.
         boolean clickedHasItem = this.inventory[clickedSlot] != null;
         if((this.slotLocks & 1 << clickedSlot) != 0 || (this.slotLocks & 1 << slot) != 0) {
            clickedSlot = slot;
            if((this.slotLocks & 1 << slot) != 0) {
               if((this.slotLocks & 1) != 0) {
                  return true;
               }

               clickedSlot = 0;
            }
         }

         // A held item that maps to slot 0 is only placed when isNoBasePlate() is true. Otherwise
         // a held item goes to its mapped slot, and an empty hand takes from the clicked slot only
         // if that slot was filled.
         if(hasStack && slot == 0 && !this.isNoBasePlate()) {
            return true;
         } else {
            if(hasStack) {
               this.equipFromPlayer(player, slot);
            } else if(clickedHasItem) {
               this.equipFromPlayer(player, clickedSlot);
            }

            return true;
         }
      } else {
         return true;
      }
   }

   /**
    * Moves items between the player's current hotbar slot and the given stand slot. Bit slot+8
    * blocks taking out of an occupied slot, and bit slot+16 blocks filling an empty one. In
    * instabuild mode an empty slot gets a one-item copy and the player keeps their stack. If the
    * player holds more than one item, one moves into an empty slot (3 held leaves 2), and nothing
    * happens if the slot is occupied. Otherwise the two stacks are swapped.
    */
   private void equipFromPlayer(PlayerEntity player, int slot) {
      ItemStack2 itemstack = this.inventory[slot];
      if(itemstack == null || (this.slotLocks & 1 << slot + 8) == 0) {
         if(itemstack != null || (this.slotLocks & 1 << slot + 16) == 0) {
            int i = player.inventory.currentSlot;
            ItemStack2 itemstack1 = player.inventory.getStackInSlot(i);
            if(player.abilities.instabuild && (itemstack == null || itemstack.getItem() == Block2.getBlock(Blocks2.air)) && itemstack1 != null) {
               itemstack1 = itemstack1.copy();
               itemstack1.stackSize = 1;
               this.setInventorySlot(slot, itemstack1);
            } else if(itemstack1 != null && itemstack1.stackSize > 1) {
               if(itemstack == null) {
                  ItemStack2 single = itemstack1.copy();
                  single.stackSize = 1;
                  this.setInventorySlot(slot, single);
                  --itemstack1.stackSize;
               }
            } else {
               this.setInventorySlot(slot, itemstack1);
               player.inventory.setStackInSlot(i, itemstack);
            }

         }
      }
   }

   /**
    * Always returns false, so the caller never sees damage taken. Cases are checked in order:
    * thorns removes the stand without drops, immune sources are ignored, unblockable damage drops
    * the contents and removes it, generic damage breaks armor during cooldown or else deals 0.15,
    * and cactus deals 4 while health is above 0.5.
    */
   @Override
   public boolean attackEntityFrom(DamageSource source, float damage) {
      if(!this.world.isRemote && !this.invisible) {
         if(DamageSource.thornsSource.equals(source)) {
            this.setDead();
            return false;
         } else if(this.isImmuneTo(source)) {
            return false;
         } else if(source.isUnblockable()) {
            this.dropItems();
            this.setDead();
            return false;
         } else if(DamageSource.generic.equals(source)) {
            if(!this.isCooldownOver()) {
               this.breakArmorSlot(5);
            } else {
               this.damageStand(0.15F);
            }

            return false;
         } else if(DamageSource.cactus.equals(source) && this.getHealth() > 0.5F) {
            this.damageStand(4.0F);
            return false;
         } else {
            // Any remaining source must have a damage type equal to one of two computed names.
            // Matching the first one breaks the stand on a single hit.
            boolean instantBreak = ItemInWorldManager.e(PathFinder.H("")).equals(source.getDamageType());
            if(!EntityMoveHelper.H(cmk.e("")).equals(source.getDamageType()) && !instantBreak) {
               return false;
            }

            if(source.getSourceEntity() instanceof ArrowEntity) {
               source.getSourceEntity().setDead();
            }

            if(source.getTrueSource() instanceof PlayerEntity && !((PlayerEntity)source.getTrueSource()).abilities.mayAttack) {
               return false;
            } else if(source.isCreativeDamage()) {
               this.spawnBreakParticles();
               this.setDead();
               return false;
            } else {
               long time;
               // Repeated hits break the stand. For example, with lastHitTime 100, a hit at 104
               // (gap 4, at most 5) breaks it, while a hit at 106 only records 106.
               if((time = this.world.getWorldTime()) - this.lastHitTime <= 5L || instantBreak) {
                  this.destroyStand();
                  this.spawnBreakParticles();
                  this.setDead();
               } else {
                  this.lastHitTime = time;
               }

               return false;
            }
         }
      } else {
         return false;
      }
   }

   /**
    * Does nothing outside a ServerWorld. It emits 10 block-dust particles at two thirds of the
    * height, spread by a quarter of the width and height, at speed 0.05.
    */
   private void spawnBreakParticles() {
      if(this.world instanceof ServerWorld) {
         ((ServerWorld)this.world).spawnParticle(EnumParticleTypes.blockDust, this.posX, this.posY + (double)this.height / 1.5D, this.posZ, 10, (double)(this.width / 4.0F), (double)(this.height / 4.0F), (double)(this.width / 4.0F), 0.05D, Block3.getStateId(Blocks2.breakParticleBlock.getDefaultState()));
      }

   }

   /**
    * Death is at 0.5, not 0. For example, 1.0 - 0.15 = 0.85 just lowers health, but 0.6 - 0.15 =
    * 0.45 drops the contents and removes the stand.
    */
   private void damageStand(float damage) {
      float health;
      float newHealth;
      if((newHealth = (health = this.getHealth()) - damage) <= 0.5F) {
         this.dropItems();
         this.setDead();
      } else {
         this.setHealth(newHealth);
      }

   }

   /**
    * Drops one stand item at the entity's block, then empties all slots.
    */
   private void destroyStand() {
      Block3.spawnAsEntity(this.world, new BlockPos2(this), new ItemStack2(RegistryEntries.armorStand));
      this.dropItems();
   }

   /**
    * Each stack with a positive size is spawned one block above the entity and its slot is
    * cleared. Stacks of size 0 or less stay in place.
    */
   private void dropItems() {
      for(int i = 0; i < this.inventory.length; ++i) {
         if(this.inventory[i] != null && this.inventory[i].stackSize > 0) {
            if(this.inventory[i] != null) {
               Block3.spawnAsEntity(this.world, (new BlockPos2(this)).up(), this.inventory[i]);
            }

            this.inventory[i] = null;
         }
      }

   }

   /**
    * isChild() reports isSmall(), so a small stand's eyes sit at half its height instead of 0.9 of
    * it.
    */
   @Override
   public float getEyeHeight() {
      return this.isChild()?this.height * 0.5F:this.height * 0.9F;
   }

   @Override
   public boolean isPushable() {
      return this.isOnLadder();
   }

   /**
    * Ignores both arguments and returns 0. On each call it sets headYaw to bodyYaw and prevHeadYaw
    * to lastHeadYaw.
    */
   @Override
   protected float getStandingEyeHeight(float yawOffset, float movement) {
      this.prevHeadYaw = this.lastHeadYaw;
      this.headYaw = this.bodyYaw;
      return 0.0F;
   }

   /**
    * Movement is only passed to the superclass while the arms flag is clear.
    */
   @Override
   public void travel(float strafe, float forward) {
      if(!this.hasArms()) {
         super.travel(strafe, forward);
      }

   }

   /**
    * After the superclass update, any watcher pose not equal to its field is stored through its
    * setter. This writes the same value back to the watcher and keeps field and watcher equal. An
    * equal value held in a different instance triggers nothing.
    */
   @Override
   public void onUpdate() {
      super.onUpdate();
      Vec3f vector3f;
      if(!this.bodyPose.equals(vector3f = this.dataWatcher.getWatchedObject(11))) {
         this.setBodyPose(vector3f);
      }

      if(!this.headPose.equals(vector3f = this.dataWatcher.getWatchedObject(12))) {
         this.setHeadPose(vector3f);
      }

      if(!this.leftArmPose.equals(vector3f = this.dataWatcher.getWatchedObject(13))) {
         this.setLeftArmPose(vector3f);
      }

      if(!this.rightArmPose.equals(vector3f = this.dataWatcher.getWatchedObject(14))) {
         this.setRightArmPose(vector3f);
      }

      if(!this.leftLegPose.equals(vector3f = this.dataWatcher.getWatchedObject(15))) {
         this.setLeftLegPose(vector3f);
      }

      if(!this.rightLegPose.equals(vector3f = this.dataWatcher.getWatchedObject(16))) {
         this.setRightLegPose(vector3f);
      }

   }

   /**
    * Reapplies the stored flag so the superclass state matches it again.
    */
   @Override
   protected void restoreInvisible() {
      this.setInvisible(this.invisible);
   }

   @Override
   public void setInvisible(boolean flag) {
      this.invisible = flag;
      super.setInvisible(flag);
   }

   @Override
   public boolean isChild() {
      return this.isSmall();
   }

   /**
    * Removes the entity directly without dropping its items.
    */
   @Override
   public void onKilled() {
      this.setDead();
   }

   @Override
   public boolean isValidTarget() {
      return super.isValidTarget() && !this.hasArms();
   }

   /**
    * The four flag getters test single bits of the watcher byte 10: 1 small, 2 arms, 4 no base
    * plate, 8 marker.
    */
   public boolean isSmall() {
      return (this.dataWatcher.getWatchedByte(10) & 1) != 0;
   }

   public boolean hasArms() {
      return (this.dataWatcher.getWatchedByte(10) & 2) != 0;
   }

   public boolean isNoBasePlate() {
      return (this.dataWatcher.getWatchedByte(10) & 4) != 0;
   }

   public boolean isMarker() {
      return (this.dataWatcher.getWatchedByte(10) & 8) != 0;
   }

   /**
    * Each flag setter ORs in its bit, or ANDs with its complement (-2, -3, -5, -9), so the other
    * bits survive. For example, a byte of 5 becomes 7 after setHasArms(true) and 6 after
    * setSmall(false) on that result.
    */
   private void setSmall(boolean small) {
      byte byte0 = this.dataWatcher.getWatchedByte(10);
      if(small) {
         byte0 = (byte)(byte0 | 1);
      } else {
         byte0 = (byte)(byte0 & -2);
      }

      this.dataWatcher.updateWatchedObject(10, Byte.valueOf(byte0));
   }

   private void setHasArms(boolean hasArms) {
      byte byte0 = this.dataWatcher.getWatchedByte(10);
      if(hasArms) {
         byte0 = (byte)(byte0 | 2);
      } else {
         byte0 = (byte)(byte0 & -3);
      }

      this.dataWatcher.updateWatchedObject(10, Byte.valueOf(byte0));
   }

   private void setNoBasePlate(boolean noBasePlate) {
      byte byte0 = this.dataWatcher.getWatchedByte(10);
      if(noBasePlate) {
         byte0 = (byte)(byte0 | 4);
      } else {
         byte0 = (byte)(byte0 & -5);
      }

      this.dataWatcher.updateWatchedObject(10, Byte.valueOf(byte0));
   }

   private void setMarker(boolean marker) {
      byte byte0 = this.dataWatcher.getWatchedByte(10);
      if(marker) {
         byte0 = (byte)(byte0 | 8);
      } else {
         byte0 = (byte)(byte0 & -9);
      }

      this.dataWatcher.updateWatchedObject(10, Byte.valueOf(byte0));
   }

   /**
    * Always writes five compounds, with an empty one for a null slot, so list position equals slot
    * index when loading. The name-visible boolean is written only when the name is visible but
    * null or empty. The flags, the slot lock int and the non-default poses follow.
    */
   @Override
   public void writeToNBT(CompoundTag tag) {
      super.writeToNBT(tag);
      ListTag list = new ListTag();

      for(int t = 0; t < this.inventory.length; ++t) {
         CompoundTag nbttagcompound = new CompoundTag();
         if(this.inventory[t] != null) {
            this.inventory[t].writeToNBT(nbttagcompound);
         }

         list.add(nbttagcompound);
      }

      tag.put(ItemInWorldManager.e(PathFinder.H("")), list);
      if(this.isCustomNameVisible() && (this.getCustomName() == null || this.getCustomName().length() == 0)) {
         tag.putBoolean(EntityMoveHelper.H(cmk.e("")), this.isCustomNameVisible());
      }

      tag.putBoolean(ItemInWorldManager.e(PathFinder.H("")), this.isOnLadder());
      tag.putBoolean(EntityMoveHelper.H(cmk.e("")), this.isSmall());
      tag.putBoolean(ItemInWorldManager.e(PathFinder.H("")), this.isNoBasePlate());
      tag.putInt(EntityMoveHelper.H(cmk.e("")), this.slotLocks);
      tag.putBoolean(ItemInWorldManager.e(PathFinder.H("")), this.hasArms());
      tag.putBoolean(EntityMoveHelper.H(cmk.e("")), this.isMarker());
      tag.put(ItemInWorldManager.e(PathFinder.H("")), this.createPoseCompound());
   }

   /**
    * The slot list is only read when a list tag (type 9) is present, and it is read as compounds
    * (type 10), one per slot in order. Flags and locks load through the setters so the watcher
    * byte is rebuilt. armsFlag is refreshed afterwards because the constructor set it from the
    * byte before loading.
    */
   @Override
   public void readFromNBT(CompoundTag tag) {
      String inventoryKey = cmk.e("");
      super.readFromNBT(tag);
      int t;
      if(tag.hasTagOfType(EntityMoveHelper.H(inventoryKey), 9)) {
         ListTag nbttaglist = tag.getList(ItemInWorldManager.e(PathFinder.H("")), 10);

         for(t = 0; t < this.inventory.length; ++t) {
            this.inventory[t] = ItemStack2.loadFromNBT(nbttaglist.getCompound(t));
         }
      }

      String posesKey = cmk.e("");
      String markerKey = PathFinder.H("");
      String armsKey = cmk.e("");
      String slotLocksKey = PathFinder.H("");
      String noBasePlateKey = cmk.e("");
      String smallKey = PathFinder.H("");
      this.setInvisible(tag.getBoolean(EntityMoveHelper.H(cmk.e(""))));
      this.setSmall(tag.getBoolean(ItemInWorldManager.e(smallKey)));
      this.setNoBasePlate(tag.getBoolean(EntityMoveHelper.H(noBasePlateKey)));
      this.slotLocks = tag.getInt(ItemInWorldManager.e(slotLocksKey));
      this.setHasArms(tag.getBoolean(EntityMoveHelper.H(armsKey)));
      this.setMarker(tag.getBoolean(ItemInWorldManager.e(markerKey)));
      this.armsFlag = this.hasArms();
      CompoundTag poseTag = tag.getCompound(EntityMoveHelper.H(posesKey));
      this.readPoses(poseTag);
   }

   /**
    * getList returns an empty list when a pose is missing, and that case resets the pose to its
    * default. A non-empty float list (type 5) builds the pose. Each setter also updates the
    * watcher.
    */
   private void readPoses(CompoundTag tag) {
      ListTag nbttaglist;
      if((nbttaglist = tag.getList(ItemInWorldManager.e(PathFinder.H("")), 5)).size() > 0) {
         this.setBodyPose(new Vec3f(nbttaglist));
      } else {
         this.setBodyPose(defaultBodyPose);
      }

      if((nbttaglist = tag.getList(EntityMoveHelper.H(cmk.e("")), 5)).size() > 0) {
         this.setHeadPose(new Vec3f(nbttaglist));
      } else {
         this.setHeadPose(defaultHeadPose);
      }

      if((nbttaglist = tag.getList(ItemInWorldManager.e(PathFinder.H("")), 5)).size() > 0) {
         this.setLeftArmPose(new Vec3f(nbttaglist));
      } else {
         this.setLeftArmPose(defaultLeftArmPose);
      }

      if((nbttaglist = tag.getList(EntityMoveHelper.H(cmk.e("")), 5)).size() > 0) {
         this.setRightArmPose(new Vec3f(nbttaglist));
      } else {
         this.setRightArmPose(defaultRightArmPose);
      }

      if((nbttaglist = tag.getList(ItemInWorldManager.e(PathFinder.H("")), 5)).size() > 0) {
         this.setLeftLegPose(new Vec3f(nbttaglist));
      } else {
         this.setLeftLegPose(defaultLeftLegPose);
      }

      if((nbttaglist = tag.getList(EntityMoveHelper.H(cmk.e("")), 5)).size() > 0) {
         this.setRightLegPose(new Vec3f(nbttaglist));
      } else {
         this.setRightLegPose(defaultRightLegPose);
      }

   }

   /**
    * Only poses that differ from their defaults by equals() are stored. An unchanged stand
    * therefore saves an empty compound, which readPoses turns back into defaults.
    */
   private CompoundTag createPoseCompound() {
      CompoundTag nbttagcompound = new CompoundTag();
      if(!defaultBodyPose.equals(this.bodyPose)) {
         nbttagcompound.put(ItemInWorldManager.e(PathFinder.H("")), this.bodyPose.toVector());
      }

      if(!defaultHeadPose.equals(this.headPose)) {
         nbttagcompound.put(EntityMoveHelper.H(cmk.e("")), this.headPose.toVector());
      }

      if(!defaultLeftArmPose.equals(this.leftArmPose)) {
         nbttagcompound.put(ItemInWorldManager.e(PathFinder.H("")), this.leftArmPose.toVector());
      }

      if(!defaultRightArmPose.equals(this.rightArmPose)) {
         nbttagcompound.put(EntityMoveHelper.H(cmk.e("")), this.rightArmPose.toVector());
      }

      if(!defaultLeftLegPose.equals(this.leftLegPose)) {
         nbttagcompound.put(ItemInWorldManager.e(PathFinder.H("")), this.leftLegPose.toVector());
      }

      if(!defaultRightLegPose.equals(this.rightLegPose)) {
         nbttagcompound.put(EntityMoveHelper.H(cmk.e("")), this.rightLegPose.toVector());
      }

      return nbttagcompound;
   }
}
