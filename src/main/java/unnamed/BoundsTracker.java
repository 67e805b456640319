/*
 * Tracks, per player, the rectangle of map pixels changed since the last update and turns it into
 * MapDataPacket objects built from the owner's scale, icons and colors. expandBounds grows the
 * pending rectangle. buildPacket sends that rectangle and clears the pending flag, so the next
 * expandBounds call starts a fresh one. Two static helpers XOR a string back, character by
 * character.
 */
package unnamed;

public class BoundsTracker {
	final MapData owner;
	public final PlayerEntity source;
	public int index;
	private boolean hasBounds;
	private int minX;
	private int minY;
	private int maxX;
	private int maxY;
	private int counter;

	public BoundsTracker(MapData owner, PlayerEntity source) {
		this.owner = owner;
		// A pending full 0 to 127 square in both axes makes the first buildPacket call cover the
		// whole map.
		this.hasBounds = true;
		this.minX = 0;
		this.minY = 0;
		this.maxX = 127;
		this.maxY = 127;
		this.source = source;
	}

	public void expandBounds(int x, int z) {
		// The z argument drives the Y bounds. Once buildPacket has cleared the flag, the next
		// point becomes a one-pixel rectangle.
		if (this.hasBounds) {
			this.minX = Math.min(this.minX, x);
			this.minY = Math.min(this.minY, z);
			this.maxX = Math.max(this.maxX, x);
			this.maxY = Math.max(this.maxY, z);
		} else {
			this.hasBounds = true;
			this.minX = x;
			this.minY = z;
			this.maxX = x;
			this.maxY = z;
		}
	}

	public Packet2 buildPacket(ItemStack2 stack) {
		if (this.hasBounds) {
			this.hasBounds = false;
			// Width and height are inclusive spans: minX 10 and maxX 12 give offset 10 and width
			// 3.
			return new MapDataPacket(stack.getItemDamage(), this.owner.scale, this.owner.icons.values(), this.owner.colors, this.minX, this.minY, this.maxX + 1 - this.minX, this.maxY + 1 - this.minY);
		} else {
			// With nothing pending, counter values 0, 5, 10 and so on yield a packet with a
			// zero-size rectangle that still carries the icons. Other calls return null, so
			// callers must handle null.
			return this.counter++ % 5 == 0 ? new MapDataPacket(stack.getItemDamage(), this.owner.scale, this.owner.icons.values(), this.owner.colors, 0, 0, 0, 0) : null;
		}
	}

	// Decodes by XOR-ing the characters from the last one backwards with two alternating keys.
	public static String unscrambleA(String str) {
		int length = str.length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
		int firstKey = (3 ^ 5) << 3 ^ 1;
		int index = length - 1;

		// The last character always takes firstKey, and the keys alternate leftward from there. An
		// empty string skips the loop and yields an empty string.
		while (index >= 0) {
			chars[index] = (char)(str.charAt(index) ^ firstKey);
			index--;

			if (index < 0) {
				break;
			}

			chars[index] = (char)(str.charAt(index) ^ secondKey);
			index--;
		}

		return new String(chars);
	}

	// Decodes by XOR-ing the characters from the last one backwards with two alternating keys.
	public static String unscrambleB(String str) {
		int length = str.length();
		char[] chars = new char[length];
		int secondKey = 4 << 4;
		int firstKey = (2 ^ 5) << 4 ^ 1 << 1;
		int index = length - 1;

		// Same loop as unscrambleA; only the two keys differ.
		while (index >= 0) {
			chars[index] = (char)(str.charAt(index) ^ firstKey);
			index--;

			if (index < 0) {
				break;
			}

			chars[index] = (char)(str.charAt(index) ^ secondKey);
			index--;
		}

		return new String(chars);
	}
}
