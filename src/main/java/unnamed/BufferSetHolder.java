/*
 * Keeps one preallocated BufferBuilder per BlockRenderLayer, stored at the layer's ordinal so
 * getBuffer and getBufferByIndex are plain array lookups. The constructor sizes SOLID largest
 * (2097152), TRANSLUCENT next (262144), and CUTOUT and CUTOUT_MIPPED smallest (131072 each). Any
 * other layer constant would get a slot that is left null. The static string helpers do not touch
 * the buffers.
 */
package unnamed;

public class BufferSetHolder
{
    private final BufferBuilder[] buffers;
    
    public BufferSetHolder() {
        (this.buffers = new BufferBuilder[BlockRenderLayer.values().length])[BlockRenderLayer.SOLID.ordinal()] = new BufferBuilder(2097152);
        this.buffers[BlockRenderLayer.CUTOUT.ordinal()] = new BufferBuilder(131072);
        this.buffers[BlockRenderLayer.CUTOUT_MIPPED.ordinal()] = new BufferBuilder(131072);
        this.buffers[BlockRenderLayer.TRANSLUCENT.ordinal()] = new BufferBuilder(262144);
    }
    
    /**
     * Expects a BlockRenderLayer ordinal; an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public BufferBuilder getBufferByIndex(final int index) {
        return this.buffers[index];
    }
    
    /**
     * Walks the characters from last to first and XORs them with two alternating keys: i2 for the
     * last, third-last and so on, and i for the second-last, fourth-last and so on. Which key a
     * character gets depends on its distance from the end. An empty input gives an empty string.
     */
    public static String decodeXor(final String name) {
        final char[] array = name.toCharArray();
        int i = 2 ^ 5;
        i = (i << 4 ^ 3);
        final int l = array.length;
        final char[] array2 = new char[l];
        int i2 = 3 ^ 5;
        i2 = (i2 << 4 ^ (3 ^ 5) << 1);
        for (int k = l - 1; k >= 0; --k) {
            array2[k] = (char)(array[k] ^ i2);
            if (--k < 0) {
                break;
            }
            array2[k] = (char)(array[k] ^ i);
        }
        String s = new String(array2);
        final int j = 5 << 3 ^ (3 ^ 5);
        return s;
    }
    
    /**
     * Uses the same back-to-front alternating XOR as decodeXor but with different key values.
     */
    public static String decodeReversedXor(final String name) {
        final char[] array = name.toCharArray();
        int i = 5;
        i = (i << 4 ^ 4 << 1);
        final int l = array.length;
        final char[] array2 = new char[l];
        int i2 = 1;
        i2 = (i2 << 3 ^ 5);
        for (int k = l - 1; k >= 0; --k) {
            array2[k] = (char)(array[k] ^ i2);
            if (--k < 0) {
                break;
            }
            array2[k] = (char)(array[k] ^ i);
        }
        String s = new String(array2);
        final int j = 5 << 3 ^ 2;
        return s;
    }
    
    public BufferBuilder getBuffer(final BlockRenderLayer layer) {
        return this.buffers[layer.ordinal()];
    }

    /**
     * This helper and decodeString and decodeText return their argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }
}
