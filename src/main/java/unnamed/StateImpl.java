/*
 * One immutable block state: a block plus a map from each property to its current value.
 * withProperty and cycleProperty reach other states of the same block through a neighbor table.
 * StateDefinition fills that table once via initNeighbors after creating all states, and
 * withProperty with a changed value needs that call to have run. Equality is identity, which fits
 * because StateDefinition creates one instance per value combination.
 */
package unnamed;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Maps;
import com.google.common.collect.Table;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.realms.RealmsClickableScrolledSelectionList;

import wellevia.client.MultiTexID;

class StateImpl extends AbstractStateHolder {
	/**
	 * Maps property and value to a state; it is null until initNeighbors fills it.
	 */
	private ImmutableTable neighbors;
	private final ImmutableMap values;
	private final Block3 block;

	@Override
	public <T extends Comparable> T getValue(Property2 prop) {
		// An unknown property throws IllegalArgumentException naming the property and the block.
		// Otherwise the stored value is cast to the property's value class.
		if (!this.values.containsKey(prop)) {
			throw new IllegalArgumentException(new StringBuilder()
					.insert(0, ToggleState.decodeLabel(LazyValue.xorDecodeA("")))
					.append(prop).append(MultiTexID.H(
							RealmsClickableScrolledSelectionList.e("")))
					.append(this.block.getNameString()).toString());
		} else {
			return (T) prop.getValueClass().cast(this.values.get(prop));
		}
	}

	@Override
	public ImmutableMap getProperties() {
		return this.values;
	}

	@Override
	public BlockState withProperty(Property2 prop, Comparable comp) {
		if (!this.values.containsKey(prop)) {
			throw new IllegalArgumentException(new StringBuilder()
					.insert(0, ToggleState.decodeLabel(LazyValue.xorDecodeA("")))
					.append(prop).append(MultiTexID.H(
							RealmsClickableScrolledSelectionList.e("")))
					.append(this.block.getNameString()).toString());
		} else if (!prop.getAllowedValues().contains(comp)) {
			throw new IllegalArgumentException(
					new StringBuilder()
							.insert(0,
									ToggleState.decodeLabel(LazyValue
											.xorDecodeA("")))
							.append(prop)
							.append(MultiTexID.H(
									RealmsClickableScrolledSelectionList.e("")))
							.append(comp)
							.append(ToggleState.decodeLabel(
									LazyValue.xorDecodeA("")))
							.append(Block3.blockRegistry.getNameForObject(this.block))
							.append(MultiTexID.H(
									RealmsClickableScrolledSelectionList.e("")))
							.toString());
		} else {
			// The current value is compared by reference: the same object returns this state,
			// anything else the precomputed neighbor.
			return this.values.get(prop) == comp ? this
					: (BlockState) this.neighbors.get(prop, comp);
		}
	}

	@Override
	public int hashCode() {
		// Hashes by the value map, which agrees with identity equals because a state always has
		// the same map.
		return this.values.hashCode();
	}

	@Override
	public Collection getPropertyKeys() {
		return Collections.unmodifiableCollection(this.values.keySet());
	}

	@Override
	public Block3 getBlock() {
		return this.block;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			return false;
		}
	}

	StateImpl(Block3 block, ImmutableMap values) {
		this.block = block;
		this.values = values;
	}

	public void initNeighbors(Map statesByValues) {
		// A second call throws IllegalStateException, so the table is built once.
		if (this.neighbors != null) {
			throw new IllegalStateException();
		} else {
			Table table = HashBasedTable.create();

			for (Iterator keys = this.values.keySet().iterator(); keys.hasNext();) {
				Property2 property = (Property2) keys.next();

				for (Iterator allowed = property.getAllowedValues().iterator(); allowed.hasNext();) {
					Comparable value = (Comparable) allowed.next();
					// The current value is skipped by reference, so each property adds one entry
					// per other allowed value. Four facing values and two open values give 3 + 1 =
					// 4 entries.
					if (value != this.values.get(property)) {
						// Finds the state whose map differs from this one only in property,
						// through the content-based key equality of statesByValues.
						table.put(property, value, statesByValues.get(this.copyWith(property, value)));
					}
				}
			}

			this.neighbors = ImmutableTable.copyOf(table);
		}
	}

	private Map copyWith(Property2 prop, Comparable comp) {
		// Works on a copy so the immutable values map is left untouched; the result serves only as
		// a lookup key.
		Map copy = Maps.newHashMap(this.values);
		copy.put(prop, comp);
		return copy;
	}
}
