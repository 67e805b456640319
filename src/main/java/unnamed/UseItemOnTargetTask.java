/*
 * Makes a wolf show interest in the nearest player within distance who is holding a bone (untamed
 * wolves only) or a breeding item, looking at the player's eyes for 40 to 79 ticks. The run ends
 * early if the player dies, leaves range or stops holding such an item. Interest is set on start
 * and cleared on reset.
 */
package unnamed;

public class UseItemOnTargetTask extends AiTaskBase
{
	private World world;
	private Wolf entity;
	private PlayerEntity target;
	private int useTimer;
	private float distance;
	
	public UseItemOnTargetTask(Wolf a, float distance)
	{
		this.entity=a;
		this.world=a.world;
		this.distance=distance;
		this.setMutexFlags(2);
	}
	
	@Override
	public boolean continueExecuting()
	{
		if(!this.target.isEntityAlive())
			return false;
		// Squared distances are compared; for example, a distance of 8 allows up to 64.
		if(this.entity.getDistanceSqToEntity(this.target)>(double)(this.distance*this.distance))
            return false;
        else
            return this.useTimer>0&&this.canUseItem(this.target);
	}
	
	@Override
	public void resetTask()
	{
		this.entity.setInterested(false);
		this.target=null;
	}
	
	/**
	 * An empty hand never qualifies; a tamed wolf ignores bones unless isBreedingItem accepts
	 * them.
	 */
	private boolean canUseItem(PlayerEntity a)
	{
		ItemStack2 stack;
		
		if((stack=a.inventory.getCurrentItem())==null)
			return false;
		if(!this.entity.isTamed()&&stack.getItem()==RegistryEntries.bone)
			return true;
		else
			return this.entity.isBreedingItem(stack);
	}
	
	@Override
	public void startExecuting()
	{
		this.entity.setInterested(true);
		// nextInt(40) yields 0..39, so the timer runs 40 to 79 ticks.
		this.useTimer=40+this.entity.getRandom().nextInt(40);
	}
	
	@Override
	public void updateTask()
	{
		this.entity.getLookHelper().setLookPosition(
			this.target.posX, this.target.posY+this.target.getEyeHeight(),
			this.target.posZ, 10.0F, this.entity.getTalkInterval());
		--this.useTimer;
	}
	
	@Override
	public boolean shouldExecute()
	{
		this.target=this.world.getClosestPlayerToEntity(this.entity, this.distance);
		if(this.target==null)
			return false;
		return this.canUseItem(this.target);
	}
}
