/*
 * Limits the nearest-entity targeting goal to a mount that is not saddled. It fixes the random
 * search chance at 10 and turns off the reachability check.
 */
package unnamed;

import com.google.common.base.Predicate;

public class ConditionalEntityTargetGoal extends NearestEntityTargetGoal
{
    private TameableMount host;

    @Override
    public boolean shouldExecute()
    {
        return !this.host.isSaddled() && super.shouldExecute();
    }

    public ConditionalEntityTargetGoal(TameableMount owner, Class targetClass, boolean checkSight, Predicate predicate)
    {
        super(owner, targetClass, 10, checkSight, false, predicate);
        this.host = owner;
    }
}
