/*
 * Each shouldExecute rolls against chance. When targetClass is PlayerEntity it then picks the
 * closest player within maxDistance; otherwise it picks the nearest targetClass entity in a box
 * that reaches maxDistance horizontally and 3 vertically. startExecuting sets a 40-to-79-tick
 * timer. updateTask faces the target's eye height and counts the timer down. continueExecuting
 * stops when the target dies, moves beyond maxDistance, or the timer reaches 0.
 */
package unnamed;

/**
 * Makes the mob look at a nearby entity of the given class for a short while.
 */
public class NearestTargetGoal extends AiTaskBase {
	private int ticksLeft;
	protected EntityLivingBase3 mob;

	protected Entity2 target;

    protected float maxDistance;
	private float chance;

	protected Class targetClass;
	
	@Override
	public void resetTask() {
		this.target = null;
	}
	
	@Override
	public void updateTask() {
		this.mob.getLookHelper().setLookPosition(this.target.posX, this.target.posY + (double)this.target.getEyeHeight(), this.target.posZ, 10.0F, this.mob.getVerticalFaceSpeed());
		--this.ticksLeft;
	}
	
	@Override
	public boolean shouldExecute() {
		// With the default chance of 0.02, about 2% of calls go on to search.
		if(this.mob.getRNG().nextFloat() >= this.chance){
			
			return false;
			
		}else{
			
			if(this.mob.getVehicle() != null){
				
				this.target = this.mob.getVehicle();
				
			}

			if(this.targetClass == PlayerEntity.class){

			this.target = this.mob.worldObj.getClosestPlayerToEntity((Entity2)this.mob, (double)this.maxDistance);

			}else{

			this.target =  this.mob.worldObj.findNearestEntityWithinAABB(this.targetClass, this.mob.getEntityBoundingBox().expand((double)this.maxDistance, 3.0D, (double)this.maxDistance), this.mob);

			}
			
			if(this.target != null){
				
				return true;
				
			}else{
				
				return false;
				
			}
		}
	}
	
	@Override 
	public void startExecuting(){
		// nextInt(40) yields 0 to 39, so the goal lasts 40 to 79 updates.
		this.ticksLeft = 40 + this.mob.getRNG().nextInt(40);
	}
	
	public NearestTargetGoal(EntityLivingBase3 mob, Class targetClass, float maxDistance, float chance){
		this.mob = mob;
		this.targetClass = targetClass;
		this.maxDistance = maxDistance;
		this.chance = chance;
		// Flag 2 lets this goal run beside goals that use only bit 1, such as movement goals.
		this.setMutexFlags(2);
	}

    @Override
    public boolean continueExecuting() {

        if (!this.target.isEntityAlive()){

        	return false;

        }else if (this.mob.getDistanceSqToEntity(this.target) > (double)(this.maxDistance * this.maxDistance)){

        	return false;

        }else if(this.ticksLeft > 0){

            return true;

        }

        return false;

    }

	public NearestTargetGoal(EntityLivingBase3 mob, Class targetClass, float maxDistance){
		this.mob = mob;
		this.targetClass = targetClass;
		this.maxDistance = maxDistance;
		this.chance = 0.02F;
		this.setMutexFlags(2);
	}

}
