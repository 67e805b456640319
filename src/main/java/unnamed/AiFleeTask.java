/*
 * Keeps a villager standing still while a player uses its trade screen. shouldExecute needs all of
 * the following: the villager is alive, out of water, has canFlee set, and is not already trading.
 * It also needs a customer within 4 blocks whose open screen is a Menu. startExecuting stops
 * navigation, and resetTask clears the customer when the task ends.
 */
package unnamed;

public class AiFleeTask extends AiTaskBase
{
    private TradingVillager owner;

    @Override
    public void startExecuting()
    {
        this.owner.getNavigator().stop();
    }

    public AiFleeTask(TradingVillager owner)
    {
        this.owner = owner;
        // Mutex flags 5 let this task block other tasks that claim overlapping flag bits.
        this.setMutexFlags(5);
    }

    @Override
    public boolean shouldExecute()
    {
        if (!this.owner.isEntityAlive())
        {
            return false;
        }
        else if (this.owner.isInWater())
        {
            return false;
        }
        else if (!this.owner.canFlee)
        {
            return false;
        }
        else if (this.owner.isTrading)
        {
            return false;
        }
        else
        {
            PlayerEntity entitylivingbase = this.owner.getCustomer();

            if (entitylivingbase == null)
            {
                return false;
            }
            else if (this.owner.getDistanceSqToEntity(entitylivingbase) > 16.0D)
            {
                return false;
            }
            else
            {
                return entitylivingbase.activeWatcher instanceof Menu;
            }
        }
    }

    @Override
    public void resetTask()
    {
        this.owner.setCustomer((PlayerEntity) null);
    }
}
