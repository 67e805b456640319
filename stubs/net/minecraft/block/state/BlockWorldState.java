// Stand-in for the host game's BlockWorldState: the files name it only to decode their hidden strings.
package net.minecraft.block.state;

public final class BlockWorldState {
	private BlockWorldState() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
