// Stand-in for the host game's GenLayer: the files name it only to decode their hidden strings.
package net.minecraft.world.gen.layer;

public final class GenLayer {
	private GenLayer() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
