package unnamed;

import com.google.common.base.Predicate;

class WolfTargetFilter implements Predicate
{
	final Wolf	wolf;

	WolfTargetFilter(Wolf wolf)
	{
		this.wolf = wolf;
	}

	public boolean apply(Object entity)
	{
		return this.isTarget((Entity2)entity);
	}

	/**
	 * Used to determine whether the wolf entity can target the given target
	 *
	 * @param entity the potential target
	 * @return true if the wolf entity can target the given target
	 */
	public boolean isTarget(Entity2 entity)
	{
		return !(entity instanceof ColoredSheep) && !(entity instanceof ChargingMob) ? false : true;
	}
}
