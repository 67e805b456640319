/*
 * Holds one shared instance of each entity predicate as a raw Guava Predicate constant, so callers
 * reuse them instead of allocating. Each instance casts its input to Entity2.
 */
package unnamed;

import com.google.common.base.Predicate;

public final class Predicates2
{
  public static final Predicate alivePredicate = new AlivePredicate();
  public static final Predicate noPassengersPredicate = new FreeAlivePredicate();
  public static final Predicate notDeadPlayerPredicate = new NotDeadPlayerPredicate();
  public static final Predicate aliveLivingPredicate = new AliveLivingPredicate();
}
