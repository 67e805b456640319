/*
 * Filters candidates for NearestAttackableTargetGoal. Non-players are rejected, and players must
 * be within a follow range reduced for sneaking and armour. isSuitableTarget then requires line of
 * sight and excludes creative players. Unlike NearestEntityPredicate, it skips the home-area and
 * reachability checks.
 */
package unnamed;

import com.google.common.base.Predicate;

class TargetPredicate implements Predicate
{
    final NearestAttackableTargetGoal owner;

    public boolean isValidTarget(Entity2 entity)
    {
        if (!(entity instanceof PlayerEntity))
        {
            return false;
        }
        else
        {
            double range = this.owner.getFollowRange();

            if (entity.isSneaking())
            {
                range *= 0.800000011920929D;
            }

            if (entity.hasArmor())
            {
                float armorFraction;
                if ((armorFraction = ((PlayerEntity)entity).getFilledArmorFraction()) < 0.1F)
                {
                    armorFraction = 0.1F;
                }

                // With an armour fraction of 1, range 16 becomes 11.2. Fractions under 0.1 count
                // as 0.1, giving 1.12.
                range *= (double)(0.7F * armorFraction);
            }

            if (entity.getDistanceTo(this.owner.mob) > range)
            {
                return false;
            }
            else
            {
                return TargetGoal.isSuitableTarget(this.owner.mob, (EntityLivingBase2)entity, false, true);
            }
        }
    }

    @Override
    public boolean apply(Object entity)
    {
        return this.isValidTarget((Entity2)entity);
    }

    TargetPredicate(NearestAttackableTargetGoal owner)
    {
        this.owner = owner;
    }
}
