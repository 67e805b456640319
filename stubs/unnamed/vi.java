// Stand-in for a host game class that its callers use only as a string decoder: e returns its argument.
package unnamed;

public final class vi {
	public static String e(String s) {
		return s;
	}
}
