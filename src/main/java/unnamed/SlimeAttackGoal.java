/*
 * Keeps the slime facing and hopping toward the entity returned by getVehicle for as long as that
 * entity lives, with a time limit. Each tick it hands the current yaw to SlimeMoveHelper and marks
 * the hop as aggressive when the slime can deal damage.
 */
package unnamed;

class SlimeAttackGoal extends AiTaskBase
{
    private Slime slime;
    private int attackTimer;
    public SlimeAttackGoal(Slime par1EntitySlime)
    {
        this.slime = par1EntitySlime;
        // Mutex 2 keeps it from running alongside SlimeRandomDirectionGoal, which uses the same
        // flag.
        setMutexFlags(2);
    }

    @Override
    public boolean shouldExecute()
    {
        EntityLivingBase2 entitylivingbase = this.slime.getVehicle();

        if (entitylivingbase == null)
        {
            return false;
        }
        else if (!entitylivingbase.isEntityAlive())
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void startExecuting()
    {
        // Gives up after 300 ticks even if the entity is still alive.
        this.attackTimer = 300;
        super.startExecuting();
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
    public boolean continueExecuting()
    {
        EntityLivingBase2 entitylivingbase = this.slime.getVehicle();

        if (entitylivingbase == null)
        {
            return false;
        }
        else if (!entitylivingbase.isEntityAlive())
        {
            return false;
        }
        else
        {
            // Counts down once per check and stops when the count reaches zero.
            return --this.attackTimer > 0;
        }
    }

    /**
     * Updates the task
     */
    @Override
    public void updateTask()
    {
        this.slime.faceEntity(this.slime.getVehicle(), 10.0F, 10.0F);
        ((SlimeMoveHelper)this.slime.getMoveHelper()).setDirection(this.slime.rotationYaw, this.slime.canDamagePlayer());
    }
}
