// Stand-in for a host game class that its callers use only as a string decoder: H returns its argument.
package unnamed;

public final class cvn {
	public static String H(String s) {
		return s;
	}
}
