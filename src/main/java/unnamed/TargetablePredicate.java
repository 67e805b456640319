/*
 * Predicate matching any entity implementing Targetable, visible or not; apply casts its input to
 * Entity2.
 */
package unnamed;

import com.google.common.base.Predicate;

/**
 * Predicate matching entities that implement Targetable
 */
final class TargetablePredicate implements Predicate
{
	public boolean isTargetable(Entity2 targetEntity) {
		return targetEntity instanceof Targetable;
	}

	@Override
	public boolean apply(Object obj) {
		return this.isTargetable((Entity2)obj);
	}
}
