// Stand-in for the host game's DifficultyInstance: the files name it only to decode their hidden strings.
package net.minecraft.world;

public final class DifficultyInstance {
	private DifficultyInstance() {
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
