// Stand-in for the host game's GameRules: the files name it only to decode their hidden strings.
package net.minecraft.world;

public final class GameRules {
	private GameRules() {
	}

	public static String D(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
