package com.pelroza.client.dev.utils.font;

import java.awt.Font;

import org.lwjgl.opengl.GL11;

import unnamed.GlStateManager2;

/**
 * Draws text with a {@link CFont} atlas at half scale (a glyph of size 18 is about 9 screen pixels high),
 * honouring the game's colour codes (the section sign followed by 0-9, a-f; r resets).
 */
public class CFontRenderer extends CFont {
    private final int[] colorCodes = new int[32];

    public CFontRenderer(Font font, boolean antiAlias, boolean fractionalMetrics) {
        super(font, antiAlias, fractionalMetrics);
        for (int i = 0; i < 32; i++) {
            int shade = (i >> 3 & 1) * 85;
            int red = (i >> 2 & 1) * 170 + shade;
            int green = (i >> 1 & 1) * 170 + shade;
            int blue = (i & 1) * 170 + shade;
            if (i == 6) {
                red += 85;
            }
            if (i >= 16) {
                red /= 4;
                green /= 4;
                blue /= 4;
            }
            this.colorCodes[i] = (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
        }
    }

    public float drawStringWithShadow(String text, double x, double y, int color) {
        float shadowWidth = this.drawString(text, x + 0.5D, y + 0.5D, color, true);
        return Math.max(shadowWidth, this.drawString(text, x, y, color, false));
    }

    public float drawString(String text, double x, double y, int color) {
        return this.drawString(text, x, y, color, false);
    }

    public float drawCenteredString(String text, double x, double y, int color) {
        return this.drawString(text, x - this.getStringWidth(text) / 2, y, color);
    }

    public float drawString(String text, double x, double y, int color, boolean shadow) {
        if (text == null) {
            return 0.0F;
        }
        x -= 1.0D;
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        if (shadow) {
            color = (color & 0xFCFCFC) >> 2 | color & 0xFF000000;
        }
        float alpha = (color >> 24 & 0xFF) / 255.0F;
        x *= 2.0D;
        y = (y - 3.0D) * 2.0D;
        GL11.glPushMatrix();
        GL11.glScaled(0.5D, 0.5D, 0.5D);
        GlStateManager2.enableBlend();
        GlStateManager2.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GlStateManager2.enableTexture2D();
        GlStateManager2.bindTexture(this.getTexture());
        GlStateManager2.setColor4((color >> 16 & 0xFF) / 255.0F, (color >> 8 & 0xFF) / 255.0F, (color & 0xFF) / 255.0F, alpha);
        GL11.glBegin(GL11.GL_TRIANGLES);
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < length) {
                int code = Character.digit(text.charAt(i + 1), 16);
                if (code >= 0 && code < 16) {
                    int rgb = this.colorCodes[shadow ? code + 16 : code];
                    GL11.glEnd();
                    GlStateManager2.setColor4((rgb >> 16 & 0xFF) / 255.0F, (rgb >> 8 & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F, alpha);
                    GL11.glBegin(GL11.GL_TRIANGLES);
                } else if (Character.toLowerCase(text.charAt(i + 1)) == 'r') {
                    GL11.glEnd();
                    GlStateManager2.setColor4((color >> 16 & 0xFF) / 255.0F, (color >> 8 & 0xFF) / 255.0F, (color & 0xFF) / 255.0F, alpha);
                    GL11.glBegin(GL11.GL_TRIANGLES);
                }
                i++;
                continue;
            }
            x += this.drawChar(c, (float) x, (float) y) + this.charOffset;
        }
        GL11.glEnd();
        GL11.glPopMatrix();
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        return (float) x / 2.0F;
    }

    @Override
    public int getStringWidth(String text) {
        if (text == null) {
            return 0;
        }
        StringBuilder visible = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                i++;
                continue;
            }
            visible.append(c);
        }
        return this.getRawWidth(visible.toString()) / 2;
    }
}
