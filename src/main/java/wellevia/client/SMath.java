/*
 * Static 4x4 float-matrix helpers over 16-element arrays, plus string decoders and pass-through
 * methods. multiplyMat4xVec4 reads the matrix column-major. invertMat4 builds the adjugate and
 * divides it by the determinant, and invertMat4FloatBuffer moves data between FloatBuffers through
 * scratch arrays around invertMat4. No state is kept; results go into caller-supplied arrays or
 * buffers.
 */
package wellevia.client;

import java.nio.FloatBuffer;
import java.util.Arrays;

public class SMath {
	// Undoes the XOR mask of an obfuscated string, alternating two keys from the last character backwards
	public static String decodeSecondary(String encoded) {
		int spareKey = 4 << 4 ^ (3 << 2 ^ 3);
		int length = encoded.length();
		char[] chars = new char[length];
		int secondKey = 5 << 3 ^ (3 ^ 5);
		int firstKey = (3 ^ 5) << 3 ^ 3;

		int index;
		// Each pass handles two characters from the end: the current one takes firstKey and the
		// one before it secondKey. For length 3, indices 2 and 0 use firstKey and index 1 uses
		// secondKey; the break ends odd lengths at index 0, and an empty string returns empty.
		for (index = length - 1; index >= 0; index = index - 1) {
			chars[index] = (char) (encoded.charAt(index) ^ firstKey);
			--index;
			if (index < 0) {
				break;
			}

			chars[index] = (char) (encoded.charAt(index) ^ secondKey);
		}

		return new String(chars);
	}

	// Undoes the XOR mask of an obfuscated string, alternating two keys from the last character backwards
	public static String decode(String encoded) {
		int spareKey = (3 ^ 5) << 3 ^ 5;
		int length = encoded.length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 3 ^ (2 ^ 5);
		int firstKey = (2 ^ 5) << 3 ^ (3 ^ 5);

		int index;
		// Same pairing with this method's own keys; XOR undoes itself, so feeding the output back
		// in restores the input.
		for (index = length - 1; index >= 0; index = index - 1) {
			chars[index] = (char) (encoded.charAt(index) ^ firstKey);
			--index;
			if (index < 0) {
				break;
			}

			chars[index] = (char) (encoded.charAt(index) ^ secondKey);
		}

		return new String(chars);
	}

	// Multiplies a column-major 4x4 matrix by a 4-component vector
	static void multiplyMat4xVec4(float[] result, float[] matrix, float[] vector) {
		// result must be a different array from vector, because result[0] is stored before
		// vector[0] is read again. Entries 12 to 14 are scaled by vector[3].
		result[0] = matrix[0] * vector[0] + matrix[4] * vector[1] + matrix[8] * vector[2] + matrix[12] * vector[3];
		result[1] = matrix[1] * vector[0] + matrix[5] * vector[1] + matrix[9] * vector[2] + matrix[13] * vector[3];
		result[2] = matrix[2] * vector[0] + matrix[6] * vector[1] + matrix[10] * vector[2] + matrix[14] * vector[3];
		result[3] = matrix[3] * vector[0] + matrix[7] * vector[1] + matrix[11] * vector[2] + matrix[15] * vector[3];
	}

	/**
	 * The relative get and put advance both buffers by the array lengths; both arrays need at
	 * least 16 entries because invertMat4 indexes 0 to 15.
	 */
	static void invertMat4FloatBuffer(FloatBuffer output, FloatBuffer input, float[] outputArray, float[] inputArray) {
		input.get(inputArray);
		invertMat4(outputArray, inputArray);
		output.put(outputArray);
	}

