/*
 * For a saddled mount that has an owner, targets the entity returned by the owner's
 * getLastAttacker. It acts once per new getLastAttackerTime value, and only if canAttackTarget and
 * the mount's canAttachPassenger both accept that entity.
 */
package unnamed;

public class OwnerHurtTargetGoal extends TargetGoal
{
    EntityLivingBase2 target;
    TameableMount owner;
    /**
     * The time value already acted on, so the same event is not targeted twice.
     */
    private int lastHurtTime;

    @Override
    public boolean shouldExecute()
    {
        if (!this.owner.isSaddled())
        {
            return false;
        }
        else
        {
            EntityLivingBase2 ownerEntity;

            if ((ownerEntity = this.owner.getOwnerEntity()) == null)
            {
                return false;
            }
            else
            {
                this.target = ownerEntity.getLastAttacker();
                // The time comparison runs first. A null last attacker then fails inside
                // canAttackTarget.
                return ownerEntity.getLastAttackerTime() != this.lastHurtTime && this.canAttackTarget(this.target, false) && this.owner.canAttachPassenger(this.target, ownerEntity);
            }
        }
    }

    @Override
    public void startExecuting()
    {
        this.mob.setVehicle(target);
        EntityLivingBase2 ownerEntity;

        if ((ownerEntity = this.owner.getOwnerEntity()) != null)
        {
            // Recorded only if the owner is still present.
            this.lastHurtTime = ownerEntity.getLastAttackerTime();
        }

        super.startExecuting();
    }

    public OwnerHurtTargetGoal(TameableMount owner)
    {
        super(owner, false);
        this.owner = owner;
        this.setMutexFlags(1);
    }
}
