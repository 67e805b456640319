package unnamed;

class NearestMobTargetGoal extends MeleeChaseGoal {
   public NearestMobTargetGoal(ChargingMob mob) {
      super(mob, LivingMob.class, 1.4D, true);
   }

   @Override
   protected double getAttackReachSqr(LivingMob target) {
      return 4.0F + target.width;
   }
}
