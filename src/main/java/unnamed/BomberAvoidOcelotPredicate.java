/*
 * Guava predicate accepting only Sheep instances, passed by EntityMobOwner to its
 * TargetApproachTask; apply casts to Entity2 before testing.
 */
package unnamed;

import com.google.common.base.Predicate;

class BomberAvoidOcelotPredicate implements Predicate {

   final EntityMobOwner creeper;


   @Override
   public boolean apply(Object o) {
      return this.matches((Entity2)o);
   }

   public boolean matches(Entity2 entity) {
      return entity instanceof Sheep;
   }

   BomberAvoidOcelotPredicate(EntityMobOwner entityCreeper) {
      this.creeper = entityCreeper;
   }
}
