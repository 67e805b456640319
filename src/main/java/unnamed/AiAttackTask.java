/*
 * A goal task that holds a ground-navigating creature at a village door. shouldExecute takes the
 * closest door of the nearest village within 16 of the creature, and accepts it when the door's
 * projection of the creature's position is below 2.25. While the task runs, the navigator may
 * neither open nor break doors. updateTask advances the door's counter on each tick, and
 * continueExecuting ends the task once the door reports done or the creature is no longer ahead of
 * it. resetTask turns both door permissions back on.
 */
package unnamed;

public class AiAttackTask extends AiTaskBase
{
    private EntityCreature entity;
    private DirectionalBounds path;

    @Override
    public void resetTask()
    {
        ((GroundPathNavigator) this.entity.getNavigator()).setCanOpenDoors(true);
        ((GroundPathNavigator) this.entity.getNavigator()).setCanBreakDoors(true);
        this.path = null;
    }

    /**
     * Throws for any creature whose navigator is not a GroundPathNavigator, because the reset and
     * start hooks cast to that type without checking.
     */
    public AiAttackTask(EntityCreature entity)
    {
        this.entity = entity;

        if (!(entity.getNavigator() instanceof GroundPathNavigator))
        {
            throw new IllegalArgumentException(SoundAttributes.decodeText(ServerNameCallable.decodeStringForward("")));
        }
    }

    @Override
    public void startExecuting()
    {
        ((GroundPathNavigator) this.entity.getNavigator()).setCanOpenDoors(false);
        ((GroundPathNavigator) this.entity.getNavigator()).setCanBreakDoors(false);
    }

    @Override
    public boolean shouldExecute()
    {
        if (this.entity.world.isRemote())
        {
            return false;
        }

        BlockPos2 pos = new BlockPos2(this.entity);
        Village2 village = this.entity.world.getVillageCollection().getNearestVillage(pos, 16);

        if (village == null)
        {
            return false;
        }

        // The door is stored before the distance test, so a door that fails the 2.25 check still
        // replaces any earlier one.
        this.path = village.getClosestDoor(pos);
        return this.path == null ? false : this.path.getProjection(pos) < 2.25;
    }

    @Override
    public boolean continueExecuting()
    {
        if (this.entity.world.isRemote())
        {
            return false;
        }

        return !this.path.isDone() && this.path.isAhead(new BlockPos2(this.entity));
    }

    @Override
    public void updateTask()
    {
        this.path.incrementCounter();
    }
}
