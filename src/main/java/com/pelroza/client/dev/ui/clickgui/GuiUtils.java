package com.pelroza.client.dev.ui.clickgui;

import org.lwjgl.opengl.GL11;

/** Rectangle helpers for the click GUI. */
public class GuiUtils {

    private static void setColor(int color) {
        GL11.glColor4f((color >> 16 & 0xFF) / 255.0F, (color >> 8 & 0xFF) / 255.0F, (color & 0xFF) / 255.0F, (color >> 24 & 0xFF) / 255.0F);
    }

    /** A filled rectangle from (x, y) to (x2, y2) in the given ARGB colour. */
    public static void drawRect(float x, float y, float x2, float y2, int color) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        setColor(color);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(x, y2);
        GL11.glVertex2f(x2, y2);
        GL11.glVertex2f(x2, y);
        GL11.glVertex2f(x, y);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** A rectangle filled with insideColor inside an edge of lineWidth in borderColor. */
    public static void drawOutlinedRect(int x, int y, int x2, int y2, float lineWidth, int borderColor, int insideColor) {
        drawRect(x + lineWidth, y + lineWidth, x2 - lineWidth, y2 - lineWidth, insideColor);
        drawRect(x, y, x2, y + lineWidth, borderColor);
        drawRect(x, y2 - lineWidth, x2, y2, borderColor);
        drawRect(x, y + lineWidth, x + lineWidth, y2 - lineWidth, borderColor);
        drawRect(x2 - lineWidth, y + lineWidth, x2, y2 - lineWidth, borderColor);
    }
}
