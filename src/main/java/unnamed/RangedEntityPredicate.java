/*
 * Guava predicate that accepts only ServerPlayer entities whose foodLevel lies within minValue to
 * maxValue inclusive; a bound of -1 or lower switches that side's check off.
 */
package unnamed;

import com.google.common.base.Predicate;

final class RangedEntityPredicate implements Predicate
{
    final int minValue;
    final int maxValue;

    RangedEntityPredicate(int lower, int upper)
    {
        this.minValue = lower;
        this.maxValue = upper;
    }

    public boolean matches(Entity2 entity2)
    {
        if (!(entity2 instanceof ServerPlayer))
        {
            return false;
        }
        else
        {
            ServerPlayer entityplayer = (ServerPlayer)entity2;
            // E.g. with bounds 5 and -1, food 3 fails the lower bound, while food 12 passes
            // because the upper check is off.
            return this.minValue > -1 && entityplayer.foodLevel < this.minValue ? false : this.maxValue <= -1
                    || entityplayer.foodLevel <= this.maxValue;
        }
    }

    @Override
    public boolean apply(Object object)
    {
        return this.matches((Entity2)object);
    }
}
