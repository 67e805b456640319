// Stand-in for the host game's flat world settings: the biome, the layers from the bottom up, and the world features with their options.
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class ItemListBuilder {
	private final List layers = Lists.newArrayList();
	private final Map features = Maps.newHashMap();
	private int biome = 1;

	public int getBiome() {
		return this.biome;
	}

	public void setBiome(int biome) {
		this.biome = biome;
	}

	public List getEntries() {
		return this.layers;
	}

	public List getItems() {
		return this.layers;
	}

	public Map getMap() {
		return this.features;
	}

	/** Sets each layer's lowest level from the layers below it. */
	public void refresh() {
		int y = 0;
		for (Object layer : this.layers) {
			ItemEntry entry = (ItemEntry) layer;
			entry.setStart(y);
			y += entry.getLength();
		}
	}

	public static ItemListBuilder createDefault() {
		return new ItemListBuilder();
	}

	public static ItemListBuilder createFromString(String settings) {
		return createDefault();
	}

	public static ItemListBuilder parse(String settings) {
		return createFromString(settings);
	}

	public static ItemListBuilder fromString(String settings) {
		return createFromString(settings);
	}

	public static String format(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeString(String s) {
		return s;
	}

	public static String decodeText(String s) {
		return s;
	}
}
