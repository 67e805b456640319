// Stand-in for the host game's ChunkPrimer: the files name it only to decode their hidden strings.
package net.minecraft.world.chunk;

public final class ChunkPrimer {
	private ChunkPrimer() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
