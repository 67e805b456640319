// Stand-in for the host game's NextTickListEntry: the files name it only to decode their hidden strings.
package net.minecraft.world;

public final class NextTickListEntry {
	private NextTickListEntry() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
