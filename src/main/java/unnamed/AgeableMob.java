/*
 * Tracks a mob's age as a tick counter: a negative age marks a child that counts up toward zero,
 * and a positive age counts down to zero. The server keeps the exact age in the age field but
 * sends clients only its sign (-1, 0 or 1) through watched slot 12, so getAge on the client
 * returns that clamped value. addAge applies growth given in seconds, and forced growth is kept in
 * forcedAge, which becomes the age again once it reaches zero. setSize stores the base box, and
 * applySize scales it so a child is half size.
 */
package unnamed;

import net.minecraft.entity.EntityBodyHelper;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.Util;

public abstract class AgeableMob extends EntityCreature {
   /**
    * Countdown for the growth particles: forced growth in addAge sets it to 40, and only the
    * client branch of onLivingUpdate counts it down.
    */
   protected int loveTicks;
   /**
    * A negative width means no base size has been recorded yet, and setSize uses this to apply the
    * size on its first call.
    */
   private float sizeWidth = -1.0F;
   protected int age;
   /**
    * Growth gathered from forced addAge calls. It is saved with the entity and restored as the age
    * whenever addAge leaves the age at zero.
    */
   protected int forcedAge;
   private float sizeHeight;

   @Override
   public void readAdditional(CompoundTag compound) {
      String forcedAgeKey = Util.e("");
      String ageKey = EntityBodyHelper.e("");
      super.readAdditional(compound);
      // setAge also updates the watched sign and the box scale, so a loaded child gets its
      // half-size box straight away.
      this.setAge(compound.getInt(ScoreCriteria.decode(ageKey)));
      this.forcedAge = compound.getInt(NBTUtil.e(forcedAgeKey));
   }

   public abstract AgeableMob createChild(AgeableMob other);

   // The amount is given in seconds and converted to ticks
   public void addAge(int amount, boolean forced) {
      int oldAge = this.getAge();
      // Example: oldAge -24000 with amount 600 gives -12000. With amount 1500 it gives 6000, which
      // is capped to 0 below, and onGrowUp fires because the mob was a child.
      int newAge = oldAge + amount * 20;
      // Growth never carries the age past zero. An adult with a positive age is also set to 0, but
      // onGrowUp does not run because oldAge was not negative.
      if (newAge > 0) {
         newAge = 0;
         if (oldAge < 0) {
            this.onGrowUp();
         }
      }

      // amount is reset to the growth actually applied after the cap, so forcedAge only gains what
      // was used. From -24000 with 1500 seconds this gives 24000, not 30000.
      amount = newAge - oldAge;
      this.setAge(newAge);
      if (forced) {
         this.forcedAge += amount;
         if (this.loveTicks == 0) {
            this.loveTicks = 40;
         }
      }

      // When the age lands exactly on zero, the stored forced growth becomes the new age.
      if (this.getAge() == 0) {
         this.setAge(this.forcedAge);
      }

   }

   public void setAge(int age) {
      // The clamp sends only the sign, so -24000 goes out as -1. Clients can tell a child from an
      // adult but cannot see the remaining time.
      this.dataWatcher.updateObject(12, (byte)MathHelper2.clampInt(age, -1, 1));
      this.age = age;
      this.setChildScale(this.isChild());
   }

   public AgeableMob(World world) {
      super(world);
   }

   /**
    * Scales the stored base size rather than the current box, so repeated calls do not compound.
    * It calls the parent's setSize directly, which avoids the override below.
    */
   protected final void applySize(float scale) {
      super.setSize(this.sizeWidth * scale, this.sizeHeight * scale);
   }

   public void addAgeUnforced(int amount) {
      this.addAge(amount, false);
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      // Registers slot 12 as byte 0 (adult) so that later setAge calls have a watched value to
      // update.
      this.dataWatcher.addObject(12, (byte)0);
   }

   public int getAge() {
      // Clients only receive -1, 0 or 1, so the exact age is available only on the server.
      return this.world.isRemote ? this.dataWatcher.getWatchableObjectByte(12) : this.age;
   }

   @Override
   public boolean processInteract(PlayerEntity player) {
      ItemStack2 stack = player.inventory.getCurrentItem();
      // Any spawn egg makes this return true, even on the client or when no child spawns, so the
      // interaction counts as handled.
      if (stack != null && stack.getItem() == RegistryEntries.spawnEgg) {
         Class eggClass;
         // A child spawns only on the server, and only when the egg's metadata id maps to exactly
         // this class. Subclasses do not match.
         if (!this.world.isRemote && (eggClass = EntityRegistry2.getClassById(stack.getMetadata())) != null && this.getClass() == eggClass) {
            AgeableMob child = this.createChild(this);
            if (child != null) {
               // At the 20 ticks per second used by addAge, -24000 is twenty minutes before the
               // child grows up.
               child.setAge(-24000);
               child.setLocationAndAngles(this.posX, this.posY, this.posZ, 0.0F, 0.0F);
               this.world.spawnEntityInWorld(child);
               if (stack.hasDisplayName()) {
                  child.setCustomNameTag(stack.getDisplayName());
               }

               // Creative mode keeps the egg. Otherwise one egg is used, and the slot is cleared
               // when the stack runs out.
               if (!player.abilities.isCreativeMode) {
                  --stack.stackSize;
                  if (stack.stackSize <= 0) {
                     player.inventory.insertAt(player.inventory.currentSlot, (ItemStack2)null);
                  }
               }
            }
         }

         return true;
      } else {
         return false;
      }
   }

   public void setChildScale(boolean child) {
      this.applySize(child ? 0.5F : 1.0F);
   }

   @Override
   protected final void setSize(float newWidth, float newHeight) {
      // Only the first call applies the size at once, at full scale. Later calls just replace the
      // base dimensions until the next applySize, for example through setChildScale.
      boolean sizeKnown = this.sizeWidth > 0.0F;
      this.sizeWidth = newWidth;
      this.sizeHeight = newHeight;
      if (!sizeKnown) {
         this.applySize(1.0F);
      }

   }

   @Override
   public boolean isChild() {
      return this.getAge() < 0;
   }

   protected void onGrowUp() {
   }

   @Override
   public void writeAdditional(CompoundTag compound) {
      super.writeAdditional(compound);
      // On the server getAge returns the exact age, so the full counter is saved.
      compound.putInt(ScoreCriteria.decode(Util.e("")), this.getAge());
      compound.putInt(NBTUtil.e(EntityBodyHelper.e("")), this.forcedAge);
   }

   @Override
   public void onLivingUpdate() {
      super.onLivingUpdate();
      int currentAge;
      // The client only shows particles and reapplies the scale from the synced sign, while the
      // server advances the age.
      if (this.world.isRemote) {
         if (this.loveTicks > 0) {
            // Particles appear on every fourth tick, so 40 love ticks give 10 bursts.
            if (this.loveTicks % 4 == 0) {
               // Each particle is placed at a random point within one width either side of the mob
               // horizontally, from 0.5 to 0.5 plus the height above its feet.
               this.world.spawnParticle(EnumParticleTypes.GROWTH, this.posX + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width, this.posY + 0.5D + (double)(this.rand.nextFloat() * this.height), this.posZ + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width, 0.0D, 0.0D, 0.0D, new int[0]);
            }

            --this.loveTicks;
         }

         this.setChildScale(this.isChild());
      } else if ((currentAge = this.getAge()) < 0) {
         ++currentAge;
         this.setAge(currentAge);
         if (currentAge == 0) {
            this.onGrowUp();
         }
      } else if (currentAge > 0) {
         --currentAge;
         this.setAge(currentAge);
      }

   }
}
