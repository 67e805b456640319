/*
 * Orders Property2 objects by name in String natural order. StateDefinition sorts its properties
 * with it, which makes the property order, and with it the state order, depend only on the names.
 */
package unnamed;

import java.util.Comparator;

class PropertyNameComparator implements Comparator {
	@Override
	public int compare(Object first, Object second) {
		// Both arguments must be Property2, otherwise the cast throws ClassCastException.
		return PropertyNameComparator.this
				.compareByName((Property2) first, (Property2) second);
	}

	final StateDefinition owner;

	public int compareByName(Property2 first, Property2 second) {
		return first.getName().compareTo(second.getName());
	}

	PropertyNameComparator(StateDefinition owner) {
		this.owner = owner;
	}
}
