/*
 * Guava predicate accepting a WanderingMob only when isAggressive is true; Enderman uses it to
 * filter its WanderingMob target task.
 */
package unnamed;

import com.google.common.base.Predicate;

class EndermanTargetPredicate implements Predicate {

   final Enderman enderman;


   EndermanTargetPredicate(Enderman enderman) {
      this.enderman = enderman;
   }

   public boolean matches(WanderingMob entity) {
      return entity.isAggressive();
   }

   @Override
   public boolean apply(Object o) {
      return this.matches((WanderingMob)o);
   }
}
