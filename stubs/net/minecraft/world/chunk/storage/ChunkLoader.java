// Stand-in for the host game's ChunkLoader: the files name it only to decode their hidden strings.
package net.minecraft.world.chunk.storage;

public final class ChunkLoader {
	private ChunkLoader() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
