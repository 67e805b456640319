package com.pelroza.client.dev.utils;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.gen.structure.StructureStart;

import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.GL11;

import unnamed.TextWrapper;

import static org.lwjgl.opengl.GL11.*;

public class Testa1 {
    private static final ScaledResolution scaledResolution = new ScaledResolution(Minecraft.H_32(), Minecraft.H_32().ca, Minecraft.H_32().O);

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

    public static final ScaledResolution getScaledResolution() {
        return new ScaledResolution(Minecraft.H_32(), Minecraft.H_32().ca, Minecraft.H_32().O);
    }

    public static void setWorldRenderState(boolean pre) {
        if (pre) {
            glDisable(2929);
            GlStateManager.u();
            GlStateManager.H(true);
            GlStateManager.g();
            GlStateManager.C();
        } else {
            glDisable(2884);
            glEnable(2929);
            glDepthMask(false);
            GlStateManager.x();
            GlStateManager.G();
            GlStateManager.d();
        }
    }

    public static double[] getInterpolatedPos(Entity entity) {
        double x = interpolate(entity.s, entity.A) - RenderManager.G;
        double y = interpolate(entity.B, entity.K) - RenderManager.k;
        double z = interpolate(entity.I, entity.ka) - RenderManager.B;
        return new double[] { x, y, z };
    }

    public static void drawFilledBox(AxisAlignedBB axisAlignedBB) {
        Tessellator tessellator = Tessellator.j;
        WorldRenderer renderer = tessellator.H_3();
        renderer.D();
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.B);
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.m);
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.m);
        tessellator.H_4();
        renderer.D();
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.B);
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.B);
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.B);
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.m);
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.m);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.m);
        tessellator.H_4();
        renderer.D();
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.B);
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.m);
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.m);
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.B);
        tessellator.H_4();
        renderer.D();
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.B);
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.m);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.m);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.B);
        tessellator.H_4();
        renderer.D();
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.B);
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.B);
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.m);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.m);
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.m);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.B);
        tessellator.H_4();
        renderer.D();
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.B);
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.m);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.m);
        tessellator.H_4();
    }

    public static void setColor(int color) {
        float f = (float) (color >> 16 & 255) / 255.0F;
        float f2 = (float) (color >> 8 & 255) / 255.0F;
        float f3 = (float) (color & 255) / 255.0F;
        float f4 = (float) (color >> 24 & 255) / 255.0F;
        glColor4f(f, f2, f3, f4);
    }

    public static void renderItemStack(ItemStack itemStack, int x, int y, double scale) {
        glEnable(2848);
        GlStateManager.E();
        RenderHelper.D();
        if (itemStack != null && itemStack.H_8() != null) {
            Minecraft.H_32().H_30().H(itemStack, x, y, scale);
        }
        RenderHelper.H();
        GlStateManager.l();
        GlStateManager.D(1.0F, 1.0F, 1.0F);
    }

    public static void setColor(Color color) {
        glColor4f((float)color.getRed() / 255.0F, (float)color.getGreen() / 255.0F, (float)color.getBlue() / 255.0F, (float)color.getAlpha() / 255.0F);
    }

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
        EntityPlayerSP player = Minecraft.H_32().ia;
        return lerp(player.K, player.B, Minecraft.H_32().P.m);
    }

    public static void drawBoxFaceOutlines(AxisAlignedBB axisAlignedBB) {
        Tessellator tessellator = Tessellator.j;
        WorldRenderer renderer = tessellator.H_3();
        renderer.H_6(3);
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.B);
        tessellator.H_4();
        renderer.H_6(3);
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.B);
        tessellator.H_4();
        renderer.H_6(1);
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.B);
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.B);
        renderer.D(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.m);
        renderer.D(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.m);
        renderer.D(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.m);
        tessellator.H_4();
    }
    public static double getInterpolatedX() {
        EntityPlayerSP player = Minecraft.H_32().ia;
        return lerp(player.A, player.s, Minecraft.H_32().P.m);
    }

    public static void drawGradientOutline(float x, float y, float x2, float y2, float line, int col1, int col2, int col3, boolean filled) {
        drawGradientRect(x, y, x2, y2, col2, col3);
        drawInsetBorder(x, y, x2, y2, line, col1, filled);
    }

    public static double interpolate(double current, double old) {
        return old + (current - old) * (double)Minecraft.H_32().P.m;
    }

    public static double lerp(double a, double b, double c) {
        return a + (b - a) * c;
    }

    public static double getInterpolatedZ() {
        EntityPlayerSP player = Minecraft.H_32().ia;
        return lerp(player.ka, player.I, Minecraft.H_32().P.m);
    }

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

    public static void drawBoxEdges(AxisAlignedBB box) {
        GL11.glPushMatrix();
        GL11.glBegin(2);
        GL11.glVertex3d(box.i, box.f, box.B);
        GL11.glVertex3d(box.i, box.j, box.m);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.i, box.j, box.B);
        GL11.glVertex3d(box.i, box.f, box.m);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.h, box.f, box.B);
        GL11.glVertex3d(box.h, box.j, box.m);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.h, box.j, box.B);
        GL11.glVertex3d(box.h, box.f, box.m);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.h, box.f, box.m);
        GL11.glVertex3d(box.i, box.j, box.m);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.h, box.j, box.m);
        GL11.glVertex3d(box.i, box.f, box.m);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.h, box.f, box.B);
        GL11.glVertex3d(box.i, box.j, box.B);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.h, box.j, box.B);
        GL11.glVertex3d(box.i, box.f, box.B);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.i, box.j, box.B);
        GL11.glVertex3d(box.h, box.j, box.m);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.h, box.j, box.B);
        GL11.glVertex3d(box.i, box.j, box.m);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.i, box.f, box.B);
        GL11.glVertex3d(box.h, box.f, box.m);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(box.h, box.f, box.B);
        GL11.glVertex3d(box.i, box.f, box.m);
        GL11.glEnd();
        GL11.glPopMatrix();
    }

    public static String getShaderInfoLog(int shader) {
        return ARBShaderObjects.glGetInfoLogARB(shader, ARBShaderObjects.glGetObjectParameteriARB(shader, 35716));
    }

    public static void drawBoxCrossLines(AxisAlignedBB axisAlignedBB) {
        GL11.glPushMatrix();
        GL11.glBegin(2);
        GL11.glVertex3d(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.B);
        GL11.glVertex3d(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.m);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.B);
        GL11.glVertex3d(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.m);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.m);
        GL11.glVertex3d(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.m);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.B);
        GL11.glVertex3d(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.B);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(axisAlignedBB.h, axisAlignedBB.f, axisAlignedBB.B);
        GL11.glVertex3d(axisAlignedBB.i, axisAlignedBB.f, axisAlignedBB.m);
        GL11.glEnd();
        GL11.glBegin(2);
        GL11.glVertex3d(axisAlignedBB.h, axisAlignedBB.j, axisAlignedBB.B);
        GL11.glVertex3d(axisAlignedBB.i, axisAlignedBB.j, axisAlignedBB.m);
        GL11.glEnd();
        GL11.glPopMatrix();
    }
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
