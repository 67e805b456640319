// Stand-in for the host game's NibbleArray: the files name it only to decode their hidden strings.
package net.minecraft.world.chunk;

public final class NibbleArray {
	private NibbleArray() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
