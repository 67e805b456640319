/*
 * Drives the mob's creeper state from its vehicle. The task starts when the state is already
 * positive or the vehicle is within 3 blocks. startExecuting stops navigation and captures the
 * vehicle as the target. On each tick, updateTask sets the state to 1 only while the target
 * exists, is within 7 blocks, and is visible; otherwise it sets -1.
 */
package unnamed;

public class AiMoveToTargetTask extends AiTaskBase
{
    EntityMobOwner owner;
    EntityLivingBase2 target;

    @Override
    public void updateTask()
    {
        if (this.target == null)
        {
            this.owner.setCreeperState(-1);
        }
        else if (this.owner.getDistanceSqToEntity(this.target) > 49.0D)
        {
            this.owner.setCreeperState(-1);
        }
        else if (!this.owner.getLookController().canSee(this.target))
        {
            this.owner.setCreeperState(-1);
        }
        else
        {
            this.owner.setCreeperState(1);
        }
    }

    @Override
    public void startExecuting()
    {
        this.owner.getNavigator().stop();
        this.target = this.owner.getVehicle();
    }

    @Override
    public void resetTask()
    {
        this.target = null;
    }

    @Override
    public boolean shouldExecute()
    {
        EntityLivingBase2 targetEntity = this.owner.getVehicle();
        // 9.0 is a squared distance, which means 3 blocks. A positive state alone also starts the
        // task, even with no vehicle.
        return this.owner.getCreeperState() > 0 || targetEntity != null && this.owner.getDistanceSqToEntity(targetEntity) < 9.0D;
    }

    public AiMoveToTargetTask(EntityMobOwner owner)
    {
        this.owner = owner;
        this.setMutexFlags(1);
    }
}
