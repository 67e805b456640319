/*
 * Filters candidates for NearestEntityTargetGoal in three steps. An optional caller predicate runs
 * first. Players must then be within a follow range reduced for sneaking and armour. Finally, the
 * goal's canAttackTarget decides, with creative-mode players excluded.
 */
package unnamed;

import com.google.common.base.Predicate;

class NearestEntityPredicate implements Predicate
{
    final NearestEntityTargetGoal owner;
    final Predicate predicate;

    @Override
    public boolean apply(Object candidate)
    {
        return this.isValidTarget((EntityLivingBase2)candidate);
    }

    public boolean isValidTarget(EntityLivingBase2 candidate)
    {
        // A null caller predicate accepts every candidate.
        if (this.predicate != null && !this.predicate.apply(candidate))
        {
            return false;
        }
        else
        {
            if (candidate instanceof PlayerEntity)
            {
                double range = this.owner.getFollowRange();

                if (candidate.isSneaking())
                {
                    // The sneaking and armour factors multiply. Range 16 while sneaking gives
                    // 12.8; with an armour fraction of 0.5 as well, 12.8 * 0.35 = 4.48.
                    range *= 0.800000011920929D;
                }

                if (candidate.hasArmor())
                {
                    float armorFraction;
                    if ((armorFraction = ((PlayerEntity)candidate).getFilledArmorFraction()) < 0.1F)
                    {
                        // Fractions under 0.1 are raised to 0.1, so armour never cuts the range
                        // below 7%: 16 becomes at least 1.12.
                        armorFraction = 0.1F;
                    }

                    range *= (double)(0.7F * armorFraction);
                }

                if (candidate.getDistanceTo(this.owner.mob) > range)
                {
                    return false;
                }
            }

            return this.owner.canAttackTarget(candidate, false);
        }
    }

    NearestEntityPredicate(NearestEntityTargetGoal owner, Predicate predicate)
    {
        this.owner = owner;
        this.predicate = predicate;
    }
}
