/*
 * Picks the closest valid entity of a given type as the owner's attack target. shouldExecute asks
 * the world for entities of targetType inside the owner's bounds, grown by the follow range
 * horizontally and 4 blocks vertically. NearestTargetPredicate filters these entities and
 * DistanceComparator sorts them. The first entity after sorting becomes the target, which
 * startExecuting hands to the owner. continueExecuting checks the owner's vehicle, and the task
 * ends if it is missing, dead, out of follow range, or a creative-mode ServerPlayer.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import net.minecraft.optifine.HttpUtils;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AiNearestTargetTask extends AiTaskBase
{
    private static final Logger LOGGER = LogManager.getLogger();
    EntityLivingBase3 owner;
    private Class targetType;
    /**
     * Shares this task with the predicate, which reads the follow range and owner from it while
     * filtering.
     */
    private final Predicate targetSelector;
    private EntityLivingBase2 target;
    private final DistanceComparator sorter;

    @Override
    public void resetTask()
    {
        this.owner.setAttackTarget((EntityLivingBase2) null);
        super.startExecuting();
    }

    public AiNearestTargetTask(EntityLivingBase3 owner, Class targetType)
    {
        this.owner = owner;
        this.targetType = targetType;

        // For an EntityCreature owner, the constructor only logs a warning and then builds the
        // task as usual.
        if (owner instanceof EntityCreature)
        {
            LOGGER.warn(SlotPair.xorDecodeOdd(HttpUtils.e("")));
        }

        this.targetSelector = new NearestTargetPredicate(this);
        this.sorter = new DistanceComparator(owner);
    }

    @Override
    public boolean continueExecuting()
    {
        EntityLivingBase2 entitylivingbase = this.owner.getVehicle();

        if (entitylivingbase == null)
        {
            return false;
        }
        else if (!entitylivingbase.isEntityAlive())
        {
            return false;
        }
        else
        {
            double d0 = this.getFollowRange();

            // The range is compared in squared form. For example, a follow range of 16 allows a
            // squared distance of up to 256.
            if (this.owner.getDistanceSqToEntity(entitylivingbase) > d0 * d0)
            {
                return false;
            }
            else
            {
                return !(entitylivingbase instanceof ServerPlayer) || !((ServerPlayer) entitylivingbase).interactionManager.isCreative();
            }
        }
    }

    @Override
    public void startExecuting()
    {
        this.owner.setAttackTarget(this.target);
        super.startExecuting();
    }

    protected double getFollowRange()
    {
        AttributeMap iattributeinstance = this.owner.getAttributeInstance(AttributeUtil.FOLLOW_RANGE);
        // Falls back to 16 when the owner has no follow-range attribute.
        return iattributeinstance == null ? 16.0D : iattributeinstance.getTotalValue();
    }

    @Override
    public boolean shouldExecute()
    {
        double d0 = this.getFollowRange();
        List<EntityLivingBase2> list = this.owner.world.<EntityLivingBase2>getEntitiesWithinAABB(this.targetType, this.owner.getBoundingBox().expand(d0, 4.0D, d0), this.targetSelector);
        // Sorting happens before the empty check. That is harmless, because sorting an empty list
        // leaves it empty.
        Collections.sort(list, this.sorter);

        if (list.isEmpty())
        {
            return false;
        }
        else
        {
            this.target = (EntityLivingBase2) list.get(0);
            return true;
        }
    }
}
