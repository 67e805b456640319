// Stand-in for the host game's NoiseGenerator: the files name it only to decode their hidden strings.
package net.minecraft.world.gen;

public final class NoiseGenerator {
	private NoiseGenerator() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
