// Stand-in for the host game's BlockEventData: the files name it only to decode their hidden strings.
package net.minecraft.block;

public final class BlockEventData {
	private BlockEventData() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
