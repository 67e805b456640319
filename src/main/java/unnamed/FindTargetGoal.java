/*
 * Approach task for a ChargingMob; ChargingMob builds it with TargetFilter, so it seeks only
 * wolves, and setVariant(99) removes it.
 */
package unnamed;

import com.google.common.base.Predicate;

class FindTargetGoal extends TargetApproachTask {
   private ChargingMob owner;

   public FindTargetGoal(ChargingMob mob, Predicate filter, float distance, double farSpeed, double nearSpeed) {
      super(mob, filter, distance, farSpeed, nearSpeed);
      this.owner = mob;
   }

   @Override
   public void updateTask() {
      super.updateTask();
   }
}
