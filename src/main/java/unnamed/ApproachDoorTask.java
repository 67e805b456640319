/*
 * Abstract AI task that fires when a mob following a ground path is blocked horizontally and finds
 * a wooden door, either one block above one of the next path points within 1.5 blocks, or one
 * block above its own position. shouldExecute sets targetPos and door. startExecuting records the
 * horizontal vector from the mob to the door's centre. updateTask ends the task once the current
 * vector points the other way. Subclasses read the protected entity, targetPos and door fields.
 */
package unnamed;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.util.TupleIntJsonSerializable;

public abstract class ApproachDoorTask extends AiTaskBase
{
	/**
	 * Horizontal offset from the mob to the door centre taken at start; each tick it is compared
	 * with the current offset.
	 */
	float offsetZ;
	boolean reached;
	protected EntityLivingBase3 entity;
	protected BlockPos2 targetPos;
	float offsetX;
	protected BlockDoor door;
	
	private BlockDoor getDoorAt(BlockPos2 pos)
	{
		Block3 block;
		// Only doors of wood material qualify; any other block gives null.
		if((block=this.entity.world.getBlockState(pos).getBlock()) instanceof BlockDoor&&
			block.getMaterial()==Material2.wood)
			return (BlockDoor)block;
		
		return null;
	}
	
	@Override
	public boolean continueExecuting()
	{
		return !this.reached;
	}
	
	@Override
	public void updateTask()
	{
		float dx=(float)((float)this.targetPos.getX()+0.5F-this.entity.posX);
		float dz=(float)((float)this.targetPos.getZ()+0.5F-this.entity.posZ);
		// The dot product of the start offset and the current offset turns negative once the mob
		// has crossed the door's centre line. For example, a start of (1.2, 0) and a current
		// offset of (-0.3, 0) gives -0.36, so reached is set.
		float offsetProduct=this.offsetX*dx+this.offsetZ*dz;
		
		if(offsetProduct<0.0F)
			this.reached=true;
	}
	
	@Override
	public void startExecuting()
	{
		this.reached=false;
		this.offsetX=(float)((float)this.targetPos.getX()+0.5F-this.entity.posX);
		this.offsetZ=(float)((float)this.targetPos.getZ()+0.5F-this.entity.posZ);
	}
	
	@Override
	public boolean shouldExecute()
	{
		if(!this.entity.isCollidedHorizontally)
			return false;
		
		GroundPathNavigator navigator=(GroundPathNavigator)this.entity.getNavigator();
		Path2 path;
		if((path=navigator.getPath())==null||path.isFinished()||!navigator.canSwim())
			return false;
		
		// Scans path points up to two past the current index, capped at the path length, trying
		// the block one above each point.
		for(int i=0; i<Math.min(path.getCurrentIndex()+2, path.getPathLength()); ++i)
		{
			PathPoint2 point=path.getPathPoint(i);
			this.targetPos=new BlockPos2(point.posX, point.posY+1, point.posZ);
			
			// The mob's own Y is used, so only horizontal separation counts; 2.25 is 1.5 squared.
			if(this.entity.getDistanceSq(this.targetPos.getX(),
				this.entity.posY, this.targetPos.getZ())<=2.25)
			{
				this.door=this.getDoorAt(this.targetPos);
				if(this.door!=null)
					return true;
			}
		}
		
		this.targetPos=new BlockPos2(this.entity).up();
		this.door=this.getDoorAt(this.targetPos);
		if(this.door!=null)
			return true;
		
		return false;
	}

	public ApproachDoorTask(EntityLivingBase3 a)
	{
		this.targetPos=BlockPos2.ORIGIN;
		this.entity=a;
		
		// shouldExecute casts the navigator to GroundPathNavigator, so any other navigator is
		// rejected here.
		if(!(a.getNavigator() instanceof GroundPathNavigator))
			throw new IllegalArgumentException(BaseAttributeMap.H_3(TupleIntJsonSerializable.H("")));
	}
}
