// Stand-in for a host game class its callers use only as a string decoder holder.
package unnamed;

public class StatType {
	public static String resolveString(String s) {
		return s;
	}
}
