/*
 * Guava function that turns one property-to-value map entry into text: the property's name, a
 * decoded separator, then the value as named by the property itself. AbstractStateHolder.toString
 * maps it over every entry.
 */
package unnamed;

import com.google.common.base.Function;
import com.pelroza.client.dev.ui.values.Value;

import java.util.Map;

import net.minecraft.optifine.CacheLocalByte;

final class EntryToStringFunction implements Function {
	public String toPropertyString(Map.Entry entry) {
		// A null entry yields a fixed decoded text instead of failing.
		if (entry == null) {
			return WeaponRecipes.decodeTextAlt(CacheLocalByte.e(""));
		} else {
			Property2 property;
			return new StringBuilder()
					.insert(0,
							(property = (Property2) entry.getKey())
									.getName())
					.append(Value.format(AttributeSnapshot.unscrambleEven("")))
					.append(property.nameOf((Comparable) entry.getValue()))
					.toString();
		}
	}

	@Override
	public Object apply(Object entry) {
		return this.toPropertyString((Map.Entry) entry);
	}
}
