// Stand-in for the host game's WorldGenerator: the files name it only to decode their hidden strings.
package net.minecraft.world.gen.feature;

public final class WorldGenerator {
	private WorldGenerator() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
