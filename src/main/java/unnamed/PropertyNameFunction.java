/*
 * Guava function mapping a property to its name, used when StateDefinition prints its property
 * list; null maps to a fixed decoded text.
 */
package unnamed;

import com.google.common.base.Function;

import net.minecraft.optifine.HttpUtils;

final class PropertyNameFunction implements Function {
	public String toPropertyName(Property2 prop) {
		return prop == null ? ChunkPos.decryptA(HttpUtils.e("")) : prop.getName();
	}

	@Override
	public Object apply(Object prop) {
		return this.toPropertyName((Property2) prop);
	}
}
