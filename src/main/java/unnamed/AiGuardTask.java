/*
 * A sit-style task for a tameable mount. It runs only when the mount is saddled, out of water, and
 * has its sitting field set. If the mount has no owner, the task always runs. An owner within 12
 * blocks who has a last target blocks the task. Otherwise the enabled flag decides. startExecuting
 * stops navigation and marks the mount tamed, and resetTask clears that mark.
 */
package unnamed;

public class AiGuardTask extends AiTaskBase
{
    /**
     * setSitting and setShouldSit both only write the enabled flag.
     */
    public void setSitting(boolean sitting) { this.setEnabled(sitting); }
    private boolean enabled;
    private TameableMount entity;

    @Override
    public boolean shouldExecute()
    {
        if (!this.entity.isSaddled())
        {
            return false;
        }

        if (this.entity.isInWater())
        {
            return false;
        }

        if (!this.entity.sitting)
        {
            return false;
        }

        EntityLivingBase2 targetEntity = this.entity.getOwnerEntity();

        if (targetEntity == null)
        {
            return true;
        }

        // 144.0 is a squared distance, which means 12 blocks.
        if (this.entity.getDistanceSqToEntity(targetEntity) < 144.0D && targetEntity.getLastTarget() != null)
        {
            return false;
        }

        return this.enabled;
    }

    @Override
    public void resetTask()
    {
        this.entity.setTamed(false);
    }

    public AiGuardTask(TameableMount entity)
    {
        this.entity = entity;
        this.setMutexFlags(5);
    }

    @Override
    public void startExecuting()
    {
        this.entity.getNavigator().stop();
        this.entity.setTamed(true);
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setShouldSit(boolean sitting) { this.setSitting(sitting); }
}
