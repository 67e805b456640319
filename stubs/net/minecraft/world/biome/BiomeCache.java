// Stand-in for the host game's BiomeCache: the files name it only to decode their hidden strings.
package net.minecraft.world.biome;

public final class BiomeCache {
	private BiomeCache() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
