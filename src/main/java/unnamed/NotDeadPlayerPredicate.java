/*
 * Guava predicate that rejects only spectator players; every non-player entity and every
 * non-spectator player passes, alive or not.
 */
package unnamed;

import com.google.common.base.Predicate;

final class NotDeadPlayerPredicate implements Predicate
{
  public boolean isNotDeadPlayer(Entity2 entity) {
    if ((entity instanceof PlayerEntity) && ((PlayerEntity)entity).isSpectator()) {
      return false;
    }

    return true;
  }

  @Override
  public boolean apply(Object input) {
    return isNotDeadPlayer((Entity2)input);
  }
}
