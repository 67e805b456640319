/*
 * Contract that each block-state property meets: a name, a value class, its allowed values and a
 * text form for a value.
 */
package unnamed;

import java.util.Collection;

public interface Property2 {
	Class getValueClass();

	String nameOf(Comparable value);

	String getName();

	Collection getAllowedValues();
}
