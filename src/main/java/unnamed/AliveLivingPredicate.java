/*
 * Guava predicate that accepts an entity only when it is an ItemContainer and alive; apply casts
 * its input to Entity2, so other input types throw ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

final class AliveLivingPredicate implements Predicate
{
  public boolean isAliveEntityOfType(Entity2 entity) {
    if ((entity instanceof ItemContainer) && entity.isAlive()) {
      return true;
    }

    return false;
  }

  @Override
  public boolean apply(Object input) {
    return isAliveEntityOfType((Entity2)input);
  }
}
