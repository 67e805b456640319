/*
 * Brings a creature back toward its home position when it is not at home. shouldExecute picks a
 * random point toward home within 16 horizontally and 7 vertically. startExecuting walks there,
 * and the goal runs until the path is done. Flag 1 lets it run beside goals using only other bits.
 */
package unnamed;

public class WanderGoal2 extends AiTaskBase
{
    private EntityCreature mob;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speed;

    public WanderGoal2(EntityCreature creatureIn, double speedIn)
    {
        this.mob = creatureIn;
        this.speed = speedIn;
        this.setMutexFlags(1);
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    @Override
    public boolean shouldExecute()
    {
        if (this.mob.isAtHome())
        {
            return false;
        }
        else
        {
            BlockPos2 blockpos = this.mob.getHomePosition();
            SpawnLocation spot = RandomPosFinder.findRandomPosTowards(this.mob, 16, 7, new SpawnLocation((double)blockpos.getX(), (double)blockpos.getY(), (double)blockpos.getZ()));

            // With no reachable spot the goal simply does not start; the selector asks again on
            // its next full pass.
            if (spot == null)
            {
                return false;
            }
            else
            {
                this.targetX = spot.x;
                this.targetY = spot.y;
                this.targetZ = spot.z;
                return true;
            }
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void startExecuting()
    {
        this.mob.getNavigator().tryMoveTo(this.targetX, this.targetY, this.targetZ, this.speed);
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
    public boolean continueExecuting()
    {
        return !this.mob.getNavigator().isPathDone();
    }
}
