/*
 * Keeps a texture resource location, binds it through the game's texture manager and draws it as
 * two triangles with alpha blending. The constructor and setTexture bind at once, while bind and
 * drawColoredTexture rebind before use. The static draw methods use whatever texture is bound at
 * the time, saving and restoring the texture and blend enable flags around each draw.
 */
package com.pelroza.client.dev.ui.texture;

import java.awt.Color;

import unnamed.GameClient;
import unnamed.ResourceLocation2;

import org.lwjgl.opengl.GL11;

public final class Texture {

    private ResourceLocation2 location;

    public Texture(String location) {
        this.location = new ResourceLocation2(location);
        GameClient.getMinecraft().getTextureManager().bindTexture(this.location);
    }

    public void bind() {
        if (location != null) {
            GameClient.getMinecraft().getTextureManager().bindTexture(this.location);
        }
    }

    public void setTexture(String texture) {
        this.location = new ResourceLocation2(texture);
        GameClient.getMinecraft().getTextureManager().bindTexture(this.location);
    }

    public void drawColoredTexture(double x, double y, double width, double height, Color color) {
        if (location != null) {
            GameClient.getMinecraft().getTextureManager().bindTexture(this.location);

            // Colour channels of 0 to 255 become 0 to 1 for GL, e.g. 128 becomes about 0.502; this
            // colour modulates the texture.
            GL11.glColor4f(color.getRed() / 255.0f, color.getGreen() / 255.0f, color.getBlue() / 255.0f, color.getAlpha() / 255.0f);

            drawTexturedRect(x, y, width, height);
        }
    }

    public static void drawTexturedRect(double x, double y, double width, double height) {
        // Only flags found disabled are disabled again afterwards, so a caller that had them on
        // keeps them on.
        boolean wasTextured = GL11.glGetBoolean(GL11.GL_TEXTURE_2D);
        boolean wasBlend = GL11.glGetBoolean(GL11.GL_BLEND);
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, which give standard alpha
        // blending.
        GL11.glBlendFunc(770, 771);

        // Halving the scale and doubling every coordinate cancel out, e.g. x 10 becomes 20 and is
        // drawn at 10; the push and pop around the draw undo the scale.
        GL11.glScalef(0.5f, 0.5f, 0.5f);
        x *= 2;
        y *= 2;
        width *= 2;
        height *= 2;

        // Mode 4 is GL_TRIANGLES: two triangles share the top-right to bottom-left diagonal and
        // map the whole texture from 0 to 1.
        GL11.glBegin(4);
        GL11.glTexCoord2f(1.0f, 0.0f);
        GL11.glVertex2d(x + width, y);
        GL11.glTexCoord2f(0.0f, 0.0f);
        GL11.glVertex2d(x, y);
        GL11.glTexCoord2f(0.0f, 1.0f);
        GL11.glVertex2d(x, y + height);
        GL11.glTexCoord2f(0.0f, 1.0f);
        GL11.glVertex2d(x, y + height);
        GL11.glTexCoord2f(1.0f, 1.0f);
        GL11.glVertex2d(x + width, y + height);
        GL11.glTexCoord2f(1.0f, 0.0f);
        GL11.glVertex2d(x + width, y);
        GL11.glEnd();
        if (!wasTextured) {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
        }
        if (!wasBlend) {
            GL11.glDisable(GL11.GL_BLEND);
        }
        GL11.glPopMatrix();
    }

    public static void drawScaledTexture(int texWidth, int texHeight, float x, float y, float width, float height, float uKKO, float vKKO, float uWidth, float vHeight) {
        // Pixel offsets and sizes become normalised coordinates, e.g. texture width 256, uKKO 64
        // and uWidth 32 give u 0.25 and a span of 0.125, so the right edge samples 0.375.
        float u = uKKO / (float) texWidth;
        float v = vKKO / (float) texHeight;
        float uEnd = uWidth / (float) texWidth;
        float vEnd = vHeight / (float) texHeight;

        boolean wasTextured = GL11.glGetBoolean(GL11.GL_TEXTURE_2D);
        boolean wasBlend = GL11.glGetBoolean(GL11.GL_BLEND);
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(770, 771);
        GL11.glEnable(GL11.GL_TEXTURE_2D);

        GL11.glBegin(4);
        GL11.glTexCoord2f(u + uEnd, v);
        GL11.glVertex2d(x + width, y);
        GL11.glTexCoord2f(u, v);
        GL11.glVertex2d(x, y);
        GL11.glTexCoord2f(u, v + vEnd);
        GL11.glVertex2d(x, y + height);

        GL11.glTexCoord2f(u, v + vEnd);
        GL11.glVertex2d(x, y + height);
        GL11.glTexCoord2f(u + uEnd, v + vEnd);
        GL11.glVertex2d(x + width, y + height);
        GL11.glTexCoord2f(u + uEnd, v);
        GL11.glVertex2d(x + width, y);
        GL11.glEnd();
        if (!wasTextured) {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
        }
        if (!wasBlend) {
            GL11.glDisable(GL11.GL_BLEND);
        }
        GL11.glPopMatrix();
    }

    // XORs the characters from the end of the string, alternating between two keys
    public static String decodeText(String string) {
        int XOR = 5 << 4 ^ 2 << 1;
        int arrayLength = string.length();
        char[] returnValue = new char[arrayLength];
        int prop = 5 << 4 ^ 1 << 1;
        int int_i = arrayLength - 1;
        int prop1 = (3 ^ 5) << 3;
        // The last character takes prop1 and the one before it takes prop, so for odd lengths the
        // first character takes prop1. An empty string skips the loop and returns empty, and since
        // XOR undoes itself, a second pass restores the input.
        while (int_i >= 0) {
            returnValue[int_i] = (char) (string.charAt(int_i--) ^ prop1);
            if (int_i < 0)
                break;
            returnValue[int_i] = (char) (string.charAt(int_i--) ^ prop);
        }
        return new String(returnValue);
    }

    // Same scheme as decodeText with other keys
    public static String decodeTextAlt(String string) {
        int XOR = (3 ^ 5) << 4 ^ (2 ^ 5);
        int arrayLength = string.length();
        char[] returnValue = new char[arrayLength];
        int prop = 4;
        int int_i = arrayLength - 1;
        int prop1 = 1;
        while (int_i >= 0) {
            // As in decodeText, the last character uses prop1 and keys then alternate toward the
            // start.
            returnValue[int_i] = (char) (string.charAt(int_i--) ^ prop1);
            if (int_i < 0)
                break;
            returnValue[int_i] = (char) (string.charAt(int_i--) ^ prop);
        }
        return new String(returnValue);
    }

}
