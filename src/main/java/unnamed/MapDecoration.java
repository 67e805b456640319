/*
 * Holds one map icon as four bytes (type, x, z and rotation), with a copy constructor and value
 * equality over all four. Static string helpers sit alongside; they XOR characters or return the
 * string unchanged.
 */
package unnamed;

public class MapDecoration {
	private byte rotation;
	private byte x;
	private byte type;
	private byte z;

	public MapDecoration(byte type, byte x, byte z, byte rotation) {
		this.type = type;
		this.x = x;
		this.z = z;
		this.rotation = rotation;
	}

	public byte getRotation() {
		return rotation;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof MapDecoration)) {
			return false;
		} else {
			MapDecoration mapdecoration = (MapDecoration) other;

			// Fields are compared in the order type, rotation, x, z, and any difference means not
			// equal, matching hashCode's use of the same four.
			if (type != mapdecoration.type) {
				return false;
			} else if (rotation != mapdecoration.rotation) {
				return false;
			} else if (x != mapdecoration.x) {
				return false;
			} else if (z != mapdecoration.z) {
				return false;
			} else {
				return true;
			}
		}
	}

	public byte getX() {
		return x;
	}

	@Override
	public int hashCode() {
		// Example: type 1, x 2, z 3, rotation 4 gives 1, then 33, then 1026, then 31810.
		int i = type;
		i = 31 * i + x;
		i = 31 * i + z;
		i = 31 * i + rotation;
		return i;
	}

	// Decodes a string by XOR-ing its characters from the end, alternating two keys.
	public static String decodeXorPair(String encoded) {
		int length = encoded.length();
		char[] result = new char[length];
		int index = length - 1;

		while (index >= 0) {
			// Work runs from the last character backward, so for length 3, positions 2 and 0 use
			// the first key and position 1 the second; an empty string yields an empty result.
			result[index] = (char) (encoded.charAt(index--) ^ 100);

			if (index < 0) {
				break;
			}

			result[index] = (char) (encoded.charAt(index--) ^ 32);
		}

		return new String(result);
	}

	public MapDecoration(MapDecoration other) {
		this.type = other.type;
		this.x = other.x;
		this.z = other.z;
		this.rotation = other.rotation;
	}

	public byte getZ() {
		return z;
	}

	public byte getType() {
		return type;
	}

	// Decodes a string by XOR-ing its characters from the end, alternating two keys.
	public static String decodeXorAlt(String encoded) {
		int length = encoded.length();
		char[] result = new char[length];
		int index = length - 1;

		while (index >= 0) {
			// Same positions as decodeXorPair; only the key values differ.
			result[index] = (char) (encoded.charAt(index--) ^ 50);

			if (index < 0) {
				break;
			}

			result[index] = (char) (encoded.charAt(index--) ^ 42);
		}

		return new String(result);
	}

	public static String decode(String s) {
		return s;
	}
}
