/*
 * Guava predicate that accepts an entity only when it is alive and the owning task's mob can see
 * it; apply casts its argument to Entity2.
 */
package unnamed;

import com.google.common.base.Predicate;

class TargetFilter2 implements Predicate
{
	final TargetApproachTask owner;
	
	public boolean isValidTarget(Entity2 a)
	{
		if(a.isEntityAlive()&&this.owner.entity.getLookController().canSee(a))
			return true;
		return false;
	}
	
	TargetFilter2(TargetApproachTask task)
	{
		this.owner=task;
	}

	@Override
	public boolean apply(Object a)
	{
		return this.isValidTarget((Entity2)a);
	}
	
}
