/*
 * Runs while the mob is in water or lava, calling the body helper's update on about 80% of ticks;
 * the constructor also turns on swimming in the mob's ground navigator.
 */
package unnamed;

public class RestOnSpotTask extends AiTaskBase
{
	private EntityLivingBase3 entity;
	
	@Override
	public void updateTask()
	{
		if(this.entity.getRandom().nextFloat()<0.8F)
			this.entity.getBodyHelper().update();
	}
	
	public RestOnSpotTask(EntityLivingBase3 a)
	{
		this.entity=a;
		this.setMutexFlags(4);
		((GroundPathNavigator)a.getNavigator()).setCanSwim(true);
	}
	
	@Override
	public boolean shouldExecute()
	{
		return this.entity.isInWater()||this.entity.isInLava();
	}
}