	// Inverts a 4x4 matrix by cofactors; a singular matrix yields all zeros
	static void invertMat4(float[] inverse, float[] m) {
		// inverse must not be the same array as m, because later entries still read m after
		// earlier ones are stored.
		inverse[0] = m[5] * m[10] * m[15] - m[5] * m[11] * m[14] - m[9] * m[6] * m[15] + m[9] * m[7] * m[14]
				+ m[13] * m[6] * m[11] - m[13] * m[7] * m[10];
		inverse[1] = -m[1] * m[10] * m[15] + m[1] * m[11] * m[14] + m[9] * m[2] * m[15] - m[9] * m[3] * m[14]
				- m[13] * m[2] * m[11] + m[13] * m[3] * m[10];
		inverse[2] = m[1] * m[6] * m[15] - m[1] * m[7] * m[14] - m[5] * m[2] * m[15] + m[5] * m[3] * m[14]
				+ m[13] * m[2] * m[7] - m[13] * m[3] * m[6];
		inverse[3] = -m[1] * m[6] * m[11] + m[1] * m[7] * m[10] + m[5] * m[2] * m[11] - m[5] * m[3] * m[10]
				- m[9] * m[2] * m[7] + m[9] * m[3] * m[6];
		inverse[4] = -m[4] * m[10] * m[15] + m[4] * m[11] * m[14] + m[8] * m[6] * m[15] - m[8] * m[7] * m[14]
				- m[12] * m[6] * m[11] + m[12] * m[7] * m[10];
		inverse[5] = m[0] * m[10] * m[15] - m[0] * m[11] * m[14] - m[8] * m[2] * m[15] + m[8] * m[3] * m[14]
				+ m[12] * m[2] * m[11] - m[12] * m[3] * m[10];
		inverse[6] = -m[0] * m[6] * m[15] + m[0] * m[7] * m[14] + m[4] * m[2] * m[15] - m[4] * m[3] * m[14]
				- m[12] * m[2] * m[7] + m[12] * m[3] * m[6];
		inverse[7] = m[0] * m[6] * m[11] - m[0] * m[7] * m[10] - m[4] * m[2] * m[11] + m[4] * m[3] * m[10]
				+ m[8] * m[2] * m[7] - m[8] * m[3] * m[6];
		inverse[8] = m[4] * m[9] * m[15] - m[4] * m[11] * m[13] - m[8] * m[5] * m[15] + m[8] * m[7] * m[13]
				+ m[12] * m[5] * m[11] - m[12] * m[7] * m[9];
		inverse[9] = -m[0] * m[9] * m[15] + m[0] * m[11] * m[13] + m[8] * m[1] * m[15] - m[8] * m[3] * m[13]
				- m[12] * m[1] * m[11] + m[12] * m[3] * m[9];
		inverse[10] = m[0] * m[5] * m[15] - m[0] * m[7] * m[13] - m[4] * m[1] * m[15] + m[4] * m[3] * m[13]
				+ m[12] * m[1] * m[7] - m[12] * m[3] * m[5];
		inverse[11] = -m[0] * m[5] * m[11] + m[0] * m[7] * m[9] + m[4] * m[1] * m[11] - m[4] * m[3] * m[9]
				- m[8] * m[1] * m[7] + m[8] * m[3] * m[5];
		inverse[12] = -m[4] * m[9] * m[14] + m[4] * m[10] * m[13] + m[8] * m[5] * m[14] - m[8] * m[6] * m[13]
				- m[12] * m[5] * m[10] + m[12] * m[6] * m[9];
		inverse[13] = m[0] * m[9] * m[14] - m[0] * m[10] * m[13] - m[8] * m[1] * m[14] + m[8] * m[2] * m[13]
				+ m[12] * m[1] * m[10] - m[12] * m[2] * m[9];
		inverse[14] = -m[0] * m[5] * m[14] + m[0] * m[6] * m[13] + m[4] * m[1] * m[14] - m[4] * m[2] * m[13]
				- m[12] * m[1] * m[6] + m[12] * m[2] * m[5];
		inverse[15] = m[0] * m[5] * m[10] - m[0] * m[6] * m[9] - m[4] * m[1] * m[10] + m[4] * m[2] * m[9]
				+ m[8] * m[1] * m[6] - m[8] * m[2] * m[5];
		// Expands along m[0..3] using cofactors already in inverse; for 2 × identity, inverse[0] =
		// 8 and determinant = 2·8 = 16, so that entry becomes 0.5.
		float determinant = m[0] * inverse[0] + m[1] * inverse[4] + m[2] * inverse[8] + m[3] * inverse[12];
		if (determinant != 0.0) {
			for (int index = 0; index < 16; index++) {
				inverse[index] /= determinant;
			}
		} else {
			Arrays.fill(inverse, 0.0F);
		}
	}

	static void multiplyMat4xMat4(float[] result, float[] left, float[] right) {
		for (int row = 0; row < 4; row++) {
			for (int column = 0; column < 4; column++) {
				// Indexes both operands row-major (4*row+column); read column-major as in
				// multiplyMat4xVec4, the same loop yields right × left. result must not be the
				// same array as either operand.
				result[4 * row + column] = left[4 * row + 0] * right[0 + column] + left[4 * row + 1] * right[4 + column]
						+ left[4 * row + 2] * right[8 + column] + left[4 * row + 3] * right[12 + column];
			}
		}
	}

	public static String H(String s) {
		return s;
	}

	public static String e(String s) {
		return s;
	}
}
