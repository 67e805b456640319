/*
 * Enum property fixed to EnumFacing2 that offers every direction or only those passing a filter.
 * Every factory ends in createFromList, which hands the collection to the EnumProperty
 * constructor.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;

public class FacingProperty extends EnumProperty {
	public static FacingProperty createFromEnumFiltered(final String name,
			final Predicate valueFilter) {

		return createFromList(name,
				Collections2.filter(
						Lists.newArrayList(
								EnumFacing2.values()),
						valueFilter));
	}

	protected FacingProperty(final String name, final Collection allowedValues) {
		// The value class is always EnumFacing2, so equals treats two facing properties with the
		// same name as equal, whichever directions they allow.
		super(name, EnumFacing2.class, allowedValues);
	}

	public static FacingProperty createFromList(final String name, final Collection allowedValues) {
		return new FacingProperty(name, allowedValues);
	}

	public static FacingProperty createDefault(final String name) {
		return createFromEnumFiltered(name, Predicates.alwaysTrue());
	}
}
