/*
 * Draws a filled BufferBuilder with legacy GL client-side vertex arrays. The buffer's format
 * describes where each position, normal, colour and texture-coordinate element sits in the
 * interleaved bytes. The renderer points one client array at each element, issues a single
 * glDrawArrays, then disables the same arrays. The buffer is reset afterwards whether or not
 * anything was drawn.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class VertexArrayRenderer
{
    /**
     * The return value is always the vertexCount passed in, not the count read from the buffer.
     */
    public int renderVertexArrays(BufferBuilder bufferIn, int vertexCount) {
        // With zero or negative counts no GL state is touched, but the buffer is still reset
        // below.
        if (vertexCount > 0) {
            final AnimationFrames vertexformat = bufferIn.getState();
            // The getTotalTime value is used as the stride, the byte size of one whole vertex
            // shared by every pointer.
            final int i = vertexformat.getTotalTime();
            final ByteBuffer bytebuffer = bufferIn.getBuffer();
            final List<AnimationFrame2> list = vertexformat.getFrames();
            for (final AnimationFrame2 vertexformatelement : list) {
                final ElementUsage usage = vertexformatelement.getType();
                final int j = vertexformatelement.getResource().getGlType();
                final int k = vertexformatelement.getIndex();
                // Each case moves the buffer position to the element's offset, so the pointer
                // starts there and steps by the stride. For example, a colour element at offset 12
                // with a stride of 28 reads bytes 12, 40, 68 and so on. Element types other than
                // these four set no pointer.
                switch (usage) {
                    case POSITION: {
                        bytebuffer.position(vertexformatelement.getOffset());
                        GL11.glVertexPointer(vertexformatelement.getTime(), j, i, bytebuffer);
                        // 32884, 32885, 32886 and 32888 are GL_VERTEX_ARRAY, GL_NORMAL_ARRAY,
                        // GL_COLOR_ARRAY and GL_TEXTURE_COORD_ARRAY.
                        GL11.glEnableClientState(32884);
                        continue;
                    }
                    case NORMAL: {
                        bytebuffer.position(vertexformatelement.getOffset());
                        GL11.glNormalPointer(j, i, bytebuffer);
                        GL11.glEnableClientState(32885);
                        continue;
                    }
                    case COLOR: {
                        bytebuffer.position(vertexformatelement.getOffset());
                        GL11.glColorPointer(vertexformatelement.getTime(), j, i, bytebuffer);
                        GL11.glEnableClientState(32886);
                        continue;
                    }
                    case UV: {
                        bytebuffer.position(vertexformatelement.getOffset());
                        // Texture-coordinate arrays belong to the active client texture unit, so
                        // the unit is switched to the element's index before the pointer is set.
                        GlCompat.setClientActiveTexture(GlCompat.textureUnit0 + k);
                        GL11.glTexCoordPointer(vertexformatelement.getTime(), j, i, bytebuffer);
                        GL11.glEnableClientState(32888);
                        // Restores unit 0 so that later client-array calls are not bound to
                        // another unit.
                        GlCompat.setClientActiveTexture(GlCompat.textureUnit0);
                        continue;
                    }
                }
            }
            // The draw uses the buffer's own vertex count and mode, not the vertexCount argument.
            GL11.glDrawArrays(bufferIn.getMode(), 0, bufferIn.getVertexCount());
            // Disables exactly the arrays enabled above, walking the same element list so the
            // enable and disable steps stay paired.
            for (final AnimationFrame2 vertexformatelement2 : list) {
                final ElementUsage usage2 = vertexformatelement2.getType();
                final int k2 = vertexformatelement2.getIndex();
                switch (usage2) {
                    case POSITION: {
                        GL11.glDisableClientState(32884);
                        continue;
                    }
                    case NORMAL: {
                        GL11.glDisableClientState(32885);
                        continue;
                    }
                    case COLOR: {
                        GL11.glDisableClientState(32886);
                        // After a colour array is drawn, GL's current colour is left undefined, so
                        // the tracked colour state is reset.
                        GlStateManager2.resetCurrentColor();
                        continue;
                    }
                    case UV: {
                        // Each texture-coordinate array must be disabled on the unit it was
                        // enabled on, and unit 0 is restored afterwards.
                        GlCompat.setClientActiveTexture(GlCompat.textureUnit0 + k2);
                        GL11.glDisableClientState(32888);
                        GlCompat.setClientActiveTexture(GlCompat.textureUnit0);
                        continue;
                    }
                }
            }
        }
        // Resetting leaves the builder ready for reuse by the caller.
        bufferIn.reset();
        return vertexCount;
    }
    
    /**
     * Back-to-front XOR that alternates between i2 and i, starting with i2 on the last character.
     */
    public static String decodeXor(final String name) {
        final char[] array = name.toCharArray();
        int i = 3 ^ 5;
        i = (i << 4 ^ 2 << 1);
        final int l = array.length;
        final char[] array2 = new char[l];
        int i2 = 5;
        i2 = (i2 << 4 ^ 1 << 1);
        for (int k = l - 1; k >= 0; --k) {
            array2[k] = (char)(array[k] ^ i2);
            if (--k < 0) {
                break;
            }
            array2[k] = (char)(array[k] ^ i);
        }
        String s = new String(array2);
        final int j = (3 ^ 5) << 3 ^ (2 ^ 5);
        return s;
    }
    
    public static String decodeReversedXor(final String name) {
        final char[] array = name.toCharArray();
        int i = 5;
        i = (i << 4 ^ 3);
        final int l = array.length;
        final char[] array2 = new char[l];
        int i2 = 5;
        i2 = (i2 << 3 ^ 5);
        for (int k = l - 1; k >= 0; --k) {
            array2[k] = (char)(array[k] ^ i2);
            if (--k < 0) {
                break;
            }
            array2[k] = (char)(array[k] ^ i);
        }
        String s = new String(array2);
        final int j = 4 << 4;
        return s;
    }

    /**
     * This helper and decodeString return their argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
