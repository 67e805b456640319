/*
 * Turns on the ground navigator's needs-ground-return setting while the task runs and turns it off
 * in resetTask. The task starts only on the remote side. The owner's navigator must be a
 * GroundPathNavigator, because both hooks cast to it without a check.
 */
package unnamed;

public class AiSitTask extends AiTaskBase
{
    private EntityCreature entity;

    public AiSitTask(EntityCreature entity)
    {
        this.entity = entity;
    }

    @Override
    public void resetTask()
    {
        ((GroundPathNavigator) this.entity.getNavigator()).setNeedsGroundReturn(false);
    }

    @Override
    public void startExecuting()
    {
        ((GroundPathNavigator) this.entity.getNavigator()).setNeedsGroundReturn(true);
    }

    @Override
    public boolean shouldExecute()
    {
        return this.entity.world.isRemote();
    }
}
