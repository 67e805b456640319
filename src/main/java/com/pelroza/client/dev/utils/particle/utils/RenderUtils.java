/*
 * Immediate-mode OpenGL helpers that draw circles and a short curve from ARGB integer colors.
 * drawScaledCircle and drawScaledArc turn on blending and line smoothing and push a 0.1 scale with
 * coordinates multiplied by ten. They then call drawFilledCircle, drawCircleOutline or
 * drawArcOutline, each of which sets the color and emits vertices between glBegin and glEnd. Two
 * static helpers rebuild strings by XOR with alternating keys.
 */
package com.pelroza.client.dev.utils.particle.utils;

import org.lwjgl.opengl.GL11;

public class RenderUtils {

    public static void drawCircle(int centerX, int centerY, float radius, int color) {
        // Color is ARGB with alpha in the top byte. For example, 0x80FF0000 gives alpha 128/255,
        // about 0.50, red 1.0, and green and blue 0.
        float alpha = (float) (color >> 24 & 255) / 255.0F;
        float red = (float) (color >> 16 & 255) / 255.0F;
        float green = (float) (color >> 8 & 255) / 255.0F;
        float blue = (float) (color & 255) / 255.0F;

        GL11.glColor4f(red, green, blue, alpha);

        // GL_POLYGON fills the shape, so this call draws a solid disc rather than a ring.
        GL11.glBegin(GL11.GL_POLYGON);
        // Emits 361 vertices for 0 through 360 degrees, with x from the sine and y from the
        // cosine. Angle 0 sits at (centerX, centerY + radius), and the last vertex repeats the
        // first.
        for (int i = 0; i <= 360; i++) {
            double x = centerX + (Math.sin(i * Math.PI / 180) * radius);
            double y = centerY + (Math.cos(i * Math.PI / 180) * radius);

            GL11.glVertex2d(x, y);
        }
        GL11.glEnd();
    }

    public static void drawFilledCircle(int centerX, int centerY, float radius, int color) {
        // Same color decoding and vertices as drawCircle, so both draw the same filled disc.
        float alpha = (float) (color >> 24 & 255) / 255.0F;
        float red = (float) (color >> 16 & 255) / 255.0F;
        float green = (float) (color >> 8 & 255) / 255.0F;
        float blue = (float) (color & 255) / 255.0F;


        GL11.glColor4f(red, green, blue, alpha);


        GL11.glBegin(GL11.GL_POLYGON);
        for (int i = 0; i <= 360; i++) {
            double x = centerX + (Math.sin(i * Math.PI / 180) * radius);
            double y = centerY + (Math.cos(i * Math.PI / 180) * radius);

            GL11.glVertex2d(x, y);
        }
        GL11.glEnd();
    }

    public static void drawScaledCircle(int centerX, int centerY, float radius, int outlineWidth, int outlineColor, int fillColor) {
        // Blending with source alpha lets the color's alpha byte take effect, and texturing is
        // turned off so the flat color is not sampled from a bound texture.
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);

        GL11.glPushMatrix();
        // Coordinates are multiplied by ten and drawn under a 0.1 scale, so centerX 25 becomes 250
        // and still lands at 25. The int fields are truncated back to int by the compound
        // assignment.
        float scaleFactor = 0.1f;
        GL11.glScalef(scaleFactor, scaleFactor, scaleFactor);
        centerX *= 1 / scaleFactor;
        centerY *= 1 / scaleFactor;
        radius *= 1 / scaleFactor;
        // The fill is drawn first so the outline is laid over its edge.
        drawFilledCircle(centerX, centerY, radius, fillColor);
        drawCircleOutline(centerX, centerY, radius, outlineWidth, outlineColor);
        // glPopMatrix restores the matrix saved by glPushMatrix, so the caller's transform is back
        // in place when this returns.
        GL11.glScalef(1 / scaleFactor, 1 / scaleFactor, 1 / scaleFactor);
        GL11.glPopMatrix();

