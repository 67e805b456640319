/*
 * Stores the six planes of a view frustum and tests axis-aligned boxes against them. It also holds
 * two static XOR string decoders. Each plane is four floats a, b, c, d, and a point's signed
 * distance is a*x + b*y + c*z + d, with the positive side counted as inside. The three matrix
 * arrays are allocated here but filled by subclasses such as GlFrustum, which also derives the
 * planes from them.
 */
package unnamed;

public class Frustum {
	public float[] projectionMatrix;
	public float[] modelviewMatrix;
	public float[] clippingMatrix;
	public float[][] frustumPlanes = new float[6][4];

	/**
	 * Walks from the last character toward the first, XOR-ing each one with primaryKey and
	 * secondaryKey in turn. Which key a position gets therefore depends on whether the string's
	 * length is odd or even.
	 */
	public static String decryptString(String encryptedInput) {
		final int key = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
		int keyLength = encryptedInput.length();
		char[] decryptedChars = new char[keyLength];
		int secondaryKey = 5 << 4 ^ 5;
		int index = keyLength - 1;
		int primaryKey = 4 << 4;
		// walks from the end, alternating between the two keys
		while (index >= 0) {
			decryptedChars[index] = (char) (encryptedInput.charAt(index) ^ primaryKey);
			index--;
			if (index < 0) {
				break;
			}
			decryptedChars[index] = (char) (encryptedInput.charAt(index) ^ secondaryKey);
			index--;
		}
		return new String(decryptedChars);
	}

	/**
	 * A box is rejected as soon as all eight of its corners have distance zero or less for any
	 * single plane. A corner lying exactly on a plane counts as outside. Before any planes are set
	 * they are all zero, so every box is rejected. The test is conservative: a box outside the
	 * frustum can still pass if no single plane has all its corners behind it.
	 */
	public boolean isBoxInFrustum(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		int counter = 0;
		while (counter < 6) {
			float[] plane = this.frustumPlanes[counter];
			if (!(planeDistance(plane, minX, minY, minZ) > 0.0) && !(planeDistance(plane, maxX, minY, minZ) > 0.0)
					&& !(planeDistance(plane, minX, maxY, minZ) > 0.0) && !(planeDistance(plane, maxX, maxY, minZ) > 0.0)
					&& !(planeDistance(plane, minX, minY, maxZ) > 0.0) && !(planeDistance(plane, maxX, minY, maxZ) > 0.0)
					&& !(planeDistance(plane, minX, maxY, maxZ) > 0.0) && !(planeDistance(plane, maxX, maxY, maxZ) > 0.0)) {
				return false;
			}
			counter++;
		}
		return true;
	}

	/**
	 * Uses the same alternating XOR walk from the end as decryptString, with different key
	 * constants.
	 */
	public static String decryptStringLegacy(String encryptedInput) {
		final int key = 4 << 3 ^ 1;
		int keyLength = encryptedInput.length();
		char[] decryptedChars = new char[keyLength];
		int secondaryKey = (3 ^ 5) << 3 ^ 1;
		int index = keyLength - 1;
		int primaryKey = (3 ^ 5) << 4 ^ 3 << 1;
		while (index >= 0) {
			decryptedChars[index] = (char) (encryptedInput.charAt(index) ^ primaryKey);
			index--;
			if (index < 0) {
				break;
			}
			decryptedChars[index] = (char) (encryptedInput.charAt(index) ^ secondaryKey);
			index--;
		}
		return new String(decryptedChars);
	}

	public Frustum() {
		this.projectionMatrix = new float[16];
		this.modelviewMatrix = new float[16];
		this.clippingMatrix = new float[16];
	}

	/**
	 * The result is a true distance only once the plane's normal has unit length.
	 */
	private double planeDistance(float[] plane, double x, double y, double z) {
		return plane[0] * x + plane[1] * y + plane[2] * z + plane[3];
	}

	public static String H(String s) {
		return s;
	}
}
