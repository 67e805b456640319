/*
 * Makes a mob pick the nearest player within its follow range as its target. shouldExecute gathers
 * players in a box around the mob, filters them with TargetPredicate and sorts them with
 * DistanceComparator. startExecuting then hands the stored choice to setVehicle, where
 * continueExecuting reads it back. The target is dropped once it is missing, dead, on the mob's
 * team, beyond follow range, or a server player whose connection reports idle.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NearestAttackableTargetGoal extends AiTaskBase
{
    /**
     * Package-visible so that TargetPredicate can measure distance from it.
     */
    EntityLivingBase3 mob;
    private EntityLivingBase2 target;
    private final DistanceComparator sorter;
    private final Predicate targetSelector;
    private static final Logger LOGGER = LogManager.getLogger();

    protected double getFollowRange()
    {
        AttributeMap attribute;
        // Falls back to 16 blocks when the mob has no follow-range attribute.
        return (attribute = this.mob.getAttributeInstance(AttributeUtil.FOLLOW_RANGE)) == null ? 16.0D : attribute.getTotalValue();
    }

    @Override
    public void startExecuting()
    {
        // Uses the target found by the latest shouldExecute, so that call must come first.
        this.mob.setVehicle(target);
        super.startExecuting();
    }

    @Override
    public void resetTask()
    {
        this.mob.setVehicle((EntityLivingBase2)null);
        super.startExecuting();
    }

    public NearestAttackableTargetGoal(EntityLivingBase3 player)
    {
        this.mob = player;

        if (player instanceof EntityCreature)
        {
            // Warns when given an EntityCreature. The message text is built at run time by the two
            // helper calls.
            LOGGER.warn(ResourcePackEntry.xorTextA(PropertyMap2.decodeKeyedSecond("")));
        }

        this.targetSelector = new TargetPredicate(this);
        this.sorter = new DistanceComparator(player);
    }

    @Override
    public boolean continueExecuting()
    {
        EntityLivingBase2 currentTarget;
        if ((currentTarget = this.mob.getVehicle()) == null)
        {
            return false;
        }
        else if (!currentTarget.isAlive())
        {
            return false;
        }
        else
        {
            AbstractModelKey ownTeam = this.mob.getTeam();
            AbstractModelKey targetTeam = currentTarget.getTeam();

            if (ownTeam != null && targetTeam == ownTeam)
            {
                return false;
            }
            else
            {
                double range = this.getFollowRange();

                // Comparing the squared distance with range squared avoids a square root.
                if (this.mob.getDistanceSqToEntity(currentTarget) > range * range)
                {
                    return false;
                }
                else
                {
                    if (currentTarget instanceof ServerPlayer)
                    {
                        ServerPlayer serverPlayer = (ServerPlayer)currentTarget;

                        if (serverPlayer.connection.isIdle())
                        {
                            return false;
                        }
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public boolean shouldExecute()
    {
        double range = this.getFollowRange();
        List candidates;
        // The box reaches range blocks sideways but only 4 up and down. Its corners lie beyond
        // range, and TargetPredicate then applies the exact distance.
        Collections.sort(candidates = this.mob.world.getEntitiesWithinAABB(PlayerEntity.class, this.mob.getBoundingBox().expand(range, 4.0D, range), this.targetSelector), this.sorter);

        if (candidates.isEmpty())
        {
            return false;
        }
        else
        {
            this.target = (EntityLivingBase2)candidates.get(0);
            return true;
        }
    }
}
