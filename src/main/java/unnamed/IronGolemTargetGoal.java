/*
 * A nearest-entity target goal whose constructor replaces the inherited targetPredicate with an
 * IronGolemTargetPredicate that wraps the given filter and creature.
 */
package unnamed;

import com.google.common.base.Predicate;

class IronGolemTargetGoal extends NearestEntityTargetGoal
{
    public IronGolemTargetGoal(final EntityCreature creature, final Class clazz, final int chance, final boolean checkSight, final boolean onlyNearby, final Predicate filter) {
        super(creature, clazz, chance, checkSight, onlyNearby, filter);
        this.targetPredicate = new IronGolemTargetPredicate(this, filter, creature);
    }
}
