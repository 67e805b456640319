// Stand-in for the host game's MapStorage: the files name it only to decode their hidden strings.
package net.minecraft.world.storage;

public final class MapStorage {
	private MapStorage() {
	}

	public static String H_3(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
