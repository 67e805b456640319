package com.pelroza.client.dev.utils;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

import unnamed.GameClient;

/** GL11 drawing helpers for the client's screens and world overlays. */
public class OGLRender {

    private static void setColor(int color) {
        GL11.glColor4f((color >> 16 & 0xFF) / 255.0F, (color >> 8 & 0xFF) / 255.0F, (color & 0xFF) / 255.0F, (color >> 24 & 0xFF) / 255.0F);
    }

    private static void begin2D() {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }

    private static void end2D() {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** A filled rectangle from (x, y) to (x2, y2) in the given ARGB colour. */
    public static void drawRect(double x, double y, double x2, double y2, int color) {
        if (x > x2) {
            double swap = x;
            x = x2;
            x2 = swap;
        }
        if (y > y2) {
            double swap = y;
            y = y2;
            y2 = swap;
        }
        begin2D();
        setColor(color);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2d(x, y2);
        GL11.glVertex2d(x2, y2);
        GL11.glVertex2d(x2, y);
        GL11.glVertex2d(x, y);
        GL11.glEnd();
        end2D();
    }

    /** A filled rectangle with an edge of the given width, all in one colour. */
    public static void drawRect(double x, double y, double x2, double y2, float lineWidth, int color) {
        drawBorderedRect(x, y, x2, y2, lineWidth, color, color);
    }

    /** A filled rectangle in the given colour parts (0..1). */
    public static void drawColoredRect(double x, double y, double x2, double y2, float red, float green, float blue, float alpha) {
        begin2D();
        GL11.glColor4f(red, green, blue, alpha);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2d(x, y2);
        GL11.glVertex2d(x2, y2);
        GL11.glVertex2d(x2, y);
        GL11.glVertex2d(x, y);
        GL11.glEnd();
        end2D();
    }

    /** A rectangle filled with insideColor and edged with borderColor lines of lineWidth. */
    public static void drawBorderedRect(double x, double y, double x2, double y2, float lineWidth, int borderColor, int insideColor) {
        drawRect(x, y, x2, y2, insideColor);
        begin2D();
        setColor(borderColor);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glLineWidth(lineWidth);
        GL11.glBegin(GL11.GL_LINE_LOOP);
        GL11.glVertex2d(x, y);
        GL11.glVertex2d(x, y2);
        GL11.glVertex2d(x2, y2);
        GL11.glVertex2d(x2, y);
        GL11.glEnd();
        GL11.glLineWidth(1.0F);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        end2D();
    }

    /** A bordered rectangle with a one pixel edge. */
    public static void drawBorderedRect(double x, double y, double x2, double y2, int borderColor, int insideColor) {
        drawBorderedRect(x, y, x2, y2, 1.0F, borderColor, insideColor);
    }

    /** A filled circle centred on (x, y). */
    public static void drawCircle(float x, float y, float radius, int color) {
        begin2D();
        setColor(color);
        GL11.glEnable(GL11.GL_POLYGON_SMOOTH);
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        GL11.glVertex2f(x, y);
        for (int i = 0; i <= 360; i += 10) {
            double angle = Math.toRadians(i);
            GL11.glVertex2d(x + Math.sin(angle) * radius, y + Math.cos(angle) * radius);
        }
        GL11.glEnd();
        GL11.glDisable(GL11.GL_POLYGON_SMOOTH);
        end2D();
    }

    /** A part of the bound texture (256x256 texel units) drawn at (x, y). */
    public static void drawTexturedRect(int x, int y, int textureX, int textureY, int width, int height) {
        float scale = 0.00390625F;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(textureX * scale, (textureY + height) * scale);
        GL11.glVertex3d(x, y + height, 0.0D);
        GL11.glTexCoord2f((textureX + width) * scale, (textureY + height) * scale);
        GL11.glVertex3d(x + width, y + height, 0.0D);
        GL11.glTexCoord2f((textureX + width) * scale, textureY * scale);
        GL11.glVertex3d(x + width, y, 0.0D);
        GL11.glTexCoord2f(textureX * scale, textureY * scale);
        GL11.glVertex3d(x, y, 0.0D);
        GL11.glEnd();
    }

    /** Sets up plain colour drawing in the world pass; with disableDepth it draws through walls. */
    public static void enableRender3D(boolean disableDepth) {
        if (disableDepth) {
            GL11.glDepthMask(false);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
        }
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glHint(GL11.GL_LINE_SMOOTH_HINT, GL11.GL_NICEST);
    }

    /** Undoes {@link #enableRender3D}; with enableDepth it turns the depth test back on. */
    public static void disableRender3D(boolean enableDepth) {
        if (enableDepth) {
            GL11.glDepthMask(true);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
        }
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** A line from the player's eyes to (x, y, z), given relative to the camera. */
    public static void drawTracerLine(double x, double y, double z, Color color, float alpha, float lineWidth) {
        GL11.glPushMatrix();
        enableRender3D(true);
        GL11.glLineWidth(lineWidth);
        GL11.glColor4f(color.getRed() / 255.0F, color.getGreen() / 255.0F, color.getBlue() / 255.0F, alpha);
        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex3d(0.0D, GameClient.getInstance().player.getEyeHeight(), 0.0D);
        GL11.glVertex3d(x, y, z);
        GL11.glEnd();
        GL11.glLineWidth(1.0F);
        disableRender3D(true);
        GL11.glPopMatrix();
    }
}
