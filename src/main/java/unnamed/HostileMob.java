/*
 * Base class for hostile mobs: a darkness-based spawn check, melee damage with enchantment
 * bonuses, and a path weight that favours darker blocks. canDespawn requires a non-peaceful
 * difficulty and the spawn-light test to pass. onUpdate clears potions on the server in peaceful
 * mode. onLivingUpdate adds to comboCount in bright light.
 */
package unnamed;

import net.minecraft.client.audio.SoundList;
import net.minecraft.world.Teleporter;

public abstract class HostileMob extends EntityCreature implements Targetable {
   /**
    * Built once per instance with HostileTargetPredicate as its filter.
    */
   protected final AiTaskBase meleeAttack = new TargetApproachTask(this, new HostileTargetPredicate(this), 4.0F, 1.0D, 2.0D);

   public HostileMob(World world) {
      super(world);
      this.experienceValue = 5;
   }

   /**
    * Checks if the entity's current position is a valid location to spawn this entity.
    */
   protected boolean isValidSpawnLocation() {
      BlockPos2 pos = new BlockPos2(this.posX, this.getEntityBoundingBox().minY, this.posZ);
      // Sky light above a random 0 to 31 rejects the spot outright.
      if(this.world.getLightFor(LightType.SKY, pos) > this.rand.nextInt(32)) {
         return false;
      } else {
         int light = this.world.getLightFromNeighbors(pos);
         if(this.world.isThundering()) {
            int skylightSubtracted = this.world.getSkylightSubtracted();
            // During thunder, the light is measured as if skylightSubtracted were 10, and the old
            // value is restored right after.
            this.world.setSkylightSubtracted(10);
            light = this.world.getLightFromNeighbors(pos);
            this.world.setSkylightSubtracted(skylightSubtracted);
         }

         // E.g. light 3 passes when nextInt(8) returns 3 to 7, five times in eight.
         return light <= this.rand.nextInt(8);
      }
   }

   @Override
   public boolean canDespawn() {
      return this.world.getDifficulty() != GraphicsMode.PEACEFUL && this.isValidSpawnLocation() && super.canDespawn();
   }

   @Override
   public boolean attackEntityAsMob(Entity2 target) {
      float damage = (float)this.getEntityAttribute(AttributeUtil.ATTACK_DAMAGE).getAttributeValue();
      int knockback = 0;
      if(target instanceof EntityLivingBase2) {
         // Enchantment bonuses are added only for living targets, using the creature modifier of
         // getDefaultItem().
         damage += EnchantmentHelper.getCreatureModifier(this.getDefaultItem(), ((EntityLivingBase2)target).getCreatureAttribute());
         knockback += EnchantmentHelper.getKnockbackModifier(this);
      }

      boolean hit;
      if(hit = target.attackEntityFrom(DamageSource.causeMobDamage(this), damage)) {
         if(knockback > 0) {
            // Knockback pushes the target along the attacker's yaw by knockback times 0.5 and
            // lifts it 0.1. The attacker's own horizontal motion is then cut to 60%.
            target.addVelocity((double)(-MathHelper2.cosTable(this.rotationYaw * 3.1415927F / 180.0F) * (float)knockback * 0.5F), 0.1D, (double)(MathHelper2.sinTable(this.rotationYaw * 3.1415927F / 180.0F) * (float)knockback * 0.5F));
            this.motionX *= 0.6D;
            this.motionZ *= 0.6D;
         }

         int fireAspect = EnchantmentHelper.getFireAspectModifier(this);
         if(fireAspect > 0) {
            // Fire lasts four times the fire aspect level.
            target.setFire(fireAspect * 4);
         }

         this.applyEnchantments(this, target);
      }

      return hit;
   }

   @Override
   public float getBlockPathWeight(BlockPos2 pos) {
      // Darker blocks score higher, e.g. brightness 0 gives 0.5 and brightness 1 gives -0.5.
      return 0.5F - this.world.getLightBrightness(pos);
   }

   @Override
   protected boolean isBurnable() {
      return true;
   }

   @Override
   protected String getSwimSound() {
      return SoundList.H(WorldBorder2.decodeString(""));
   }

   @Override
   protected String getSoundByHealth(int distance) {
      return distance > 4?ScoreCriteria.unscrambleText(WorldBorder2.decodeString("")):SoundList.H(Teleporter.H(""));
   }

   @Override
   protected String getHurtSound() {
      return SoundList.H(Teleporter.H(""));
   }

   @Override
   protected String getSplashSound() {
      return ScoreCriteria.unscrambleText(Teleporter.H(""));
   }

   @Override
   protected String getDeathSound() {
      return ScoreCriteria.unscrambleText(WorldBorder2.decodeString(""));
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      // Invulnerable sources return false without calling super; otherwise the result is whatever
      // super reports.
      if(this.isEntityInvulnerable(source)) {
         return false;
      } else if(super.attackEntityFrom(source, amount)) {
         Entity2 attacker = source.getTrueSource();
         if(this.riddenByEntity != attacker && this.ridingEntity != attacker) {
            return true;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      this.getAttributeMap().registerAttribute(AttributeUtil.ATTACK_DAMAGE);
   }

   @Override
   public void onUpdate() {
      super.onUpdate();
      if(!this.world.isRemote && this.world.getDifficulty() == GraphicsMode.PEACEFUL) {
         this.clearActivePotions();
      }

   }

   @Override
   public void onLivingUpdate() {
      this.updateArmSwingProgress();
      float brightness = this.getBrightness(1.0F);
      // Brightness above 0.5 adds 2 to comboCount each tick.
      if(brightness > 0.5F) {
         this.comboCount += 2;
      }

      super.onLivingUpdate();
   }
}
