/*
 * Builds every state a block can take, one per combination of its properties' allowed values, and
 * links the states so that changing one property is a table lookup. Construction runs in two
 * passes. First, every StateImpl is created and indexed by its value map. Then each state receives
 * that index to fill its neighbor table, which needs the other states to exist already. The
 * resulting list is immutable, and its first entry is the default.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StateDefinition {
	private static final Function NAME_GETTER;
	private final ImmutableList properties;
	private static final Joiner NAME_JOINER;
	private final ImmutableList states;
	private final Block3 block;

	public ImmutableList getStates() {
		return this.states;
	}

	@Override
	public String toString() {
		return Objects.toStringHelper(this).add(LabelCodec.decode(CharScrambler.unscramble("")),
				Block3.blockRegistry.getNameForObject(this.block))
				.add(StringCodec.decode(
						SpawnLocation.decode("")),
						Iterables.transform(this.properties, NAME_GETTER))
				.toString();
	}

	public Collection getPropertyCollection() {
		return this.properties;
	}

	/**
	 * Returns the allowed-values collection of each property, in sorted property order, as input
	 * for the cartesian product.
	 */
	private List getPropertyNames() {
		List allowedValues = Lists.newArrayList();

		for (int index = 0; index < this.properties.size(); ++index) {
			allowedValues.add(((Property2) this.properties.get(index)).getAllowedValues());
		}

		return allowedValues;
	}

	public BlockState getDefaultState() {
		// The first combination of the cartesian product; getBaseState returns this same state.
		return (BlockState) this.states.get(0);
	}

	public Block3 getBlock() {
		return this.block;
	}

	public StateDefinition(Block3 block, Property2... props) {
		this.block = block;
		// Sorts the caller's array in place, so the order depends on names and not on argument
		// order.
		Arrays.sort(props, new PropertyNameComparator(this));
		this.properties = ImmutableList.copyOf(props);
		Map statesByValues = Maps.newLinkedHashMap();
		List stateList = Lists.newArrayList();
		// Properties with 2 and 4 allowed values yield 8 combinations, each a list of values
		// aligned with this.properties.
		Iterator combinations = IterableUtils.cartesianProductOf(this.getPropertyNames()).iterator();

		while (combinations.hasNext()) {
			List values = (List) combinations.next();
			Map valueMap = MapUtils.zip(this.properties, values);
			StateImpl state = new StateImpl(block, ImmutableMap.copyOf(valueMap));
			// Map.equals compares contents, so StateImpl's later lookups with a HashMap copy find
			// this state.
			statesByValues.put(valueMap, state);
			stateList.add(state);
		}

		Iterator stateIterator = stateList.iterator();

		// Neighbors are linked only after every state exists, because initNeighbors looks up the
		// states for all other value combinations.
		while (stateIterator.hasNext()) {
			StateImpl state = (StateImpl) stateIterator.next();
			state.initNeighbors(statesByValues);
		}

		this.states = ImmutableList.copyOf(stateList);
	}

	static {
		NAME_GETTER = new PropertyNameFunction();
		NAME_JOINER = Joiner.on(StringCodec.decode(CharScrambler.unscramble("")));
	}

	public BlockState getBaseState() {
		return this.getDefaultState();
	}
}
