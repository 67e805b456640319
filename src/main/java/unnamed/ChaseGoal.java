/*
 * Launches a mob at the entity returned by getVehicle. It starts only when that entity is between
 * 2 and 4 blocks away (squared 4 to 16), wingPhase is set, and a 1-in-5 roll succeeds.
 * startExecuting adds a horizontal push and sets the vertical motion to speed. The goal then runs
 * until wingPhase is true. Flags 5 cover bits 1 and 4.
 */
package unnamed;

public class ChaseGoal extends AiTaskBase {
	EntityLivingBase3 mob;
	EntityLivingBase2 target;
	float speed;

  public ChaseGoal(EntityLivingBase3 mob, float speed) {
    this.mob = mob;
    this.speed = speed;
    this.setMutexFlags(5);
  }

  @Override
  public boolean continueExecuting(){
    if(!((EntityLivingBase3)this.mob).wingPhase){

      return true;

    }else{

      return false;

    }

  }

	@Override
	public boolean shouldExecute() {

    this.target = this.mob.getVehicle();

    if(this.target == null){

      return false;

    }else{

      double distance = this.mob.getDistanceSqToEntity(this.target);

      if (distance < 4D || distance > 16D) {

        return false;

      }else if(!((EntityLivingBase3)this.mob).wingPhase){

        return false;

      }else if(this.mob.getRNG().nextInt(5) != 0){

        return false;

      }else{

        return true;

      }

    }

	}

  @Override
  public void startExecuting(){

  	double dx = this.target.posX - this.mob.posX;
  	double dz = this.target.posZ - ((EntityLivingBase3)this.mob).posZ;

  	float dist = MathHelper2.sqrtToFloat(dx * dx + dz * dz);
  	// The push is the unit direction times 0.4, plus 20% of the current motion, added on top of
  	// that motion.
  	this.mob.motionX += dx / (double)dist * 0.5D * 0.800000011920929D + this.mob.motionX * 0.20000000298023224D;
	this.mob.motionZ += dz / (double)dist * 0.5D * 0.800000011920929D + this.mob.motionZ * 0.20000000298023224D;
	this.mob.motionY = this.speed;

  }

}
