/*
 * A target task that gives an iron golem an attack target from its village. It takes the village's
 * closest aggressor. If that one cannot be attacked, there is a 1-in-20 chance per check of trying
 * the village's nearest reputable player instead. The chosen entity becomes the golem's attack
 * target in startExecuting.
 */
package unnamed;

public class AiHarvestTask extends TargetGoal
{
    EntityIronGolem owner;
    EntityLivingBase2 target;

    @Override
    public void startExecuting()
    {
        this.owner.setAttackTarget(this.target);
        super.startExecuting();
    }

    @Override
    public boolean shouldExecute()
    {
        Village2 village = this.owner.getVillage();

        if (village == null)
        {
            return false;
        }
        else
        {
            this.target = village.getClosestAggressor(this.owner);

            if (!this.canAttackTarget(this.target, false))
            {
                // A failed aggressor check tries the fallback only on a roll of 0 out of 20. On
                // the other 19 rolls the task does not start.
                if (this.mob.getRandom().nextInt(20) == 0)
                {
                    this.target = village.getNearestReputablePlayer(this.owner);
                    return this.canAttackTarget(this.target, false);
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return true;
            }
        }
    }

    public AiHarvestTask(EntityIronGolem owner)
    {
        super(owner, false, true);
        this.owner = owner;
        this.setMutexFlags(1);
    }
}
