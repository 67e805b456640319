/*
 * Holds a reordered copy of a BufferBuilder's ints together with two counters and a layout;
 * sortAndCopy creates it and restoreState reads it back. The vertexCount field receives the
 * builder's int index and quadCount receives its vertex count. The data array is stored as passed,
 * not copied.
 */
package unnamed;

public class BufferSnapshot {
    /**
     * The builder that created the snapshot; no method in this class reads it.
     */
    final BufferBuilder owner;
    private final int[] data;
    private final int vertexCount;
    private final int quadCount;
    private final AnimationFrames state;

    public AnimationFrames getState() {
        return state;
    }

    public int[] getData() {
        return this.data;
    }

    /**
     * Walks the string backward, XOR-ing the characters with n5 and n2 in turn; the result has the
     * input's length.
     */
    public static String decodeXorE(String encoded) {
        final int n = 5 << 4 ^ 3 << 1;
        final int n2 = 3 << 3 ^ (3 ^ 5);
        final int length = encoded.length();
        final char[] array = new char[length];
        int i = length - 1;
        final int n4 = 2 << 3;
        int n5 = n4 ^ 0x2;
        while (i >= 0) {
            int n6 = i--;
            array[n6] = (char) (encoded.charAt(n6) ^ n5);
            if (i >= 0) {
                final int n7 = i--;
                array[n7] = (char) (encoded.charAt(n7) ^ n2);
            }
        }
        return new String(array);
    }

    public int getQuadCount() {
        return this.quadCount;
    }

    public BufferSnapshot(BufferBuilder owner, int[] data, int vertexCount, int quadCount, AnimationFrames state) {
        this.owner = owner;
        this.data = data;
        this.vertexCount = vertexCount;
        this.quadCount = quadCount;
        this.state = state;
    }

    /**
     * Uses the same backward walk, with keys n5 and n3.
     */
    public static String decodeXorF(String encoded) {
        final int n = 4 << 4 ^ 3 << 1;
        final int n2 = 3 ^ 5;
        final int length = encoded.length();
        final char[] array = new char[length];
        final int n3 = n2 << 4 ^ 0x5;
        int i = length - 1;
        final int n4 = 1 << 3;
        int n5 = n4 ^ 0x2 ^ 0x5;
        while (i >= 0) {
            int n6 = i--;
            array[n6] = (char) (encoded.charAt(n6) ^ n5);
            if (i >= 0) {
                final int n7 = i--;
                array[n7] = (char) (encoded.charAt(n7) ^ n3);
            }
        }
        return new String(array);
    }

    public int getVertexCount() {
        return vertexCount;
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }
}
