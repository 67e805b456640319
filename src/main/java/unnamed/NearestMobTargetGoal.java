/*
 * Melee chase of living entities at speed 1.4; reach is 4 plus the target's width, e.g. 4.6 for a
 * target 0.6 wide.
 */
package unnamed;

class NearestMobTargetGoal extends MeleeChaseGoal {
   public NearestMobTargetGoal(ChargingMob mob) {
      super(mob, EntityLivingBase2.class, 1.4D, true);
   }

   @Override
   protected double getAttackReachSqr(EntityLivingBase2 target) {
      return 4.0F + target.width;
   }
}
