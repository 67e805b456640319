// Stand-in for the host game's WorldSettings: the files name it only to decode their hidden strings.
package net.minecraft.world;

public final class WorldSettings {
	private WorldSettings() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
