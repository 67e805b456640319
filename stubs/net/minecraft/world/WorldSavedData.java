// Stand-in for the host game's WorldSavedData: the files name it only to decode their hidden strings.
package net.minecraft.world;

public final class WorldSavedData {
	private WorldSavedData() {
	}

	public static String e(String s) {
		return s;
	}
}
