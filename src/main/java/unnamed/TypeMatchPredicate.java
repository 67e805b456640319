/*
 * Matches an entity only when it is a ServerPlayer whose game mode id equals typeId; every other
 * entity, and null, fails.
 */
package unnamed;

import com.google.common.base.Predicate;

final class TypeMatchPredicate implements Predicate {
   final int typeId;

   TypeMatchPredicate(int typeId) {
      this.typeId = typeId;
   }

   @Override
   public boolean apply(Object input) {
      return this.matches((Entity2)input);
   }

   public boolean matches(Entity2 entity) {
      return !(entity instanceof ServerPlayer)?false:((ServerPlayer)entity).interactionManager.getGameMode().getId() == this.typeId;
   }
}
