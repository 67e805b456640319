// Stand-in for the host game's WorldBorder: the files name it only to decode their hidden strings.
package net.minecraft.world.border;

public final class WorldBorder {
	private WorldBorder() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
