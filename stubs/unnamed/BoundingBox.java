// Stand-in for the host game's class that the files name BoundingBox only to decode their hidden strings.
package unnamed;

public final class BoundingBox {
	private BoundingBox() {
	}

	public static String decodeString(String s) {
		return s;
	}

	public static String unscrambleString(String s) {
		return s;
	}

	public static String unscrambleText(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}
}
