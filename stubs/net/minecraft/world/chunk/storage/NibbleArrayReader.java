// Stand-in for the host game's NibbleArrayReader: the files name it only to decode their hidden strings.
package net.minecraft.world.chunk.storage;

public final class NibbleArrayReader {
	private NibbleArrayReader() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
