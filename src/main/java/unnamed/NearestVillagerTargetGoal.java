package unnamed;

public class NearestVillagerTargetGoal extends NearestTargetGoal
{
    private final EntityVillager villager;

    public NearestVillagerTargetGoal(EntityVillager villagerIn)
    {
        super(villagerIn, EntityPlayer2.class, 8.0F);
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
