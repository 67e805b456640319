/*
 * Packs 4096 four-bit values into 2048 bytes, two per byte, addressed either by a flat index or by
 * x, y, z within a 16x16x16 section using y<<8|z<<4|x. Even indices use a byte's low nibble and
 * odd indices its high nibble.
 */
package unnamed;

import net.minecraft.util.WeightedRandom;

public class NibbleArray2 {
   private final byte[] data;

	public static String decodeString(String s) {
		char c = 4 << 4 ^ (3 << 2 ^ 1); int len = s.length(); char[] result = new char[len];
		int iC = 4 << 4 ^ 3 << 1;
		for (int i = len - 1; i >= 0; i--) {
			result[i] = (char) (s.charAt(i) ^ c);
			if (--i < 0)
				break;
			result[i] = (char) (s.charAt(i) ^ iC);
		}
		return new String(result);
	}

	public static String decodeStringB(String s) {
		char c = (3 ^ 5) << 4 ^ (2 ^ 5) << 1; int len = s.length(); char[] result = new char[len];
		int iC = 4 << 3 ^ 4;
		for (int i = len - 1; i >= 0; i--) {
			result[i] = (char) (s.charAt(i) ^ c);
			if (--i < 0)
				break;
			result[i] = (char) (s.charAt(i) ^ iC);
		}
		return new String(result);
	}

	private int toByteIndex(int index) {
		return index >> 1;
	}

	public void setNibble(int index, int value) {
		int i = this.toByteIndex(index);
		if(this.isLowNibble(index)) {
			// Mask 240 keeps the neighbouring high nibble; only the low four bits of value are
			// stored, and higher bits are dropped.
			this.data[i] = (byte) (this.data[i] & 240 | value & 15);
		}
		else {
			this.data[i] = (byte) (this.data[i] & 15 | (value & 15) << 4);
		}
	}

	public int getNibble(int index) {
		int i = this.toByteIndex(index);
		// Example: byte 0x5A holds index 6 in its low nibble (10) and index 7 in its high nibble
		// (5); the &15 after the shift clears sign bits copied from negative bytes.
		return this.isLowNibble(index) ? this.data[i] & 15 : this.data[i] >> 4 & 15;
	}
	
	public byte[] getData() {
		return this.data;
	}
	
	private int toIndex(int x, int y, int z) {
		return y << 8 | z << 4 | x;
	}
	
	public NibbleArray2() {
		this.data = new byte[2048];
	}

	private boolean isLowNibble(int index) {
		return (index & 1) == 0;
	}
	
	public void setNibbleAt(int x, int y, int z, int value) {
		this.setNibble(this.toIndex(x, y, z), value);
	}
	
	public NibbleArray2(byte[] storageArray) {
		this.data = storageArray;
		// Any length other than 2048 throws IllegalArgumentException whose message ends with the
		// actual length. The caller's array is kept as is, not copied.
		if(storageArray.length != 2048) {
			throw new IllegalArgumentException(Layer.decodeText(WeightedRandom.H("")) + storageArray.length);
		}
	}
	
	public int getNibbleAt(int x, int y, int z) {
		return this.getNibble(this.toIndex(x, y, z));
	}
}
