// Stand-in for the host game's WorldChunkManager: the files name it only to decode their hidden strings.
package net.minecraft.world.biome;

public final class WorldChunkManager {
	private WorldChunkManager() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
