/*
 * Restricts BlockTripwireHook's ATTACHED_PROPERTY to flat rail directions by rejecting the four
 * ASCENDING_* values; apply casts its argument to EnumRailDirection.
 */
package unnamed;

import com.google.common.base.Predicate;

final class TripwireStatePredicate implements Predicate
{
    public boolean isValidState(EnumRailDirection enumraildirection)
    {
        return enumraildirection != EnumRailDirection.ASCENDING_EAST && enumraildirection != EnumRailDirection.ASCENDING_WEST && enumraildirection != EnumRailDirection.ASCENDING_NORTH && enumraildirection != EnumRailDirection.ASCENDING_SOUTH;
    }

    @Override
    public boolean apply(Object object)
    {
        return isValidState((EnumRailDirection)object);
    }
}
