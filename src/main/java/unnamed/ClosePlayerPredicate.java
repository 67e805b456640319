/*
 * Matches players within 50 blocks (2500 squared) who are in survival or adventure mode.
 * Blaze2.updateAITasks uses it to pick who receives the potion effect, and apply casts its input
 * to ServerPlayer.
 */
package unnamed;

import com.google.common.base.Predicate;

class ClosePlayerPredicate implements Predicate {
   final Blaze2 blaze;

   ClosePlayerPredicate(Blaze2 blaze) {
      this.blaze = blaze;
   }

   public boolean isCloseVisiblePlayer(ServerPlayer player) {
      return this.blaze.getDistanceSqToEntity(player) < 2500.0D && player.interactionManager.isSurvivalOrAdventure();
   }

   @Override
   public boolean apply(Object input) {
      return this.isCloseVisiblePlayer((ServerPlayer)input);
   }

}
