/*
 * Accepts non-null entities whose getFacing equals the stored facing; BlockRepeater.getItemFrame
 * uses it to pick item frames facing the same way as the repeater.
 */
package unnamed;

import com.google.common.base.Predicate;

class RepeaterEntityPredicate implements Predicate
{

    final BlockRepeater repeater;
    final EnumFacing2 facing;

    public boolean matches(Entity2 entity)
    {
        // A null entity is rejected before its facing is read.
        if (entity != null && entity.getFacing() == facing)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    RepeaterEntityPredicate(BlockRepeater repeater, EnumFacing2 facing)
    {
        this.repeater = repeater;
        this.facing = facing;
    }

    @Override
    public boolean apply(Object object)
    {
        return matches((Entity2)object);
    }
}
