/*
 * Guava predicate that accepts any Entity2 reporting itself alive; apply casts its input to
 * Entity2.
 */
package unnamed;

import com.google.common.base.Predicate;

final class AlivePredicate implements Predicate
{
  public boolean isAlive(Entity2 entity) {
    return entity.isAlive();
  }

  @Override
  public boolean apply(Object input) {
    return isAlive((Entity2)input);
  }
}
