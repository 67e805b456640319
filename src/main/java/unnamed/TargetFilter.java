/*
 * Predicate for FindTargetGoal that accepts only Wolf instances; apply casts to Entity2 first, so
 * other object types throw.
 */
package unnamed;

import com.google.common.base.Predicate;

class TargetFilter implements Predicate {
   final ChargingMob owner;

   TargetFilter(ChargingMob owner) {
      this.owner = owner;
   }

   @Override
   public boolean apply(Object entity) {
      return this.isTargetType((Entity2)entity);
   }

   public boolean isTargetType(Entity2 entity) {
      return entity instanceof Wolf;
   }
}
