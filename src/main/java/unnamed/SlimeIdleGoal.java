/*
 * Lowest-priority fallback that always runs and keeps the slime hopping at speed 1.0 by renewing
 * the move helper's speed every tick.
 */
package unnamed;

class SlimeIdleGoal extends AiTaskBase
{
    private Slime slime;
    public SlimeIdleGoal(Slime par1EntitySlime)
    {
        this.slime = par1EntitySlime;
        this.setMutexFlags(5);
    }

    /**
     * Updates the task
     */
    @Override
    public void updateTask()
    {
        ((SlimeMoveHelper)this.slime.getMoveHelper()).setSpeed(1.0D);
    }

    @Override
    public boolean shouldExecute()
    {
        return true;
    }
}
