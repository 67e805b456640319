/*
 * Predicate matching Targetable entities that are not invisible.
 */
package unnamed;

import com.google.common.base.Predicate;

final class LivingTargetablePredicate implements Predicate
{
	public boolean isLivingTargetable(Entity2 entity) {
		if (entity instanceof Targetable && !entity.isInvisible())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public boolean apply(Object input) {
		// Input that is not an Entity2 throws ClassCastException.
		return this.isLivingTargetable((Entity2)input);
	}
}
