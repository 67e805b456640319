/*
 * Bounds an attribute's computed value between a minimum and maximum. Those bounds are checked
 * against each other and against the default at construction. An optional legacy name, set by
 * chaining, is used by `ServersideAttributeMap` as a second lookup key.
 */
package unnamed;

import net.minecraft.client.renderer.ChunkRenderContainer;
import net.minecraft.optifine.HttpResponse;

public class RangedAttribute extends BaseAttribute
{
	private final double minValue;
	private final double maxValue;
	private String legacyName;

	public RangedAttribute(final Attribute parentIn, final String unlocalizedNameIn, final double defaultValue, final double minimum, final double maximum) {
		super(parentIn, unlocalizedNameIn, defaultValue);
		minValue = minimum;
		maxValue = maximum;

		// Bounds are checked first, then the default against each bound. Equal values pass every
		// check.
		if (minValue > maxValue) {
			throw new IllegalArgumentException(HttpResponse.H(ChunkRenderContainer.e("")));
		}

		if (defaultValue < minimum) {
			throw new IllegalArgumentException(AbstractAttributeMap.decodeText(PathFinder2.unscrambleA("")));
		}

		if (defaultValue > maximum) {
			throw new IllegalArgumentException(HttpResponse.H(ChunkRenderContainer.e("")));
		}
	}

	public String getLegacyName() {
		return legacyName;
	}

	/**
	 * Returns `this` so it can be chained onto the constructor call.
	 */
	public RangedAttribute setLegacyName(final String legacyNameIn) {
		legacyName = legacyNameIn;
		return this;
	}

	@Override
	public double computeValue(double default_) {
		// Example: with bounds 0 and 1, a computed 1.5 becomes 1 and -0.2 becomes 0.
		default_ = MathHelper2.clampDouble(default_, minValue, maxValue);
		return default_;
	}
}
