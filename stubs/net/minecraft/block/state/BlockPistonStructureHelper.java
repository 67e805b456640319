// Stand-in for the host game's BlockPistonStructureHelper: the files name it only to decode their hidden strings.
package net.minecraft.block.state;

public final class BlockPistonStructureHelper {
	private BlockPistonStructureHelper() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
