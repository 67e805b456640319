/*
 * Filter for HostileMob's meleeAttack task: it accepts only EntityMobOwner instances whose
 * getCreeperState() is positive. apply casts its input to Entity2.
 */
package unnamed;

import com.google.common.base.Predicate;

class HostileTargetPredicate implements Predicate {
   final HostileMob mob;

   HostileTargetPredicate(HostileMob mob) {
      this.mob = mob;
   }

   public boolean isValidAttackTarget(Entity2 entity) {
      return entity instanceof EntityMobOwner && ((EntityMobOwner)entity).getCreeperState() > 0;
   }

   @Override
   public boolean apply(Object input) {
      return this.isValidAttackTarget((Entity2)input);
   }
}
