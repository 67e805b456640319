/*
 * Builds a fixed pseudo-random RGB texture in OpenGL, mixing each texel's three bytes by xorshift
 * from its x, y and channel, so the same size always gives the same pattern. The constructor
 * generates the bytes, uploads them with repeating edges and linear filtering, then unbinds.
 * Delete frees the texture and clears the id.
 */
package wellevia.client;

import java.nio.ByteBuffer;

import unnamed.GlStateManager2;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class HFNoiseTexture
{
    public int noiseSize;
    public int textureId;

    public HFNoiseTexture(int width, int height)
    {
        this.noiseSize = 15;
        this.textureId = GL11.glGenTextures();
        byte[] abyte = this.generateNoise(width, height);
        ByteBuffer bytebuffer = BufferUtils.createByteBuffer(abyte.length);
        bytebuffer.put(abyte);
        // Flipping sets the limit to the written length and the position to zero; without it the
        // upload would start reading at the end of the buffer.
        bytebuffer.flip();
        GlStateManager2.bindTexture(this.textureId);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGB, width, height, 0, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, bytebuffer);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GlStateManager2.bindTexture(0);
    }

    public int getTextureId()
    {
        return this.textureId;
    }

    private byte noiseByte(int x, int y, int chan)
    {
        int vx = this.xorShift(x);
        int vy = this.xorShift(y * 19);
        int vc = this.xorShift(chan * 23);
        // Java's % keeps the sign of the dividend, so the value lies in -127..127 before the cast.
        return (byte)(this.xorShift((vx + vy) * vc - chan) % 128);
    }

    private int xorShift(int a)
    {
        a ^= a << 13;
        a ^= a >> 17;
        a ^= a << 5;
        return a;
    }

    private byte[] generateNoise(int width, int height)
    {
        byte[] abyte = new byte[width * height * 3];
        int index = 0;

        for (int y = 0; y < height; ++y)
        {
            for (int x = 0; x < width; ++x)
            {
                // The loop has no body: its update stores the byte for channels 1, 2 and 3 in turn
                // and advances index, giving row-major RGB triples.
                for (int chan = 1; chan < 4; abyte[index++] = this.noiseByte(x, y, chan++));
            }
        }

        return abyte;
    }

    public void delete()
    {
        GlStateManager2.deleteTexture(this.textureId);
        // Zeroing the id means getTextureId returns 0 afterwards.
        this.textureId = 0;
    }

    public static String xorCharsA(String par0Str)
    {
        int xor_3 = 2 << 3;
        int xor_5 = 5 << 4 ^ 5;
        char[] chars = new char[par0Str.length()];

        for (int i = chars.length - 1; i >= 0; --i)
        {
            // Walks from the end in pairs: the last character gets xor_5, the one before gets
            // xor_3, and so on. For length 3, indices 2, 1 and 0 get xor_5, xor_3 and xor_5, and
            // running the method twice restores the input.
            chars[i] = (char)(par0Str.charAt(i) ^ xor_5);

            if (--i < 0)
            {
                break;
            }

            chars[i] = (char)(par0Str.charAt(i) ^ xor_3);
        }

        return new String(chars);
    }

    public static String xorCharsB(String par0Str)
    {
        int xor_3 = 5 << 3 ^ 1;
        int xor_5 = (2 ^ 5) << 3 ^ 1;
        char[] chars = new char[par0Str.length()];

        for (int i = chars.length - 1; i >= 0; --i)
        {
            chars[i] = (char)(par0Str.charAt(i) ^ xor_5);

            if (--i < 0)
            {
                break;
            }

            chars[i] = (char)(par0Str.charAt(i) ^ xor_3);
        }

        return new String(chars);
    }

    public static String H(String s) {
        return s;
    }

    public static String e(String s) {
        return s;
    }
}
