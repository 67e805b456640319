/*
 * A Guava Predicate that filters the candidates for AiNearestTargetTask. A candidate passes when
 * it is not on a ladder, is within the task's follow range, and passes
 * TargetGoal.isSuitableTarget. A sneaking candidate counts with only 80% of the range, so a range
 * of 16 becomes 12.8. The distance check uses the true distance, not the squared one.
 */
package unnamed;

import com.google.common.base.Predicate;

class NearestTargetPredicate implements Predicate
{
    final AiNearestTargetTask task;

    public boolean isValidTarget(EntityLivingBase2 target)
    {
        double d0 = this.task.getFollowRange();

        if (target.isSneaking())
        {
            d0 *= 0.800000011920929D;
        }

        if (target.isOnLadder())
        {
            return false;
        }
        else if (target.getDistanceToEntity((Entity2) this.task.owner) > d0)
        {
            return false;
        }
        else
        {
            return TargetGoal.isSuitableTarget(this.task.owner, target, false, true);
        }
    }

    NearestTargetPredicate(AiNearestTargetTask task)
    {
        this.task = task;
    }

    @Override
    public boolean apply(Object target)
    {
        // Casts without a check, so any object that is not an EntityLivingBase2 throws
        // ClassCastException.
        return this.isValidTarget((EntityLivingBase2) target);
    }
}
