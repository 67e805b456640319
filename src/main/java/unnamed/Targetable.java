/*
 * Marker type holding two shared predicates for selecting Targetable entities.
 */
package unnamed;

import com.google.common.base.Predicate;

public interface Targetable extends Animal
{
	public static final Predicate TARGETABLE = new TargetablePredicate();
	public static final Predicate LIVING_TARGETABLE = new LivingTargetablePredicate();
}
