/*
 * Turns a hit on the mob into an attack target and can spread that target to nearby mobs of the
 * same class. The last attacker is taken as the target when the mob's last-attacked tick differs
 * from the one this task last saw. startExecuting records that tick, so the same hit does not
 * start the task again.
 */
package unnamed;

import java.util.List;

public class AiCallForHelpTask extends TargetGoal
{
    /**
     * When true, startExecuting also alerts nearby mobs of the mob's own class.
     */
    private boolean callAllies;
    private int lastRevenge;
    /**
     * Mobs whose exact class is in this list are not alerted. The check uses ==, so subclasses of
     * a listed class still get alerted.
     */
    private final Class[] targetClasses;

    protected void alertAlly(EntityCreature ally, EntityLivingBase2 target)
    {
        ally.setAttackTarget(target);
    }

    @Override
    public boolean shouldExecute()
    {
        return this.mob.getLastAttackedTick() != this.lastRevenge && this.canAttackTarget(this.mob.getLastTarget(), false);
    }

    public AiCallForHelpTask(EntityCreature mob, boolean callAllies, Class... targetClasses)
    {
        super(mob, false);
        this.callAllies = callAllies;
        this.targetClasses = targetClasses;
        this.setMutexFlags(1);
    }

    @Override
    public void startExecuting()
    {
        this.mob.setAttackTarget(this.mob.getLastTarget());
        this.lastRevenge = this.mob.getLastAttackedTick();

        if (this.callAllies)
        {
            double d0 = this.getFollowRange();
            // The box starts as a 1-block cube at the mob's position. It is then grown by the
            // follow range horizontally and 10 blocks vertically. For example, a range of 16 gives
            // a box 33 wide and 21 tall.
            List<EntityCreature> list = this.mob.world.<EntityCreature>getEntitiesWithinAABB(this.mob.getClass(), (new AxisAlignedBB2(this.mob.posX, this.mob.posY, this.mob.posZ, this.mob.posX + 1.0D, this.mob.posY + 1.0D, this.mob.posZ + 1.0D)).expand(d0, 10.0D, d0));

            for (EntityCreature entitylivingbase : list)
            {
                // The mob itself, any mob with a vehicle, and any mob on the same team as the
                // target are skipped.
                if (this.mob != entitylivingbase && entitylivingbase.getVehicle() == null && !entitylivingbase.isOnSameTeam(this.mob.getLastTarget()))
                {
                    boolean flag = false;

                    for (Class oclass : this.targetClasses)
                    {
                        if (entitylivingbase.getClass() == oclass)
                        {
                            flag = true;
                            break;
                        }
                    }

                    if (!flag)
                    {
                        this.alertAlly(entitylivingbase, this.mob.getLastTarget());
                    }
                }
            }
        }

        super.startExecuting();
    }
}
