/*
 * Structure-pattern predicate that accepts a PositionedState holding a skull block whose cached
 * tile entity is a SkullTileEntity of type 1.
 */
package unnamed;

import com.google.common.base.Predicate;

final class SkullPatternPredicate implements Predicate {
	public boolean matchesSkullPattern(PositionedState positionedState) {
		return positionedState.getState().getBlock() == Blocks2.skull && positionedState.getCached() instanceof SkullTileEntity && ((SkullTileEntity)positionedState.getCached()).getSkullType() == 1;
	}

	@Override
	public boolean apply(Object object) {
		// The cast is unchecked, so an argument that is not a PositionedState throws
		// ClassCastException.
		return matchesSkullPattern((PositionedState)object);
	}
}
