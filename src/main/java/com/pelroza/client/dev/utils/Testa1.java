/*
 * Static OpenGL drawing helpers: filled and bordered 2D rectangles, gradients, box faces and lines
 * for world boxes, item icons, render-state toggles, shader compilation, and the tick-interpolated
 * entity and player positions used to place drawings between game ticks. Colours come in as packed
 * ARGB ints, split into 0–1 floats before going to glColor4f. Most 2D helpers save and restore
 * blending, texturing and line smoothing themselves, so they can be called back to back. Composite
 * helpers such as drawBorderedRect, drawOutlinedRect and drawGradientOutline build on drawRect and
 * drawGradientRect. Box helpers either send vertices through the shared tessellator in flushed
 * batches or use immediate-mode glBegin/glEnd.
 */
package com.pelroza.client.dev.utils;

import java.awt.Color;

import net.minecraft.world.gen.structure.StructureStart;

import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.GL11;

import unnamed.AxisAlignedBB2;
import unnamed.BufferBuilder;
import unnamed.ClientPlayerEntity;
import unnamed.Entity2;
import unnamed.GameClient;
import unnamed.GlStateManager2;
import unnamed.ItemStack2;
import unnamed.LightingSetup;
import unnamed.ScaledDisplay;
import unnamed.SharedTessellator;
import unnamed.TextWrapper;

import static org.lwjgl.opengl.GL11.*;

public class Testa1 {
    /**
     * Built once when the class loads, from the display size at that moment, so it does not follow
     * later window resizes; getScaledResolution builds a fresh one on each call instead.
     */
    private static final ScaledDisplay scaledResolution = new ScaledDisplay(GameClient.getInstance(), GameClient.getInstance().displayWidth, GameClient.getInstance().displayHeight);

    /**
     * Fills the rectangle first, then draws four border strips outside its edges in borderColor.
     * Example: x=10, x1=50, lineSize=2 gives a top strip from y-2 to y spanning 9 to 51, one unit
     * past each side.
     */
    public static void drawBorderedRect(float x, float y, float x1, float y1, float lineSize, int borderColor, int color) {
        drawRect(x, y, x1, y1, color);
        float f = (float) (borderColor >> 24 & 255) / 255.0F;
        float f2 = (float) (borderColor >> 16 & 255) / 255.0F;
        float f3 = (float) (borderColor >> 8 & 255) / 255.0F;
        float f4 = (float) (borderColor & 255) / 255.0F;
        glEnable(3042);
        glEnable(3553);
        drawRect(x - 1.0f, y, x1 + 1.0f, y - lineSize, borderColor);
        drawRect(x, y, x - lineSize, y1, borderColor);
        drawRect(x - 1.0f, y1, x1 + 1.0f, y1 + lineSize, borderColor);
        drawRect(x1, y, x1 + lineSize, y1, borderColor);
        glDisable(3553);
        glDisable(3042);
    }

    /**
     * Reads the current display width and height on every call, unlike the cached static field.
     */
    public static final ScaledDisplay getScaledResolution() {
        return new ScaledDisplay(GameClient.getInstance(), GameClient.getInstance().displayWidth, GameClient.getInstance().displayHeight);
    }

    /**
     * Call with true before world drawing and false afterwards. The true branch turns off depth
     * testing, texturing and lighting and turns on blending and depth writes. The false branch
     * turns depth testing, lighting and texturing back on, turns blending and face culling off,
     * and disables depth writes.
     */
    public static void setWorldRenderState(boolean pre) {
        if (pre) {
            glDisable(2929);
            GlStateManager2.disableTexture2D();
            GlStateManager2.depthMask(true);
            GlStateManager2.enableBlend();
            GlStateManager2.disableLighting();
        } else {
            glDisable(2884);
            glEnable(2929);
            glDepthMask(false);
            GlStateManager2.enableLighting();
            GlStateManager2.enableTexture2D();
            GlStateManager2.disableBlend();
        }
    }

    /**
     * Returns x, y and z relative to the render manager's entity position. Each axis is
     * interpolated first. Example: posX 10, lastTickPosX 8, partial ticks 0.25 gives 8.5, and the
     * render manager's entityX is then subtracted.
     */
    public static double[] getInterpolatedPos(Entity2 entity) {
        double x = interpolate(entity.posX, entity.lastTickPosX) - GameClient.getInstance().getRenderManager().entityX;
        double y = interpolate(entity.posY, entity.lastTickPosY) - GameClient.getInstance().getRenderManager().entityY;
        double z = interpolate(entity.posZ, entity.lastTickPosZ) - GameClient.getInstance().getRenderManager().entityZ;
        return new double[] { x, y, z };
    }

