/*
 * The base for a render batch. reset marks it active, empties the chunk list and records the
 * camera position. addQuad then queues chunks, and subclasses implement renderPass per layer.
 * renderQuad moves the GL origin to a chunk's origin relative to the recorded camera, so it
 * depends on reset having run first.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public abstract class QuadBatch
{
    private double camZ;
    private double camX;
    private double camY;
    protected List quads;
    protected boolean active;
    
    /**
     * Back-to-front XOR with two alternating keys: i2 for the last character and every second one
     * before it, i for the rest.
     */
    public static String decodeXor(final String name) {
        final char[] array = name.toCharArray();
        int i = 3 ^ 5;
        i = (i << 4 ^ (2 << 2 ^ 1));
        final int l = array.length;
        final char[] array2 = new char[l];
        int i2 = 2 ^ 5;
        i2 = (i2 << 4 ^ 5 << 1);
        for (int k = l - 1; k >= 0; --k) {
            array2[k] = (char)(array[k] ^ i2);
            if (--k < 0) {
                break;
            }
            array2[k] = (char)(array[k] ^ i);
        }
        String s = new String(array2);
        final int j = (3 ^ 5) << 3 ^ 4;
        return s;
    }
    
    /**
     * Same alternating back-to-front XOR as decodeXor, with other key values.
     */
    public static String decodeReversedXor(final String name) {
        final char[] array = name.toCharArray();
        int i = 3 ^ 5;
        i = (i << 4 ^ 4 << 1);
        final int l = array.length;
        final char[] array2 = new char[l];
        int i2 = 4;
        i2 = (i2 << 4 ^ 3);
        for (int k = l - 1; k >= 0; --k) {
            array2[k] = (char)(array[k] ^ i2);
            if (--k < 0) {
                break;
            }
            array2[k] = (char)(array[k] ^ i);
        }
        String s = new String(array2);
        final int j = (2 ^ 5) << 3 ^ 1;
        return s;
    }
    
    /**
     * The layer argument is ignored, so a chunk added for several layers appears in the list once
     * per call.
     */
    public void addQuad(final RenderChunk chunk, final BlockRenderLayer layer) {
        this.quads.add(chunk);
    }
    
    public QuadBatch() {
        // Presized so that the list does not grow in typical use.
        this.quads = Lists.newArrayListWithCapacity(17424);
    }
    
    /**
     * Clears the previous batch. camX, camY and camZ become the reference point for every later
     * renderQuad.
     */
    public void reset(final double x, final double y, final double z) {
        this.active = true;
        this.quads.clear();
        this.camX = x;
        this.camY = y;
        this.camZ = z;
    }
    
    public abstract void renderPass(final BlockRenderLayer p0);
    
    public void renderQuad(final RenderChunk chunk) {
        final BlockPos2 blockpos = chunk.getOrigin();
        // The subtraction runs in double before the cast to float, so large world coordinates keep
        // precision near the camera. For example, an origin x of 1000016 with camX 1000000.5
        // translates by 15.5.
        GlStateManager2.translate((float)(blockpos.getX() - this.camX), (float)(blockpos.getY() - this.camY), (float)(blockpos.getZ() - this.camZ));
    }

    /**
     * This helper and toSound return their argument unchanged.
     */
    public static String decodeString(String s) {
        return s;
    }

    public static String toSound(String s) {
        return s;
    }
}
