/*
 * Property whose allowed values are exactly true and false; each value is written out through
 * Boolean.toString.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class BooleanProperty extends AbstractProperty {
	private final ImmutableSet allowedValues;

	protected BooleanProperty(final String name) {
		super(name, Boolean.class);
		// A Guava ImmutableSet keeps insertion order, so the allowed values iterate as true, then
		// false.
		this.allowedValues = ImmutableSet.of(true, false);
	}

	@Override
	public Collection getAllowedValues() {
		return this.allowedValues;
	}

	public static BooleanProperty create(final String name) {
		return new BooleanProperty(name);
	}

	@Override
	public String nameOf(final Comparable comparable) {
		return this.stringOf((Boolean) comparable);
	}

	public String stringOf(final Boolean value) {
		return value.toString();
	}
}
