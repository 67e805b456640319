package com.pelroza.client.dev.utils.font;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import unnamed.GlStateManager2;

/**
 * An AWT font drawn into a glyph atlas (a BufferedImage), uploaded as a GL texture and drawn as textured quads.
 * The atlas is built on first use and uploaded on the first draw, when the GL context exists.
 */
public class CFont {
    protected static final int CHAR_COUNT = 256;
    protected static final int PADDING = 8;

    protected final CharData[] charData = new CharData[CHAR_COUNT];
    protected Font font;
    protected boolean antiAlias;
    protected boolean fractionalMetrics;
    protected int fontHeight = -1;
    protected int charOffset = 0;
    protected int imageWidth;
    protected int imageHeight;
    protected BufferedImage image;
    protected int textureId = -1;
    private boolean built;

    public CFont(Font font, boolean antiAlias, boolean fractionalMetrics) {
        this.font = font;
        this.antiAlias = antiAlias;
        this.fractionalMetrics = fractionalMetrics;
    }

    protected void build() {
        if (this.built) {
            return;
        }
        this.built = true;
        this.imageWidth = this.font.getSize() <= 20 ? 512 : (this.font.getSize() <= 40 ? 1024 : 2048);
        BufferedImage scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        Graphics2D measure = (Graphics2D) scratch.getGraphics();
        this.applyHints(measure);
        measure.setFont(this.font);
        FontMetrics metrics = measure.getFontMetrics();
        int rowHeight = 0;
        int posX = 0;
        int posY = 1;
        this.fontHeight = 0;
        for (int i = 0; i < CHAR_COUNT; i++) {
            Rectangle2D bounds = metrics.getStringBounds(String.valueOf((char) i), measure);
            CharData data = new CharData();
            data.width = (int) Math.ceil(bounds.getWidth()) + PADDING;
            data.height = (int) Math.ceil(bounds.getHeight());
            if (posX + data.width >= this.imageWidth) {
                posX = 0;
                posY += rowHeight;
                rowHeight = 0;
            }
            if (data.height > rowHeight) {
                rowHeight = data.height;
            }
            if (data.height > this.fontHeight) {
                this.fontHeight = data.height;
            }
            data.storedX = posX;
            data.storedY = posY;
            this.charData[i] = data;
            posX += data.width;
        }
        measure.dispose();
        int needed = posY + rowHeight + 1;
        this.imageHeight = 1;
        while (this.imageHeight < needed) {
            this.imageHeight <<= 1;
        }
        this.image = new BufferedImage(this.imageWidth, this.imageHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = (Graphics2D) this.image.getGraphics();
        this.applyHints(g);
        g.setFont(this.font);
        g.setColor(new Color(255, 255, 255, 0));
        g.fillRect(0, 0, this.imageWidth, this.imageHeight);
        g.setColor(Color.WHITE);
        int ascent = g.getFontMetrics().getAscent();
        for (int i = 0; i < CHAR_COUNT; i++) {
            CharData data = this.charData[i];
            g.drawString(String.valueOf((char) i), data.storedX + 2, data.storedY + ascent);
        }
        g.dispose();
    }

    private void applyHints(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, this.fractionalMetrics ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, this.antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, this.antiAlias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    /** Uploads the atlas as a GL texture on first call; returns its id. */
    protected int getTexture() {
        this.build();
        if (this.textureId == -1) {
            int[] pixels = new int[this.imageWidth * this.imageHeight];
            this.image.getRGB(0, 0, this.imageWidth, this.imageHeight, pixels, 0, this.imageWidth);
            ByteBuffer buffer = BufferUtils.createByteBuffer(pixels.length * 4);
            for (int pixel : pixels) {
                buffer.put((byte) (pixel >> 16 & 0xFF));
                buffer.put((byte) (pixel >> 8 & 0xFF));
                buffer.put((byte) (pixel & 0xFF));
                buffer.put((byte) (pixel >> 24 & 0xFF));
            }
            buffer.flip();
            this.textureId = GL11.glGenTextures();
            GlStateManager2.bindTexture(this.textureId);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, this.antiAlias ? GL11.GL_LINEAR : GL11.GL_NEAREST);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, this.antiAlias ? GL11.GL_LINEAR : GL11.GL_NEAREST);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, this.imageWidth, this.imageHeight, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
            this.image = null;
        }
        return this.textureId;
    }

    /** Draws one glyph at (x, y) in atlas pixels; a GL_TRIANGLES block must be open. Returns its advance. */
    protected float drawChar(char c, float x, float y) {
        this.build();
        if (c >= CHAR_COUNT) {
            c = '?';
        }
        CharData data = this.charData[c];
        this.drawQuad(x, y, data.width, data.height, data.storedX, data.storedY, data.width, data.height);
        return data.width - PADDING;
    }

    protected void drawQuad(float x, float y, float width, float height, float srcX, float srcY, float srcWidth, float srcHeight) {
        float u = srcX / this.imageWidth;
        float v = srcY / this.imageHeight;
        float uw = srcWidth / this.imageWidth;
        float vh = srcHeight / this.imageHeight;
        GL11.glTexCoord2f(u + uw, v);
        GL11.glVertex2d(x + width, y);
        GL11.glTexCoord2f(u, v);
        GL11.glVertex2d(x, y);
        GL11.glTexCoord2f(u, v + vh);
        GL11.glVertex2d(x, y + height);
        GL11.glTexCoord2f(u, v + vh);
        GL11.glVertex2d(x, y + height);
        GL11.glTexCoord2f(u + uw, v + vh);
        GL11.glVertex2d(x + width, y + height);
        GL11.glTexCoord2f(u + uw, v);
        GL11.glVertex2d(x + width, y);
    }

    /** Width of the text in atlas pixels. */
    protected int getRawWidth(String text) {
        this.build();
        int width = 0;
        for (char c : text.toCharArray()) {
            if (c >= CHAR_COUNT) {
                c = '?';
            }
            width += this.charData[c].width - PADDING + this.charOffset;
        }
        return width;
    }

    public int getStringWidth(String text) {
        return this.getRawWidth(text) / 2;
    }

    public int getHeight() {
        this.build();
        return this.fontHeight / 2;
    }

    public Font getFont() {
        return this.font;
    }

    public void setFont(Font font) {
        this.font = font;
        this.reset();
    }

    public boolean isAntiAlias() {
        return this.antiAlias;
    }

    public void setAntiAlias(boolean antiAlias) {
        if (this.antiAlias != antiAlias) {
            this.antiAlias = antiAlias;
            this.reset();
        }
    }

    public boolean isFractionalMetrics() {
        return this.fractionalMetrics;
    }

    public void setFractionalMetrics(boolean fractionalMetrics) {
        if (this.fractionalMetrics != fractionalMetrics) {
            this.fractionalMetrics = fractionalMetrics;
            this.reset();
        }
    }

    private void reset() {
        if (this.textureId != -1) {
            GlStateManager2.deleteTexture(this.textureId);
            this.textureId = -1;
        }
        this.built = false;
    }

    protected static class CharData {
        public int width;
        public int height;
        public int storedX;
        public int storedY;
    }

    // string decoders the host files call on this class: each returns its argument
    public static String decodeString(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }

    public static String decryptXorAlt(String s) {
        return s;
    }
}
