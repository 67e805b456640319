/*
 * Property whose allowed values are the consecutive integers from min to max inclusive. Unlike the
 * base class, its identity includes the allowed set, so equals and hashCode both add that set to
 * the name and value class.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

import net.minecraft.optifine.TextureAnimation;
import net.minecraft.util.ResourceLocation;

public class IntegerProperty extends AbstractProperty {
	private final ImmutableSet allowedValues;

	public String stringOf(final Integer value) {
		return value.toString();
	}

	public static IntegerProperty create(final String name, final int min,
			final int max) {
		return new IntegerProperty(name, min, max);
	}

	@Override
	public int hashCode() {
		// Adds the allowed set to the base hash so that hashCode stays consistent with equals. For
		// example, create(n, 0, 3) and create(n, 0, 7) differ in both.
		return 31 * super.hashCode() + this.allowedValues.hashCode();
	}

	protected IntegerProperty(final String name, final int min, final int max) {
		super(name, Integer.class);

		if (min < 0) {
			throw new IllegalArgumentException(TextureAnimation
					.e(FluidRenderer.decodeString("")) + name
					+ BakedQuad.unscrambleText(ResourceLocation.e("")));
		}
		// Together with the check above, the bounds must satisfy 0 <= min < max, so a range holds
		// at least two values. For example, create(n, 0, 0) or create(n, 2, 1) throws
		// IllegalArgumentException.
		if (max <= min) {
			throw new IllegalArgumentException(TextureAnimation
					.e(FluidRenderer.decodeString("")) + name
					+ BakedQuad.unscrambleText(ResourceLocation.e("")) + min
					+ TextureAnimation
							.e(FluidRenderer.decodeString("")));
		}

		// Fills in min through max inclusive; for example, min 0 and max 3 give {0, 1, 2, 3}.
		final Set values = Sets.newHashSet();
		for (int count = min; count <= max; ++count) {
			values.add(count);
		}

		this.allowedValues = ImmutableSet.copyOf(values);
	}

	@Override
	public Collection getAllowedValues() {
		return this.allowedValues;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (other != null && this.getClass() == other.getClass()) {
			if (!super.equals(other)) {
				return false;
			}

			final IntegerProperty intProperty = (IntegerProperty) other;
			return this.allowedValues.equals(intProperty.allowedValues);
		}
		return false;
	}

	@Override
	public String nameOf(final Comparable comparable) {
		return this.stringOf((Integer) comparable);
	}
}
