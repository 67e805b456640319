/*
 * Guava predicate that accepts an object only if it is a PlayerEntity. The cast to Entity2 runs
 * first, and a null argument gives false.
 */
package unnamed;

import com.google.common.base.Predicate;

final class PlayerEntityPredicate implements Predicate
{
	public boolean isPlayer(Entity2 entity)
	{
		return entity instanceof PlayerEntity;
	}

	@Override
	public boolean apply(Object entity)
	{
		return this.isPlayer((Entity2)entity);
	}
}
