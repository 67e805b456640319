/*
 * Adapter that applies a block-state predicate to the lazily fetched state of a PositionedState.
 */
package unnamed;

import com.google.common.base.Predicate;

final class PositionedStatePredicate implements Predicate {
	final Predicate predicate;

	public boolean testState(PositionedState state) {
		// A null holder is rejected without calling the wrapped predicate, while an unloaded
		// position passes a null state through to it.
		return state == null ? false
				: this.predicate.apply(state.getState());
	}

	@Override
	public boolean apply(Object state) {
		return this.testState((PositionedState) state);
	}

	PositionedStatePredicate(Predicate pred) {
		this.predicate = pred;
	}
}
