/*
 * Property over a chosen subset of an enum's constants, each addressed by its serialized name. The
 * static factories all end in create: createAll takes every constant, createFiltered keeps the
 * constants that pass a predicate, and createFromArray takes an explicit list. The constructor
 * copies the constants into an immutable set and indexes them by serialized name, rejecting name
 * clashes.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.pelroza.client.dev.event.Event;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.optifine.RangeListInt;
import net.minecraft.optifine.ReflectorForge;

public class EnumProperty extends AbstractProperty {
	private final ImmutableSet values;
	/**
	 * Maps each serialized name to its constant; only the constructor fills it.
	 */
	private final Map valuesByName = Maps.newHashMap();

	public static EnumProperty createAll(final String name,
			final Class valueClass) {

		return createFiltered(name, valueClass,
				Predicates.alwaysTrue());
	}

	public static EnumProperty createFromArray(final String name,
			final Class valueClass, final Enum... arrayConstants) {

		return create(name, valueClass, Lists.newArrayList(arrayConstants));
	}

	protected EnumProperty(final String name, final Class valueClass,
			final Collection collectionConstants) {

		super(name, valueClass);

		// The set is copied before the loop, so a constant listed twice collapses to one entry
		// here. It still trips the name-clash check below on its second pass.
		this.values = ImmutableSet.copyOf(collectionConstants);
		final Iterator iterator = collectionConstants.iterator();

		while (iterator.hasNext()) {
			final Enum enumConstant = (Enum) iterator.next();
			// Every constant must implement SerializableName, or this cast throws
			// ClassCastException.
			final String customName = ((SerializableName) enumConstant).getSerializedName();

			// Two constants that share a serialized name abort construction with
			// IllegalArgumentException, which keeps the name-to-constant mapping one-to-one.
			if (this.valuesByName.containsKey(customName)) {
				throw new IllegalArgumentException(
						RangeListInt.e(
								EntityAIBase.e("")) + customName
								+ ReflectorForge.H(Event.revealText("")));
			}

			this.valuesByName.put(customName, enumConstant);
		}
	}

	@Override
	public Collection getAllowedValues() {
		return this.values;
	}

	@Override
	public String nameOf(final Comparable comparable) {
		return this.nameOfValue((Enum) comparable);
	}

	public String nameOfValue(final Enum value) {
		return ((SerializableName) value).getSerializedName();
	}

	public static EnumProperty createFiltered(
			final String name, final Class valueClass,
			final Predicate predicate) {

		// valueClass must be an enum type for getEnumConstants to yield constants. The filtered
		// collection is a live view, so the predicate runs when the constructor iterates it.
		return create(name, valueClass,
				Collections2.filter(Lists.newArrayList(valueClass
						.getEnumConstants()), predicate));
	}

	public static EnumProperty create(final String name,
			final Class valueClass, final Collection collectionConstants) {

		return new EnumProperty(name, valueClass, collectionConstants);
	}
}
