/*
 * Filter for PoweredRail's shape property that admits straight and sloped shapes only.
 */
package unnamed;

import com.google.common.base.Predicate;

final class ShapePredicate implements Predicate
{
    // Curved shapes are not allowed
    public boolean isAllowedShape(EnumRailDirection b)
    {
        return (b != EnumRailDirection.SOUTH_EAST && b != EnumRailDirection.SOUTH_WEST && b != EnumRailDirection.NORTH_EAST && b != EnumRailDirection.NORTH_WEST);
    }

    @Override
    public boolean apply(Object o)
    {
        // The argument is cast to EnumRailDirection, so any other type throws ClassCastException.
        return this.isAllowedShape((EnumRailDirection)o);
    }
}
