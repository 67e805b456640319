package wellevia.client;

import unnamed.ElementType;

public class SVertexAttrib {
	public int index;
	public int count;
	public ElementType type;
	/**
	 * The constructor does not set this, so it stays 0 until assigned.
	 */
	public int offset;

	public SVertexAttrib(int index, int count, ElementType type) {
		super();
		this.index = index;
		this.count = count;
		this.type = type;
	}

	// Undoes the XOR mask of an obfuscated string, alternating two keys from the last character backwards
	public static String decodeSecondary(String encoded) {
		int spareKey = (2 ^ 5) << 4 ^ 5;
		int length = encoded.length();
		char[] chars = new char[length];
		int secondKey = 2 << 3 ^ 4;
		int firstKey = 4 << 3 ^ 3;

		int position;
		// Same backwards alternation as in SMath: the last character takes firstKey, the one
		// before it takes secondKey, and so on.
		for (position = length - 1; position >= 0; position = position - 1) {
			chars[position] = (char) (encoded.charAt(position) ^ firstKey);
			--position;
			if (position < 0) {
				break;
			}

			chars[position] = (char) (encoded.charAt(position) ^ secondKey);
		}

		return new String(chars);
	}

	// Undoes the XOR mask of an obfuscated string, alternating two keys from the last character backwards
	public static String decode(String encoded) {
		int spareKey = 3 << 3 ^ 5;
		int length = encoded.length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
		int firstKey = (3 ^ 5) << 4 ^ 1;

		int position;
		// Same alternation with a different key pair; an empty string returns an empty string.
		for (position = length - 1; position >= 0; position = position - 1) {
			chars[position] = (char) (encoded.charAt(position) ^ firstKey);
			--position;
			if (position < 0) {
				break;
			}

			chars[position] = (char) (encoded.charAt(position) ^ secondKey);
		}

		return new String(chars);
	}

	public static String e(String s) {
		return s;
	}

	public static String H(String s) {
		return s;
	}
}
