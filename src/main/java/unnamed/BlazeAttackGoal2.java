/*
 * Runs the mob's beam attack as an AI goal on the target returned by getVehicle(). The attack
 * counter starts at -10, giving a ten-update delay. At 0 it publishes the target id to slot 17 and
 * broadcasts entity state 21. When the counter reaches getAttackDuration(), it deals magic damage
 * and then melee damage and clears the target. Clearing the target, or losing sight of it, makes
 * shouldExecute fail, and resetTask then zeroes slot 17 and forces a wander.
 */
package unnamed;

class BlazeAttackGoal2 extends AiTaskBase {
   private Blaze2 blaze;
   private int attackTime;

   public BlazeAttackGoal2(Blaze2 blaze) {
      this.blaze = blaze;
      this.setMutexFlags(3);
   }

   @Override
   public boolean shouldExecute() {
      EntityLivingBase2 target = this.blaze.getVehicle();
      return target != null && target.isEntityAlive();
   }

   @Override
   public void startExecuting() {
      // The counter is incremented before it is checked, so 0 arrives on the tenth update. With
      // duration 80 the damage lands on the ninetieth update.
      this.attackTime = -10;
      this.blaze.getNavigator().stop();
      this.blaze.getLookHelper().setTargetEntity(this.blaze.getVehicle(), 90.0F, 90.0F);
      ((Blaze2)this.blaze).isAirBorne = true;
   }

   @Override
   public void resetTask() {
      // Writing 0 to slot 17 ends the attack display on clients.
      this.blaze.setAttackTimer(0);
      this.blaze.setVehicle((EntityLivingBase2)null);
      this.blaze.wanderGoal.forceExecute();
   }

   @Override
   public void updateTask() {
      EntityLivingBase2 target = this.blaze.getVehicle();
      this.blaze.getNavigator().stop();
      this.blaze.getLookHelper().setTargetEntity(target, 90.0F, 90.0F);
      // Losing line of sight drops the target without damage, and the counter does not advance
      // that update.
      if(!this.blaze.canSeeEntity(target)) {
         this.blaze.setVehicle((EntityLivingBase2)null);
      } else {
         ++this.attackTime;
         float damage;
         if(this.attackTime == 0) {
            this.blaze.setAttackTimer(this.blaze.getVehicle().getEntityId());
            this.blaze.world.setEntityState(this.blaze, (byte)21);
         } else if(this.attackTime >= this.blaze.getAttackDuration()) {
            // Magic damage is 1, plus 2 on hard difficulty, plus 2 when enraged, so at most 5.
            damage = 1.0F;
            if(this.blaze.world.getDifficulty() == GraphicsMode.HARD) {
               damage += 2.0F;
            }

            if(this.blaze.isEnraged()) {
               damage += 2.0F;
            }

            target.attackEntityFrom(DamageSource.causeIndirectMagicDamage(this.blaze, this.blaze), damage);
            target.attackEntityFrom(DamageSource.causeMobDamage(this.blaze), (float)this.blaze.getEntityAttribute(AttributeUtil.ATTACK_DAMAGE).getAttributeValue());
            this.blaze.setVehicle((EntityLivingBase2)null);
         } else if(this.attackTime >= 60 && this.attackTime % 20 == 0) {
            ;
         }

         super.updateTask();
      }
   }

   @Override
   public boolean continueExecuting() {
      // Once the target is within 3 blocks (9 squared), an unenraged mob stops the goal; an
      // enraged one keeps going at any distance.
      return super.continueExecuting() && (this.blaze.isEnraged() || this.blaze.getDistanceSqToEntity(this.blaze.getVehicle()) > 9.0D);
   }
}
