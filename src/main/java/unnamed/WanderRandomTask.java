/*
 * Runs only in daytime while the creature is burning and its feet block is air. It then tries ten
 * random offsets and walks at the given speed to the first non-air block whose path weight is
 * negative. It continues until the navigator reports the path done.
 */
package unnamed;

import java.util.Random;

public class WanderRandomTask extends AiTaskBase
{
	private double targetX;
	private double targetY;
	private World world;
	private double targetZ;
	private double speed;
	private EntityCreature entity;
	
	@Override
	public boolean shouldExecute()
	{
		if(!this.world.isDaytime())
			return false;
		else if(!this.entity.isBurning())
			return false;
		else if(!this.world.isAirBlock(new BlockPos2(
			this.entity.posX, this.entity.getBoundingBox().minY, this.entity.posZ)))
			return false;
		else
		{
			SpawnLocation vec;
			
			if((vec=this.findRandomPosition())==null)
				return false;
			else
			{
				this.targetX=vec.x;
				// Y and Z are stored crosswise, and startExecuting passes them crosswise again, so
				// tryMoveTo receives x, y, z in order.
				this.targetZ=vec.y;
				this.targetY=vec.z;
				return true;
			}
		}
	}
	
	public WanderRandomTask(EntityCreature a, double a1)
	{
		this.entity=a;
		this.speed=a1;
		this.world=a.world;
		this.setMutexFlags(1);
	}
	
	@Override
	public void startExecuting()
	{
		this.entity.getNavigator().tryMoveTo(this.targetX, this.targetZ, this.targetY, this.speed);
	}
	
	private SpawnLocation findRandomPosition()
	{
		Random random=this.entity.getRandom();
		BlockPos2 pos=new BlockPos2(this.entity.posX, this.entity.getBoundingBox().minY, this.entity.posZ);
		
		for(int i=0; i<10; ++i)
		{
			// nextInt(20)-10 gives -10..9 horizontally, and nextInt(6)-3 gives -3..2 vertically.
			BlockPos2 pos1=pos.add2(
				random.nextInt(20)-10,
				random.nextInt(6)-3,
				random.nextInt(20)-10);
			
			if(!this.world.isAirBlock(pos1)&&this.entity.getBlockPathWeight(pos1)<0.0F)
				return new SpawnLocation(pos1.getX(), pos1.getY(), pos1.getZ());
		}
		
		// Ten misses return null, which makes shouldExecute fail.
		return null;
	}
	
	@Override
	public boolean continueExecuting()
	{
		return !this.entity.getNavigator().isPathDone();
	}
}
