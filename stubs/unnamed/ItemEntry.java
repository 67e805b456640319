// Stand-in for the host game's flat world layer: a block state, how many levels it fills, and the level it starts at.
package unnamed;

public class ItemEntry {
	private final BlockState state;
	private final int length;
	private int start;

	public ItemEntry(int length, BlockState state) {
		this.length = length;
		this.state = state;
	}

	public BlockState getState() {
		return this.state;
	}

	public int getLength() {
		return this.length;
	}

	public int getStart() {
		return this.start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeStringAlt(String s) {
		return s;
	}

	public static String fromName(String s) {
		return s;
	}

	public static String get(String s) {
		return s;
	}
}
