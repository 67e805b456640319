/*
 * Decides whether an entity is a valid golem target. The entity must pass the extra filter, must
 * not be an EntityMobOwner, and, if it is a player, must be within a follow range that sneaking
 * and ladder climbing shrink; canAttackTarget on the goal makes the final decision.
 */
package unnamed;

import com.google.common.base.Predicate;

class IronGolemTargetPredicate implements Predicate
{
    final Predicate extraFilter;
    final EntityCreature golem;
    final IronGolemTargetGoal targetGoal;
    
    IronGolemTargetPredicate(final IronGolemTargetGoal targetGoal, final Predicate extraFilter, final EntityCreature golem) {
        this.targetGoal = targetGoal;
        this.extraFilter = extraFilter;
        this.golem = golem;
    }
    
    public boolean isValidTarget(final EntityLivingBase2 target) {
        if (this.extraFilter != null && !this.extraFilter.apply(target)) {
            return false;
        }
        if (target instanceof EntityMobOwner) {
            return false;
        }
        if (target instanceof PlayerEntity) {
            double range = this.targetGoal.getFollowRange();
            if (target.isSneaking()) {
                // Sneaking cuts the range to 80%.
                range *= 0.800000011920929;
            }
            if (target.isOnLadder()) {
                float armorFraction = ((PlayerEntity)target).getFilledArmorFraction();
                if (armorFraction < 0.1f) {
                    armorFraction = 0.1f;
                }
                // On a ladder the range is multiplied by 0.7 times the armor fraction, with the
                // fraction floored at 0.1; for example, range 16 with no armor gives 16 × 0.07 =
                // 1.12.
                range *= 0.7f * armorFraction;
            }
            if (target.getDistanceToEntity((Entity2)this.golem) > range) {
                return false;
            }
        }
        return this.targetGoal.canAttackTarget(target, false);
    }
    
    @Override
    public boolean apply(final Object target) {
        // The cast is unchecked, so callers must pass EntityLivingBase2 instances.
        return this.isValidTarget((EntityLivingBase2)target);
    }
}
