/*
 * Wanders by pointing the slime in a random direction that it keeps for 40 to 99 ticks, but only
 * while getVehicle returns null and the slime is on the ground or in liquid.
 */
package unnamed;

class SlimeRandomDirectionGoal extends AiTaskBase
{
    private Slime slime;
    private float yaw;
    private int changeTimer;
    public SlimeRandomDirectionGoal(Slime par1EntitySlime)
    {
        this.slime = par1EntitySlime;
        this.setMutexFlags(2);
    }

    @Override
    public boolean shouldExecute()
    {
        return this.slime.getVehicle() == null && (this.slime.onGround || this.slime.isInWater() || this.slime.isInLava());
    }

    /**
     * Updates the task
     */
    @Override
    public void updateTask()
    {
        // The timer starts at zero, so the first tick picks a heading at once.
        if (--this.changeTimer <= 0)
        {
            this.changeTimer = 40 + this.slime.getRandom().nextInt(60);
            this.yaw = (float)this.slime.getRandom().nextInt(360);
        }

        ((SlimeMoveHelper)this.slime.getMoveHelper()).setDirection(this.yaw, false);
    }
}
