/*
 * Takes the first living entity within range horizontally and 3 blocks vertically that passes
 * notDeadPlayerPredicate, the visibility filter and the caller's filter. It then picks a random
 * spot up to 16 blocks away from that entity and follows a path built in advance to it. Speed is
 * closeSpeed while the target is within 7 blocks and farSpeed otherwise. The task ends when the
 * path is done.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

public class TargetApproachTask extends AiTaskBase
{
	/**
	 * Visibility and liveness check; it reads this task's entity, so it is built with this task.
	 */
	public final Predicate targetFilter;
	protected EntityCreature entity;
	private Path2 path;
	private Predicate extraFilter;
	private PathNavigator navigator;
	private double closeSpeed;
	private double farSpeed;
	protected Entity2 target;
	private float range;
	
	@Override
	public boolean shouldExecute()
	{
		List list;
		
		if((list=this.entity.world.getEntitiesInAABBExcluding(this.entity,
			this.entity.getBoundingBox().expand(this.range, 3.0D, this.range),
			Predicates.and(Predicates2.notDeadPlayerPredicate, this.targetFilter,
			this.extraFilter))).isEmpty())
			return false;
		this.target=(Entity2)list.get(0);
		
		SpawnLocation vec;
		// Rejects a spot that lies closer to the target than the mob already is, so the
		// destination is never nearer the target.
		if((vec=RandomPosFinder.findRandomPosAway(this.entity, 16, 7,
			new SpawnLocation(this.target.posX, this.target.posY, this.target.posZ)))==null)
			return false;
		if(this.target.getDistanceSq(vec.x, vec.y, vec.z)
			< this.target.getDistanceSqToEntity(this.entity))
			return false;
		
		this.path=this.navigator.createPath(vec.x, vec.y, vec.z);
		// The path must end exactly on the chosen spot; a partial path fails shouldExecute.
		if(this.path==null)
			return false;
		else if(!this.path.isFinalPointAt(vec))
			return false;
		return true;
	}
	
	@Override
	public void updateTask()
	{
		// 49 is 7 squared.
		if(this.entity.getDistanceSqToEntity(this.target)<49.0D)
			this.entity.getNavigator().setSpeed(this.closeSpeed);
		else
			this.entity.getNavigator().setSpeed(this.farSpeed);
	}
	
	public TargetApproachTask(EntityCreature creature, Predicate extraFilter, float range,
		double farSpeed, double closeSpeed)
	{
		targetFilter=new TargetFilter2(this);
		this.entity=creature;
		this.extraFilter=extraFilter;
		this.range=range;
		this.farSpeed=farSpeed;
		this.closeSpeed=closeSpeed;
		this.navigator=creature.getNavigator();
		this.setMutexFlags(1);
	}
	
	@Override
	public void startExecuting()
	{
		this.navigator.setPath(this.path, this.farSpeed);
	}
	
	@Override
	public boolean continueExecuting()
	{
		if(!this.navigator.isPathDone())
			return true;
		return false;
	}
	
	@Override
	public void resetTask()
	{
		this.target=null;
	}
}