    /**
     * Sends six batches of eight vertices, two quads each. Every batch starts with beginQuads and
     * is flushed through the shared tessellator before the next begins, so the buffer must not be
     * mid-build when this is called. Colour and blend state are left to the caller.
     */
    public static void drawFilledBox(AxisAlignedBB2 axisAlignedBB) {
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder renderer = tessellator.getBuffer();
        renderer.beginQuads();
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        tessellator.flush();
        renderer.beginQuads();
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        tessellator.flush();
        renderer.beginQuads();
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        tessellator.flush();
        renderer.beginQuads();
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.minZ);
        tessellator.flush();
        renderer.beginQuads();
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        tessellator.flush();
        renderer.beginQuads();
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        tessellator.flush();
    }

    /**
     * Unpacks ARGB: bits 16–23 red, 8–15 green, 0–7 blue, 24–31 alpha, each divided by 255.
     * Example: 0x80FF0000 gives about (1, 0, 0, 0.5).
     */
    public static void setColor(int color) {
        float f = (float) (color >> 16 & 255) / 255.0F;
        float f2 = (float) (color >> 8 & 255) / 255.0F;
        float f3 = (float) (color & 255) / 255.0F;
        float f4 = (float) (color >> 24 & 255) / 255.0F;
        glColor4f(f, f2, f3, f4);
    }

    /**
     * Lighting and rescaled normals are set up and torn down even when the stack or its item is
     * null; only the draw call is skipped in that case.
     */
    public static void renderItemStack(ItemStack2 itemStack, int x, int y, double scale) {
        glEnable(2848);
        GlStateManager2.enableRescaleNormal();
        LightingSetup.setupItemLighting();
        if (itemStack != null && itemStack.getItem() != null) {
            GameClient.getInstance().getRenderItem().drawItemAndEffectIntoGUI(itemStack, x, y);
        }
        LightingSetup.disableLighting();
        GlStateManager2.disableRescaleNormal();
        GlStateManager2.scale(1.0F, 1.0F, 1.0F);
    }

    public static void setColor(Color color) {
        glColor4f((float)color.getRed() / 255.0F, (float)color.getGreen() / 255.0F, (float)color.getBlue() / 255.0F, (float)color.getAlpha() / 255.0F);
    }

    /**
     * 3042 is GL_BLEND, 3553 GL_TEXTURE_2D and 2848 GL_LINE_SMOOTH; mode 7 is GL_QUADS. Blending
     * uses source alpha against one minus source alpha, so the alpha byte controls translucency.
     * On return, texturing is back on and blending and line smoothing are off.
     */
    public static void drawRect(float x, float y, float x2, float y2, int color) {
        float f = (color >> 24 & 0xFF) / 255.0f;
        float f2 = (color >> 16 & 0xFF) / 255.0f;
        float f3 = (color >> 8 & 0xFF) / 255.0f;
        float f4 = (color & 0xFF) / 255.0f;
        GL11.glEnable(3042);
        GL11.glDisable(3553);
        GL11.glBlendFunc(770, 771);
        GL11.glEnable(2848);
        GL11.glPushMatrix();
        // Reorders the unpacked bytes from ARGB to the RGBA order glColor4f expects.
        GL11.glColor4f(f2, f3, f4, f);
        GL11.glBegin(7);
        GL11.glVertex2d(x2, y);
        GL11.glVertex2d(x, y);
        GL11.glVertex2d(x, y2);
        GL11.glVertex2d(x2, y2);
        GL11.glEnd();
        GL11.glPopMatrix();
        GL11.glEnable(3553);
        GL11.glDisable(3042);
        GL11.glDisable(2848);
    }

    public static double getInterpolatedY() {
        ClientPlayerEntity player = GameClient.getInstance().player;
        // Uses the previous tick's Y as the start and the current Y as the end, so partial ticks
        // of 0 return lastTickPosY and 1 returns posY.
        return lerp(player.lastTickPosY, player.posY, GameClient.getInstance().timer.renderPartialTicks);
    }

    /**
     * The first two batches trace five points that return to their start, outlining the bottom
     * rectangle at minY and then the top one at maxY. The third batch pairs eight points into the
     * four vertical corner edges.
     */
    public static void drawBoxFaceOutlines(AxisAlignedBB2 axisAlignedBB) {
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder renderer = tessellator.getBuffer();
        renderer.begin(3);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.minZ);
        tessellator.flush();
        renderer.begin(3);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        tessellator.flush();
        renderer.begin(1);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        renderer.addVertex(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        tessellator.flush();
    }
    public static double getInterpolatedX() {
        ClientPlayerEntity player = GameClient.getInstance().player;
        return lerp(player.lastTickPosX, player.posX, GameClient.getInstance().timer.renderPartialTicks);
    }

    /**
     * Paints the gradient first and the border over it, so the border stays visible. col2 goes to
     * the y2 edge and col3 to the y edge. The filled flag is passed to drawInsetBorder and picks
     * centred or outer strips there.
     */
    public static void drawGradientOutline(float x, float y, float x2, float y2, float line, int col1, int col2, int col3, boolean filled) {
        drawGradientRect(x, y, x2, y2, col2, col3);
        drawInsetBorder(x, y, x2, y2, line, col1, filled);
    }

    /**
     * Blends from old toward current by the timer's partial ticks. Example: current 4, old 2,
     * partial 0.5 gives 3.
     */
    public static double interpolate(double current, double old) {
        return old + (current - old) * (double)GameClient.getInstance().timer.renderPartialTicks;
    }

    /**
     * Straight linear interpolation: c=0 gives a, c=1 gives b, and c outside 0–1 extrapolates.
     * Example: a=2, b=6, c=0.5 gives 4.
     */
    public static double lerp(double a, double b, double c) {
        return a + (b - a) * c;
    }

    public static double getInterpolatedZ() {
        ClientPlayerEntity player = GameClient.getInstance().player;
        return lerp(player.lastTickPosZ, player.posZ, GameClient.getInstance().timer.renderPartialTicks);
    }

    /**
     * Same quad as drawRect, but blending is neither enabled nor disabled here, so translucency
     * depends on the state the caller left.
     */
    public static void drawSolidRect(float x, float y, float x2, float y2, int color) {
        float f = (color >> 24 & 0xFF) / 255.0f;
        float f2 = (color >> 16 & 0xFF) / 255.0f;
        float f3 = (color >> 8 & 0xFF) / 255.0f;
        float f4 = (color & 0xFF) / 255.0f;
        GL11.glDisable(3553);
        GL11.glEnable(2848);
        GL11.glPushMatrix();
        GL11.glColor4f(f2, f3, f4, f);
        GL11.glBegin(7);
        GL11.glVertex2d(x2, y);
        GL11.glVertex2d(x, y);
        GL11.glVertex2d(x, y2);
        GL11.glVertex2d(x2, y2);
        GL11.glEnd();
        GL11.glPopMatrix();
        GL11.glEnable(3553);
        GL11.glDisable(2848);
    }

    /**
     * Each glBegin(2) pair (GL_LINE_LOOP with two vertices) draws a single segment. The twelve
     * segments are the two diagonals of each of the six faces, forming an X on every face rather
     * than the box's edges.
     */
    public static void drawBoxEdges(AxisAlignedBB2 box) {
        GL11.glPushMatrix();
        GL11.glBegin(2);
        GL11.glVertex3d(box.minX, box.minY, box.minZ);
        GL11.glVertex3d(box.minX, box.maxY, box.maxZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.minX, box.maxY, box.minZ);
        GL11.glVertex3d(box.minX, box.minY, box.maxZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.maxX, box.minY, box.minZ);
        GL11.glVertex3d(box.maxX, box.maxY, box.maxZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.maxX, box.maxY, box.minZ);
        GL11.glVertex3d(box.maxX, box.minY, box.maxZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.maxX, box.minY, box.maxZ);
        GL11.glVertex3d(box.minX, box.maxY, box.maxZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.maxX, box.maxY, box.maxZ);
        GL11.glVertex3d(box.minX, box.minY, box.maxZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.maxX, box.minY, box.minZ);
        GL11.glVertex3d(box.minX, box.maxY, box.minZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.maxX, box.maxY, box.minZ);
        GL11.glVertex3d(box.minX, box.minY, box.minZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.minX, box.maxY, box.minZ);
        GL11.glVertex3d(box.maxX, box.maxY, box.maxZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.maxX, box.maxY, box.minZ);
        GL11.glVertex3d(box.minX, box.maxY, box.maxZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.minX, box.minY, box.minZ);
        GL11.glVertex3d(box.maxX, box.minY, box.maxZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.maxX, box.minY, box.minZ);
        GL11.glVertex3d(box.minX, box.minY, box.maxZ);
        GL11.glEnd();
        GL11.glPopMatrix();
    }

    public static String getShaderInfoLog(int shader) {
        // Asks for the log length first (35716, GL_INFO_LOG_LENGTH), then reads a log of that many
        // characters.
        return ARBShaderObjects.glGetInfoLogARB(shader, ARBShaderObjects.glGetObjectParameteriARB(shader, 35716));
    }

    /**
     * Draws six single-segment loops, one diagonal across each face of the box.
     */
    public static void drawBoxCrossLines(AxisAlignedBB2 axisAlignedBB) {
        GL11.glPushMatrix();
        GL11.glBegin(2);
        GL11.glVertex3d(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.minZ);
        GL11.glVertex3d(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.minZ);
        GL11.glVertex3d(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        GL11.glVertex3d(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.minZ);
        GL11.glVertex3d(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(axisAlignedBB.maxX, axisAlignedBB.minY, axisAlignedBB.minZ);
        GL11.glVertex3d(axisAlignedBB.minX, axisAlignedBB.minY, axisAlignedBB.maxZ);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(axisAlignedBB.maxX, axisAlignedBB.maxY, axisAlignedBB.minZ);
        GL11.glVertex3d(axisAlignedBB.minX, axisAlignedBB.maxY, axisAlignedBB.maxZ);
        GL11.glEnd();
        GL11.glPopMatrix();
    }
    /**
     * Returns 0 without throwing if the shader object cannot be created. If the compile status
     * (35713) reads 0, it throws with the object's info log appended to the message. Any exception
     * deletes the object before being rethrown, so callers never receive a failed id.
     */
    public static int compileShader(String shader, int type) throws Exception {
        int id = 0;
        try {
            id = ARBShaderObjects.glCreateShaderObjectARB(type);
            if (id == 0) {
                return 0;
            }
            ARBShaderObjects.glShaderSourceARB(id, shader);
            ARBShaderObjects.glCompileShaderARB(id);
            if (ARBShaderObjects.glGetObjectParameteriARB(id, 35713) == 0) {
                throw new RuntimeException(StructureStart.H(TextWrapper.H("")) + Testa1.getShaderInfoLog(id));
            }
            return id;
        }
        catch (Exception e) {
            ARBShaderObjects.glDeleteObjectARB(id);
            throw e;
        }
    }

    /**
     * With rect true, each strip is centred on the boundary line. Example: x=10, thiccness=2 makes
     * the left strip span 9 to 11. With rect false, the strips sit entirely outside, so the left
     * strip spans 8 to 10. Both top and bottom strips run half the thickness past the corners.
     */
    public static void drawInsetBorder(float x, float y, float x2, float y2, float thiccness, int outlineColor, boolean rect) {
        float offset = thiccness / 2.0f;
        float offset2 = thiccness / 2.0f;
        if (rect) {
            drawRect(x - offset2, y - offset, x + offset2, y2 + offset, outlineColor);
            drawRect(x2 - offset2, y - offset, x2 + offset2, y2 + offset, outlineColor);
            drawRect(x - offset, y - offset2, x2 + offset, y + offset2, outlineColor);
            drawRect(x - offset, y2 - offset2, x2 + offset, y2 + offset2, outlineColor);
        } else {
            drawRect(x - thiccness, y - offset, x, y2 + offset, outlineColor);
            drawRect(x2, y - offset, x2 + thiccness, y2 + offset, outlineColor);
            drawRect(x - offset, y - thiccness, x2 + offset, y, outlineColor);
            drawRect(x - offset, y2, x2 + offset, y2 + thiccness, outlineColor);
        }
    }

    /**
     * After the fill, GL_LINES pairs the eight vertices into four segments: left, right, top and
     * bottom. The line width set here is not restored afterwards.
     */
    public static void drawOutlinedRect(float x, float y, float x2, float y2, float lineWidth, int outlineColor, int color) {
        drawRect(x, y, x2, y2, color);
        float f = (float) (outlineColor >> 24 & 255) / 255.0f;
        float f2 = (float) (outlineColor >> 16 & 255) / 255.0f;
        float f3 = (float) (outlineColor >> 8 & 255) / 255.0f;
        float f4 = (float) (outlineColor & 255) / 255.0f;
        glEnable(3042);
        glDisable(3553);
        glBlendFunc(770, 771);
        glEnable(2848);
        glPushMatrix();
        glColor4f(f2, f3, f4, f);
        glLineWidth(lineWidth);
        glBegin(1);
        glVertex2d(x, y);
        glVertex2d(x, y2);
        glVertex2d(x2, y2);
        glVertex2d(x2, y);
        glVertex2d(x, y);
        glVertex2d(x2, y);
        glVertex2d(x, y2);
        glVertex2d(x2, y2);
        glEnd();
        glPopMatrix();
        glEnable(3553);
        glDisable(3042);
        glDisable(2848);
    }

    /**
     * Smooth shading (7425) lets the colour blend between the y2 vertices in col1 and the y
     * vertices in col2. Flat shading (7424) is restored afterwards. setColor is called between
     * glBegin and glEnd, which OpenGL allows.
     */
    public static void drawGradientRect(float x, float y, float x2, float y2, int col1, int col2) {
        glEnable(1536);
        glShadeModel(7425);
        glBegin(7);
        Testa1.setColor(col1);
        glVertex2f(x, y2);
        glVertex2f(x2, y2);
        Testa1.setColor(col2);
        glVertex2f(x2, y);
        glVertex2f(x, y);
        glEnd();
        glShadeModel(7424);
        glDisable(1536);
    }

}
