// Stand-in for the host game's BlockPattern: the files name it only to decode their hidden strings.
package net.minecraft.block.state.pattern;

public final class BlockPattern {
	private BlockPattern() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
