/*
 * For a saddled mount that has an owner, targets the entity returned by the owner's getLastTarget.
 * It acts once per new getLastAttackedTick value, and only if canAttackTarget and the mount's
 * canAttachPassenger both accept that entity.
 */
package unnamed;

public class OwnerRevengeTargetGoal extends TargetGoal
{
    EntityLivingBase2 target;
    /**
     * The getLastAttackedTick value already acted on; shouldExecute waits for it to change.
     */
    private int lastRevengeTime;
    TameableMount owner;

    @Override
    public void startExecuting()
    {
        this.mob.setVehicle(target);
        EntityLivingBase2 ownerEntity;

        if ((ownerEntity = this.owner.getOwnerEntity()) != null)
        {
            this.lastRevengeTime = ownerEntity.getLastAttackedTick();
        }

        super.startExecuting();
    }

    public OwnerRevengeTargetGoal(TameableMount owner)
    {
        super(owner, false);
        this.owner = owner;
        this.setMutexFlags(1);
    }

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
                this.target = ownerEntity.getLastTarget();
                // The tick comparison runs first. A null target then fails inside canAttackTarget.
                return ownerEntity.getLastAttackedTick() != this.lastRevengeTime && this.canAttackTarget(this.target, false) && this.owner.canAttachPassenger(this.target, ownerEntity);
            }
        }
    }
}
