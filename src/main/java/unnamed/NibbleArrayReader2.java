/*
 * Reads four-bit values from a packed byte array whose layout puts x in the highest bits, then z,
 * then y in the lowest. The caller supplies the z shift, and x is shifted four bits above it.
 */
package unnamed;

public class NibbleArrayReader2 {
   public final byte[] data;
   private final int yShift;
   private final int zShift;

   public static String decodeString(String s) {
		char c = (3 ^ 5) << 3 ^ 5; int len = s.length(); char[] result = new char[len];
		int iC = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
		for (int i = len - 1; i >= 0; i--) {
			result[i] = (char) (s.charAt(i) ^ c);
			if (--i < 0)
				break;
			result[i] = (char) (s.charAt(i) ^ iC);
		}
		return new String(result);
	}

	public static String decodeStringB(String s) {
		char c = (2 ^ 5) << 4 ^ (3 << 2 ^ 1); int len = s.length(); char[] result = new char[len];
		int iC = 2 << 3 ^ 1;
		for (int i = len - 1; i >= 0; i--) {
			result[i] = (char) (s.charAt(i) ^ c);
			if (--i < 0)
				break;
			result[i] = (char) (s.charAt(i) ^ iC);
		}
		return new String(result);
	}

   public NibbleArrayReader2(byte[] dataIn, int dZ) {
      this.data = dataIn;
      this.zShift = dZ;
      this.yShift = dZ + 4;
   }

   public int getNibble(int inX, int inY, int inZ) {
      // With dZ 7, x 1, z 2, y 3 the index is 1<<11 | 2<<7 | 3 = 2307, which is byte 1153; the
      // index is odd, so the high nibble is read.
      int i = inX << this.yShift | inZ << this.zShift | inY;
      int j = i >> 1;
      return (i & 1) == 0 ? this.data[j] & 15 : this.data[j] >> 4 & 15;
   }
}
