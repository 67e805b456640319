/*
 * Matches block states of one block whose property values each pass a test set for that property.
 * forBlock starts from a block's state definition, and whereProperty registers one Predicate per
 * property. apply casts its input to BlockState and runs matchesState, which checks the block
 * first and then runs every registered property test.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Maps;
import com.pelroza.client.dev.utils.FileUtils;

import java.util.Map;
import java.util.Set;

import net.minecraft.world.gen.FlatGeneratorInfo;

public class BlockStatePredicate implements Predicate {
	private final StateDefinition blockState;
	/**
	 * Keyed by property. Registering the same property a second time replaces the earlier test
	 * instead of combining the two.
	 */
	private final Map propertyPredicates;

	@Override
	public boolean apply(final Object object) {
		return this.matchesState((BlockState) object);
	}

	private BlockStatePredicate(final StateDefinition blockStateIn) {
		this.propertyPredicates = Maps.newHashMap();
		this.blockState = blockStateIn;
	}

	public BlockStatePredicate whereProperty(final Property2 property, final Predicate predicate) {
		// Properties that the block's definition does not declare are rejected here, so
		// matchesState can read every key from any state of that block.
		if (!this.blockState.getPropertyCollection().contains(property)) {
			throw new IllegalArgumentException(
					this.blockState + FileUtils.revealString(FlatGeneratorInfo.e("")) + property);
		}
		this.propertyPredicates.put(property, predicate);
		return this;
	}

	public boolean matchesState(final BlockState state) {
		// A null state, or a state of another block, fails before any property test runs. With no
		// properties registered, every state of the block matches.
		if (state == null || !state.getBlock().equals(this.blockState.getBlock())) {
			return false;
		}
		for (final Map.Entry entry : (Set<Map.Entry>) this.propertyPredicates.entrySet()) {
			final Comparable comparable = state.getValue((Property2) entry.getKey());

			if (!((Predicate) entry.getValue()).apply(comparable)) {
				return false;
			}
		}
		return true;
	}

	public static BlockStatePredicate forBlock(final Block3 blockIn) {
		return new BlockStatePredicate(blockIn.getStateDefinition());
	}


	public BlockStatePredicate withProperty(final Property2 property, final Predicate predicate) {
		return this.whereProperty(property, predicate);
	}
}
