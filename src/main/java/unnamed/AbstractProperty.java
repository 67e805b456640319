/*
 * Base for named block-state properties: it stores a name and a value class, and counts two
 * properties as the same when their exact runtime class, value class and name all match.
 * Subclasses supply the allowed values and the text form of a value.
 */
package unnamed;

import com.google.common.base.Objects;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.resources.data.IMetadataSerializer;
import net.minecraft.optifine.CrashReporter;

public abstract class AbstractProperty implements Property2 {
	private final Class valueClass;
	private final String name;

	@Override
	public int hashCode() {
		// The hash mixes the same two fields that equals compares, so equal properties hash alike.
		// A subclass that adds a field to equals, as IntegerProperty does, must fold that field
		// into the hash too.
		return 31 * this.valueClass.hashCode() + this.name.hashCode();
	}

	@Override
	public String toString() {
		// Reports the name, the value class and the allowed values, which the subclass supplies
		// through getAllowedValues.
		return Objects.toStringHelper(this)
				.add(CrashReporter.H(IMetadataSerializer.H("")), this.name)
				.add(BakedQuad.unscrambleText(ModelBox.H_3("")),
						this.valueClass)
				.add(CrashReporter.H(IMetadataSerializer.H("")),
						this.getAllowedValues())
				.toString();
	}

	protected AbstractProperty(final String name, final Class valueClass) {
		this.valueClass = valueClass;
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public Class getValueClass() {
		return this.valueClass;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		// This compares exact classes rather than using instanceof, so a FacingProperty never
		// equals an EnumProperty that has the same name and value class.
		if (other != null && this.getClass() == other.getClass()) {

			final AbstractProperty abstractProperty = (AbstractProperty) other;
			return this.valueClass.equals(abstractProperty.valueClass)
					&& this.name.equals(abstractProperty.name);
		}
		return false;
	}
}
