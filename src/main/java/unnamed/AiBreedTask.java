/*
 * Moves a young villager toward an iron golem whose attack timer is running. Detection happens
 * only on the remote side. startExecuting picks a random tick (0 to 319) and halts the golem.
 * updateTask keeps the villager facing the golem and starts walking toward it when the golem's
 * timer reaches that tick. Once the villager is within 2 blocks of the golem, the golem's
 * attacking flag is cleared and the villager stops. The task lasts while the golem's timer stays
 * positive, and resetTask drops the golem.
 */
package unnamed;

import java.util.List;

public class AiBreedTask extends AiTaskBase
{
    private TradingVillager owner;
    private int cooldown;
    private EntityIronGolem mate;
    private boolean reachedMate;

    @Override
    public boolean shouldExecute()
    {
        // A non-negative age means an adult, and only children run this task.
        if (this.owner.getAge() >= 0)
        {
            return false;
        }
        else if (!this.owner.world.isRemote())
        {
            return false;
        }
        else
        {
            // The search box is the villager's bounds grown 6 blocks horizontally and 2 blocks
            // vertically. The first golem in list order with a positive attack timer is taken.
            List<EntityIronGolem> list = this.owner.world.<EntityIronGolem>getEntitiesWithinAABB(EntityIronGolem.class, this.owner.getBoundingBox().expand(6.0D, 2.0D, 6.0D));

            if (list.isEmpty())
            {
                return false;
            }
            else
            {
                for (EntityIronGolem golem : list)
                {
                    if (golem.getAttackTimer() > 0)
                    {
                        this.mate = golem;
                        break;
                    }
                }

                return this.mate != null;
            }
        }
    }

    @Override
    public void updateTask()
    {
        this.owner.getLookHelper().faceEntity(this.mate, 30.0F, 30.0F);

        // Movement starts only on the exact tick where the golem's timer equals the random
        // cooldown. Any other timer value leaves the villager standing.
        if (this.mate.getAttackTimer() == this.cooldown)
        {
            this.owner.getNavigator().tryMoveToEntity(this.mate, 0.5D);
            this.reachedMate = true;
        }

        // A squared distance of 4.0 means 2 blocks. The reachedMate flag keeps this from firing
        // before the villager has been sent walking.
        if (this.reachedMate && this.owner.getDistanceSqToEntity(this.mate) < 4.0D)
        {
            this.mate.setAttacking(false);
            this.owner.getNavigator().stop();
        }
    }

    public AiBreedTask(TradingVillager owner)
    {
        this.owner = owner;
        this.setMutexFlags(3);
    }

    @Override
    public void startExecuting()
    {
        this.cooldown = this.owner.getRandom().nextInt(320);
        this.reachedMate = false;
        this.mate.getNavigator().stop();
    }

    @Override
    public boolean continueExecuting()
    {
        return this.mate.getAttackTimer() > 0;
    }

    @Override
    public void resetTask()
    {
        this.mate = null;
        this.owner.getNavigator().stop();
    }
}
