// Stand-in for the host game's MinecraftException: the files name it only to decode their hidden strings.
package net.minecraft.world;

public final class MinecraftException {
	private MinecraftException() {
	}

	public static String e(String s) {
		return s;
	}
}
