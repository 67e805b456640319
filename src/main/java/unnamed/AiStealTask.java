/*
 * Lets a mount that is not yet rideable buck off its rider. shouldExecute needs a rider and a
 * random position from RandomPosFinder with the values 5 and 4. startExecuting sends the mount
 * there at the given speed. The task lasts while the path is unfinished and a rider remains. Each
 * tick there is a 1-in-50 roll to either tame the mount to a player rider or throw the rider off.
 */
package unnamed;

public class AiStealTask extends AiTaskBase
{
    private EntityCat entity;
    private double speed;
    private double targetX;
    private double targetY;
    private double targetZ;

    @Override
    public boolean continueExecuting()
    {
        return !this.entity.getNavigator().isPathDone() && this.entity.riddenByEntity != null;
    }

    public AiStealTask(EntityCat entity, double speed)
    {
        this.entity = entity;
        this.speed = speed;
        this.setMutexFlags(1);
    }

    @Override
    public boolean shouldExecute()
    {
        if (!this.entity.isRideable() && this.entity.riddenByEntity != null)
        {
            SpawnLocation target = RandomPosFinder.findRandomPos(this.entity, 5, 4);

            if (target == null)
            {
                return false;
            }
            else
            {
                this.targetX = target.x;
                this.targetY = target.y;
                this.targetZ = target.z;
                return true;
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    public void startExecuting()
    {
        this.entity.getNavigator().tryMoveTo(this.targetX, this.targetY, this.targetZ, this.speed);
    }

    @Override
    public void updateTask()
    {
        if (this.entity.getRandom().nextInt(50) == 0)
        {
            if (this.entity.riddenByEntity instanceof PlayerEntity)
            {
                int i = this.entity.getTemper();
                int j = this.entity.getMaxTemper();

                // Taming succeeds with a chance of temper divided by max temper. For example,
                // temper 20 out of 100 wins when nextInt(100) is below 20, which is a 20% chance.
                // A max of zero or less always fails and avoids calling nextInt(0).
                if (j > 0 && this.entity.getRandom().nextInt(j) < i)
                {
                    this.entity.setOwnerFromPlayer((PlayerEntity) this.entity.riddenByEntity);
                    this.entity.world.setEntityState(this.entity, (byte) 7);
                    return;
                }

                // A failed roll makes the next attempt likelier by adding 5 to temper before the
                // rider is thrown.
                this.entity.increaseTemper(5);
            }

            // Non-player riders reach this point without a taming roll and are always thrown.
            this.entity.riddenByEntity.mountEntity((Entity2) null);
            this.entity.riddenByEntity = null;
            this.entity.playSnortSound();
            this.entity.world.setEntityState(this.entity, (byte) 6);
        }
    }
}
