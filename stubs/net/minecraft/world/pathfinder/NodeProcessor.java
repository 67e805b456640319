// Stand-in for the host game's NodeProcessor: the files name it only to decode their hidden strings.
package net.minecraft.world.pathfinder;

public final class NodeProcessor {
	private NodeProcessor() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
