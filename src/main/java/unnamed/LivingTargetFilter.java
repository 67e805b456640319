/*
 * Guava predicate that accepts only living entities whose creature attribute is not UNDEAD; apply
 * first casts its argument to Entity2.
 */
package unnamed;

import com.google.common.base.Predicate;

final class LivingTargetFilter implements Predicate
{
    @Override
    public boolean apply(final Object input)
    {
        return this.isValidTarget((Entity2)input);
    }

    public boolean isValidTarget(final Entity2 entity)
    {
        return entity instanceof EntityLivingBase2 && ((EntityLivingBase2)entity).getCreatureAttribute() != CreatureAttribute.UNDEAD;
    }
}
