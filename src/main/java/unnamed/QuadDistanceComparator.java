/*
 * Sorts quad start offsets in a vertex FloatBuffer by how far each quad's centre lies from a fixed
 * point. For each quad it reads the first three floats of four vertices spaced stride floats
 * apart, and it compares squared distances so no square root is taken. The constructor fixes the
 * buffer, the point and the stride for the comparator's whole life. Two static string routines sit
 * beside it and have no part in the comparison.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.Comparator;

/**
 * Orders quad start indices within a vertex {@link FloatBuffer} by the squared
 * distance of each quad's centre from the given offset, farthest first.
 */
public class QuadDistanceComparator implements Comparator
{
	/**
	 * Distance in floats between one vertex's position and the next vertex's position within the
	 * same quad.
	 */
	private int stride;
	private float zOffset;
	private FloatBuffer buffer;
	private float xOffset;
	private float yOffset;

	public static String decodeStringA(String encoded) {
		int unusedKey = 5 << 3 ^ 2;
		int length = encoded.length();
		char[] chars = new char[length];
		int secondKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
		// Walks from the last character backwards. The last character uses firstKey and the one
		// before it uses secondKey, alternating; an empty string returns an empty string.
		int index = length - 1;
		int firstKey = 5 << 4 ^ (2 << 2 ^ 3);
		// XOR characters from the end, alternating between the two keys
		while (index >= 0) {
			chars[index] = (char) (encoded.charAt(index) ^ firstKey);
			index--;
			// For odd lengths this stops after the final (index 0) character, which then used
			// firstKey.
			if (index < 0) {
				break;
			}
			chars[index] = (char) (encoded.charAt(index) ^ secondKey);
			index--;
		}
		return new String(chars);
	}

	public int compareQuadDistance(Integer first, Integer second) {
		// Both indices must leave room for stride * 3 + 2 more floats, or the absolute get throws
		// IndexOutOfBoundsException. The buffer's position is not moved.
		float ax0 = buffer.get(first.intValue()) - xOffset;
		float ay0 = buffer.get(first.intValue() + 1) - yOffset;
		float az0 = buffer.get(first.intValue() + 2) - zOffset;
		float ax1 = buffer.get(first.intValue() + stride + 0) - xOffset;
		float ay1 = buffer.get(first.intValue() + stride + 1) - yOffset;
		float az1 = buffer.get(first.intValue() + stride + 2) - zOffset;
		float ax2 = buffer.get(first.intValue() + stride * 2 + 0) - xOffset;
		float ay2 = buffer.get(first.intValue() + stride * 2 + 1) - yOffset;
		float az2 = buffer.get(first.intValue() + stride * 2 + 2) - zOffset;
		float ax3 = buffer.get(first.intValue() + stride * 3 + 0) - xOffset;
		float ay3 = buffer.get(first.intValue() + stride * 3 + 1) - yOffset;
		float az3 = buffer.get(first.intValue() + stride * 3 + 2) - zOffset;
		float bx0 = buffer.get(second.intValue()) - xOffset;
		float by0 = buffer.get(second.intValue() + 1) - yOffset;
		float bz0 = buffer.get(second.intValue() + 2) - zOffset;
		float bx1 = buffer.get(second.intValue() + stride + 0) - xOffset;
		float by1 = buffer.get(second.intValue() + stride + 1) - yOffset;
		float bz1 = buffer.get(second.intValue() + stride + 2) - zOffset;
		float bx2 = buffer.get(second.intValue() + stride * 2 + 0) - xOffset;
		float by2 = buffer.get(second.intValue() + stride * 2 + 1) - yOffset;
		float bz2 = buffer.get(second.intValue() + stride * 2 + 2) - zOffset;
		float bx3 = buffer.get(second.intValue() + stride * 3 + 0) - xOffset;
		float by3 = buffer.get(second.intValue() + stride * 3 + 1) - yOffset;
		float bz3 = buffer.get(second.intValue() + stride * 3 + 2) - zOffset;
		// The average of the four corners gives the quad's centre relative to the offset point.
		float centerAX = (ax0 + ax1 + ax2 + ax3) * 0.25F;
		float centerAY = (ay0 + ay1 + ay2 + ay3) * 0.25F;
		float centerAZ = (az0 + az1 + az2 + az3) * 0.25F;
		float centerBX = (bx0 + bx1 + bx2 + bx3) * 0.25F;
		float centerBY = (by0 + by1 + by2 + by3) * 0.25F;
		float centerBZ = (bz0 + bz1 + bz2 + bz3) * 0.25F;
		// The arguments are swapped so larger distances sort first. For example, squared distances
		// A = 9 and B = 4 give Float.compare(4, 9) < 0, which puts A before B.
		return Float.compare(centerBX * centerBX + centerBY * centerBY + centerBZ * centerBZ,
				centerAX * centerAX + centerAY * centerAY + centerAZ * centerAZ);
	}

	public static String decodeStringB(String encoded) {
		int length = encoded.length();
		char[] chars = new char[length];
		// Same backwards alternating scheme as decodeStringA, but with a different key pair.
		int secondKey = (2 ^ 5) << 4;
		int index = length - 1;
		int firstKey = 5 << 4 ^ (3 << 2 ^ 1);
		// XOR characters from the end, alternating between the two keys
		while (index >= 0) {
			chars[index] = (char) (encoded.charAt(index) ^ firstKey);
			index--;
			if (index < 0) {
				break;
			}
			chars[index] = (char) (encoded.charAt(index) ^ secondKey);
			index--;
		}
		return new String(chars);
	}

	@Override
	public int compare(Object var1, Object var2) {
		// Any element that is not an Integer causes a ClassCastException here.
		return this.compareQuadDistance((Integer)var1, (Integer)var2);
	}

	/**
	 * The arguments are, in order: the vertex buffer, the x, y and z of the point to measure from,
	 * and the vertex stride in floats.
	 */
	public QuadDistanceComparator(FloatBuffer var1, float var2, float var3, float var4, int var5) {
		this.buffer = var1;
		this.xOffset = var2;
		this.yOffset = var3;
		this.zOffset = var4;
		this.stride = var5;
	}
}
