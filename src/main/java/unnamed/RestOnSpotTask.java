package unnamed;

public class RestOnSpotTask extends AiTaskBase
{
	private EquippedCreature entity;
	
	@Override
	public void updateTask()
	{
		if(this.entity.getRandom().nextFloat()<0.8F)
			this.entity.getBodyHelper().update();
	}
	
	public RestOnSpotTask(EquippedCreature a)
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
