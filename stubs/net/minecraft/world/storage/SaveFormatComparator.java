// Stand-in for the host game's SaveFormatComparator: the files name it only to decode their hidden strings.
package net.minecraft.world.storage;

public final class SaveFormatComparator {
	private SaveFormatComparator() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
