/*
 * A melee chase goal for a Spider whose reach grows with the target's width and which may drop the
 * chase in bright light.
 */
package unnamed;

class WitchNearestTargetGoal extends MeleeChaseGoal {
    // In bright light the chase is dropped now and then
    @Override
    public boolean continueExecuting() {
        // At brightness 0.5 or more each check has a 1-in-100 chance to clear the target and stop.
        if (mob.getBrightness(1.0f) >= 0.5f && mob.getRNG().nextInt(100) == 0) {
            mob.setAttackTarget((EntityLivingBase2)null);
            return false;
        }
        return super.continueExecuting();
    }
    
    public WitchNearestTargetGoal(final Spider mob, final Class clazz) {
        super(mob, clazz, 1.0, true);
    }
    
    @Override
    protected double getAttackReachSqr(final EntityLivingBase2 target) {
        // Squared reach is 4 plus the target's width, e.g. 4.6 for a width of 0.6.
        return 4.0f + target.width;
    }
}
