/*
 * Keeps a slime in water or lava moving at speed 1.2 and lets its navigator path through water.
 */
package unnamed;

class SlimeFloatGoal extends AiTaskBase
{
    private Slime slime;
    public SlimeFloatGoal(Slime par1EntitySlime)
    {
        this.slime = par1EntitySlime;
        this.setMutexFlags(5);
        ((GroundPathNavigator)par1EntitySlime.getNavigator()).setCanSwim(true);
    }

    @Override
    public boolean shouldExecute()
    {
        return this.slime.isInWater() || this.slime.isInLava();
    }

    /**
     * Updates the task
     */
    @Override
    public void updateTask()
    {
        if (this.slime.getRandom().nextFloat() < 0.8F)
        {
            // The body angle update runs on about 80% of ticks.
            this.slime.getBodyHelper().updateRenderAngles();
        }

        ((SlimeMoveHelper)this.slime.getMoveHelper()).setSpeed(1.2D);
    }
}
