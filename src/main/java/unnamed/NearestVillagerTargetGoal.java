/*
 * Makes a trading villager look at its current customer. shouldExecute skips the chance roll and
 * the search and returns true whenever a customer exists. Timing and the stop rules come from
 * NearestTargetGoal, so the customer is dropped beyond 8 blocks.
 */
package unnamed;

public class NearestVillagerTargetGoal extends NearestTargetGoal
{
    private final TradingVillager villager;

    public NearestVillagerTargetGoal(TradingVillager villagerIn)
    {
        super(villagerIn, PlayerEntity.class, 8.0F);
        this.villager = villagerIn;
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    @Override
    public boolean shouldExecute()
    {
        if (this.villager.hasCustomer())
        {
            this.target = this.villager.getCustomer();
            return true;
        }
        else
        {
            return false;
        }
    }
}
