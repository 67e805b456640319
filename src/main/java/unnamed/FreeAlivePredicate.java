/*
 * Guava predicate that accepts an entity only if it is alive and has neither a rider nor a
 * vehicle; apply casts its input to Entity2.
 */
package unnamed;

import com.google.common.base.Predicate;

final class FreeAlivePredicate implements Predicate
{
  public boolean isAliveWithoutRiders(Entity2 entity) {
    if (entity.isAlive() && entity.rider == null && entity.vehicle == null) {
      return true;
    }

    return false;
  }

  @Override
  public boolean apply(Object input) {
    return isAliveWithoutRiders((Entity2)input);
  }
}
