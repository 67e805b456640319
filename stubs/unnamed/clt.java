// Stand-in for a host game class its callers use only as a string decoder holder.
package unnamed;

public class clt {
	public static String e(String s) {
		return s;
	}
}
