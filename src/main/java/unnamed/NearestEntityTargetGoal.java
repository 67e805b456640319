/*
 * Targets the nearest entity of a given class. After a random gate, shouldExecute lists entities
 * of targetClass in a box around the mob and keeps those passing NearestEntityPredicate and the
 * not-dead-player check. It then sorts them by distance and stores the closest. startExecuting
 * passes that entity to setVehicle before the base class resets its counters.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Collections;
import java.util.List;

public class NearestEntityTargetGoal extends TargetGoal
{
    private final int chance;
    protected EntityLivingBase2 target;
    protected final Class targetClass;
    protected final DistanceComparator sorter;
    protected Predicate targetPredicate;

    public NearestEntityTargetGoal(EntityCreature owner, Class targetClass, boolean checkSight)
    {
        this(owner, targetClass, checkSight, false);
    }

    @Override
    public boolean shouldExecute()
    {
        // With chance 10, only calls where nextInt(10) returns 0, about one in ten, run the
        // search. A chance of 0 or less searches on every call.
        if (this.chance > 0 && this.mob.getRandom().nextInt(this.chance) != 0)
        {
            return false;
        }
        else
        {
            double range = this.getFollowRange();
            List candidates;
            Collections.sort(candidates = this.mob.world.getEntitiesWithinAABB(this.targetClass, this.mob.getBoundingBox().expand(range, 4.0D, range), Predicates.and(this.targetPredicate, Predicates2.notDeadPlayerPredicate)), this.sorter);

            if (candidates.isEmpty())
            {
                return false;
            }
            else
            {
                this.target = (EntityLivingBase2)candidates.get(0);
                return true;
            }
        }
    }

    public NearestEntityTargetGoal(EntityCreature owner, Class targetClass, boolean checkSight, boolean checkAll)
    {
        // Defaults to a chance of 10 and no extra predicate.
        this(owner, targetClass, 10, checkSight, checkAll, null);
    }

    @Override
    public void startExecuting()
    {
        this.mob.setVehicle(target);
        super.startExecuting();
    }

    public NearestEntityTargetGoal(EntityCreature owner, Class targetClass, int chance, boolean checkSight, boolean checkAll, Predicate targetPredicate)
    {
        super(owner, checkSight, checkAll);
        this.targetClass = targetClass;
        this.chance = chance;
        this.sorter = new DistanceComparator(owner);
        // Uses the same mutex bits as the owner-hurt and owner-revenge goals.
        this.setMutexFlags(1);
        // Always wrapped, so targetPredicate is non-null even when no caller predicate is given.
        this.targetPredicate = new NearestEntityPredicate(this, targetPredicate);
    }
}
