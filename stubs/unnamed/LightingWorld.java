// Stand-in for the host game's class that the files name LightingWorld only to decode their hidden strings.
package unnamed;

public final class LightingWorld {
	private LightingWorld() {
	}

	public static String decode(String s) {
		return s;
	}
}