        // These calls set fixed states rather than the earlier ones: texturing ends enabled, and
        // blending and line smoothing end disabled.
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
    }


    public static void drawCircleOutline(int centerX, int centerY, float radius, float outlineWidth, int outlineColor) {
        float red = (outlineColor >> 16 & 255) / 255.0F;
        float green = (outlineColor >> 8 & 255) / 255.0F;
        float blue = (outlineColor & 255) / 255.0F;
        float alpha = (outlineColor >> 24 & 255) / 255.0F;

        GL11.glColor4f(red, green, blue, alpha);
        // Line width is measured in pixels and is not changed by the 0.1 matrix scale.
        GL11.glLineWidth(outlineWidth);

        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        // GL_LINE_LOOP joins the last vertex back to the first, closing the ring.
        GL11.glBegin(GL11.GL_LINE_LOOP);
        for (int i = 0; i <= 360; i++) {
            double x = centerX + (Math.sin(i * Math.PI / 180) * radius);
            double y = centerY + (Math.cos(i * Math.PI / 180) * radius);
            GL11.glVertex2d(x, y);
        }
        GL11.glEnd();
        // Smoothing is turned off here even when the caller, such as drawScaledCircle, had enabled
        // it.
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
    }

    public static void drawArcOutline(int centerX, int centerY, float radius, float outlineWidth, int outlineColor) {
        float red = (outlineColor >> 16 & 255) / 255.0F;
        float green = (outlineColor >> 8 & 255) / 255.0F;
        float blue = (outlineColor & 255) / 255.0F;
        float alpha = (outlineColor >> 24 & 255) / 255.0F;

        GL11.glColor4f(red, green, blue, alpha);
        GL11.glLineWidth(outlineWidth);

        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glBegin(GL11.GL_LINE_LOOP);
        // Uses 21 steps. The x angle advances one degree per step and the y angle three, so at i =
        // 20 the point is cx + sin(20°)·r, about 0.342r, and cy + cos(60°)·r = 0.5r. The loop
        // closes back to the start.
        for (int i = 0; i <= 20; i++) {
            double x = centerX + (Math.sin(i * Math.PI / 180) * radius);
            double y = centerY + (Math.cos(i * Math.PI / 60) * radius);
            GL11.glVertex2d(x, y);
        }
        GL11.glEnd();
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
    }


    public static void drawScaledArc(int centerX, int centerY, float radius, int outlineWidth, int outlineColor, int fillColor) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);

        GL11.glPushMatrix();
        float scaleFactor = 0.1f;
        GL11.glScalef(scaleFactor, scaleFactor, scaleFactor);
        centerX *= 1 / scaleFactor;
        centerY *= 1 / scaleFactor;
        radius *= 1 / scaleFactor;
        // Only the outline is drawn under the scale, with no fill pass before it.
        drawArcOutline(centerX, centerY, radius, outlineWidth, outlineColor);
        GL11.glScalef(1 / scaleFactor, 1 / scaleFactor, 1 / scaleFactor);
        GL11.glPopMatrix();

        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
    }

    // XORs the characters from the end, alternating between two keys
    public static String decryptString(String input) {
        int length = input.length();
        char[] characters = new char[length];
        int key2 = 2;

        for(int index = length - 1; index >= 0; --index) {
            // Shifts bind tighter than ^, so the whole expression XORs the character with one
            // constant built from the shifted terms.
            characters[index] = (char)(input.charAt(index) ^ (3 ^ 5) << 4 ^ 2 << 2 ^ 1);
            --index;
            if (index < 0) {
                break;
            }
            characters[index] = (char)(input.charAt(index) ^ key2);
        }

        return new String(characters);
    }

    // XORs the characters from the end, alternating between two keys
    public static String decryptStringAlt(String input) {
        int length = input.length();
        char[] characters = new char[length];
        int key2 = 4 << 4;
        key2 ^= 5 << 1;

        for(int index = length - 1; index >= 0; --index) {
            // Alternates from the end as decryptString does: the inline key goes on the last
            // character and every second one before it, and key2 goes on the rest.
            characters[index] = (char)(input.charAt(index) ^ (2 << 3 ^ 3 ^ 5));
            --index;
            if (index < 0) {
                break;
            }
            characters[index] = (char)(input.charAt(index) ^ key2);
        }

        return new String(characters);
    }
}
