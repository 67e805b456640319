/*
 * Guava predicate that accepts only EntityCat instances whose isTame() is true; any other entity
 * yields false, and objects that are not Entity2 fail the cast.
 */
package unnamed;

import com.google.common.base.Predicate;

final class ShearedFilterPredicate implements Predicate
{
    public boolean apply(Object object)
    {
        return this.matches((Entity2)object);
    }

    public boolean matches(Entity2 entity)
    {
        if (!(entity instanceof EntityCat))
        {
            return false;
        }
        else
        {
            return ((EntityCat)entity).isTame();
        }
    }
}
