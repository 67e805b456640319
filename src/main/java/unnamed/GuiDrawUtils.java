/*
 * Draws 2D GUI primitives (flat and gradient rectangles, one-unit lines, textured quads and text)
 * through the shared tessellator. Each quad method opens a quads batch on the shared
 * BufferBuilder, adds four vertices and flushes; the line methods go through drawRect. Colors are
 * packed ARGB ints split into 0..1 floats. Texture coordinates come from pixel offsets scaled by
 * 1/256, from a caller-given texture size, or from a sprite's bounds. The gradient, textured and
 * sprite instance methods draw at the zLevel field, while drawRect and the static texture methods
 * draw at depth 0.
 */
package unnamed;

import net.minecraft.entity.boss.BossStatus;
import net.minecraft.world.Explosion;

public class GuiDrawUtils {
	/**
	 * Depth used by drawGradientRect, drawScaledTexture, drawTexturedQuad and drawSpriteQuad;
	 * drawRect and the static texture methods ignore it and draw at 0.
	 */
	protected float zLevel;
	/**
	 * Assigned in the static block, which runs after the widgetTexture and iconTexture
	 * initializers because static initialization follows source order.
	 */
	public static final ResourceLocation2 defaultTexture;
	/**
	 * LoadingScreenRenderer binds this texture as its tiled background.
	 */
	public static final ResourceLocation2 widgetTexture = new ResourceLocation2(Explosion.H(UiLayer.decodeOddXorB("")));
	public static final ResourceLocation2 iconTexture = new ResourceLocation2(BossStatus.H(StructureComponent2.decodeText("")));

	static {
		defaultTexture = new ResourceLocation2(Explosion.H(UiLayer.decodeOddXorB("")));
	}

	/**
	 * Both colors are packed ARGB: alpha is bits 24-31, red 16-23, green 8-15 and blue 0-7. So
	 * 0xFF102030 gives alpha 1.0 and red 16/255.
	 */
	protected void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {
		float startAlpha = (float) (startColor >> 24 & 255) / 255.0F;
		float startRed = (float) (startColor >> 16 & 255) / 255.0F;
		float startGreen = (float) (startColor >> 8 & 255) / 255.0F;
		float startBlue = (float) (startColor & 255) / 255.0F;
		float endAlpha = (float) (endColor >> 24 & 255) / 255.0F;
		float endRed = (float) (endColor >> 16 & 255) / 255.0F;
		float endGreen = (float) (endColor >> 8 & 255) / 255.0F;
		float endBlue = (float) (endColor & 255) / 255.0F;
		// Texturing and alpha testing are turned off and blending on for the fill. The calls after
		// flush reverse each one, so callers get texturing on and blending off afterwards.
		GlStateManager2.disableTexture2D();
		GlStateManager2.enableBlend();
		GlStateManager2.disableAlphaTest();
		GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
		// The shade model is changed for this quad only and set back to the other mode once the
		// quad is flushed.
		GlStateManager2.setShadeModel(7425);
		SharedTessellator tessellator;
		BufferBuilder buffer = (tessellator = SharedTessellator.getInstance()).getBuffer();
		buffer.beginQuads();
		// setColor4f applies to the vertices added after it, so the two top vertices take
		// startColor and the two bottom ones endColor, giving a top-to-bottom blend.
		buffer.setColor4f(startRed, startGreen, startBlue, startAlpha);
		buffer.addVertex((double) right, (double) top, (double) this.zLevel);
		buffer.addVertex((double) left, (double) top, (double) this.zLevel);
		buffer.setColor4f(endRed, endGreen, endBlue, endAlpha);
		buffer.addVertex((double) left, (double) bottom, (double) this.zLevel);
		buffer.addVertex((double) right, (double) bottom, (double) this.zLevel);
		tessellator.flush();
		GlStateManager2.setShadeModel(7424);
		GlStateManager2.disableBlend();
		GlStateManager2.enableAlphaTest();
		GlStateManager2.enableTexture2D();
	}

	public void drawString(FontRenderer2 font, String text, int x, int y, int color) {
		font.drawString(text, (float) x, (float) y, color);
	}

	/**
	 * This is the float-position form of drawTexturedQuad. 0.00390625 is 1/256, so u, v, width and
	 * height are pixel offsets scaled by 1/256: u 32 with width 16 covers 0.125 to 0.1875.
	 */
	public void drawScaledTexture(float x, float y, int u, int v, int width, int height) {
		float uScale = 0.00390625F;
		float vScale = 0.00390625F;
		SharedTessellator tessellator = SharedTessellator.getInstance();
		BufferBuilder buffer = tessellator.getBuffer();
		buffer.beginQuads();
		buffer.addVertexWithUv(x + 0.0F, y + height, this.zLevel, (u + 0) * uScale, (v + height) * vScale);
		buffer.addVertexWithUv(x + width, y + height, this.zLevel, (u + width) * uScale, (v + height) * vScale);
		buffer.addVertexWithUv(x + width, y + 0.0F, this.zLevel, (u + width) * uScale, (v + 0) * vScale);
		buffer.addVertexWithUv(x + 0.0F, y + 0.0F, this.zLevel, (u + 0) * uScale, (v + 0) * vScale);
		tessellator.flush();
	}

	/**
	 * Fills a column one unit wide at x. After the ends are put in order, the rectangle spans
	 * startY+1 to endY, so ends 10 and 5 cover y from 6 up to 10 and leave the startY end out.
	 */
	protected void drawHorizontalLine(int x, int startY, int endY, int color) {
		if (endY < startY) {
			int swap = startY;
			startY = endY;
			endY = swap;
		}

		drawRect(x, startY + 1, x + 1, endY, color);
	}

	/**
	 * u, v, width and height are in texture pixels. The size arguments are replaced by their
	 * reciprocals, so each coordinate is one multiply: with textureWidth 64, u 16 and width 16
	 * give u from 0.25 to 0.5. The same width and height set the on-screen size, so texels map
	 * 1:1.
	 */
	public static void drawScaledTextureRect(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
		textureWidth = 1.0F / textureWidth;
		textureHeight = 1.0F / textureHeight;
		SharedTessellator tessellator = SharedTessellator.getInstance();
		BufferBuilder buffer = tessellator.getBuffer();
		buffer.beginQuads();
		buffer.addVertexWithUv(x, y + height, 0.0D, u * textureWidth, (v + height) * textureHeight);
		buffer.addVertexWithUv(x + width, y + height, 0.0D, (u + width) * textureWidth, (v + height) * textureHeight);
		buffer.addVertexWithUv(x + width, y, 0.0D, (u + width) * textureWidth, v * textureHeight);
		buffer.addVertexWithUv(x, y, 0.0D, u * textureWidth, v * textureHeight);
		tessellator.flush();
	}

	/**
	 * Like drawScaledTextureRect, except the source region (uWidth by vHeight texels) is separate
	 * from the on-screen size (width by height). A 16x16 region drawn at 32x32 is therefore
	 * stretched to twice its size.
	 */
	public static void drawScaledTextureRectEx(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float textureWidth, float textureHeight) {
		textureWidth = 1.0F / textureWidth;
		textureHeight = 1.0F / textureHeight;
		SharedTessellator tessellator = SharedTessellator.getInstance();
		BufferBuilder buffer = tessellator.getBuffer();
		buffer.beginQuads();
		buffer.addVertexWithUv(x, y + height, 0.0D, u * textureWidth, (v + vHeight) * textureHeight);
		buffer.addVertexWithUv(x + width, y + height, 0.0D, (u + uWidth) * textureWidth, (v + vHeight) * textureHeight);
		buffer.addVertexWithUv(x + width, y, 0.0D, (u + uWidth) * textureWidth, v * textureHeight);
		buffer.addVertexWithUv(x, y, 0.0D, u * textureWidth, v * textureHeight);
		tessellator.flush();
	}

	/**
	 * Fills a row one unit high at y from startX through endX inclusive, since the right edge is
	 * endX+1. The ends are ordered first, so 5 and 2 cover x from 2 up to 6.
	 */
	protected void drawVerticalLine(int startX, int endX, int y, int color) {
		if (endX < startX) {
			int swap = startX;
			startX = endX;
			endX = swap;
		}

		drawRect(startX, y, endX + 1, y + 1, color);
	}

	/**
	 * Orders the edges so left and top hold the larger values, which makes the quad the same
	 * whichever way round the caller passes them. Equal edges give a quad of zero area.
	 */
	public static void drawRect(int left, int top, int right, int bottom, int color) {
		if (left < right) {
			int swap = left;
			left = right;
			right = swap;
		}

		if (top < bottom) {
			int swap = top;
			top = bottom;
			bottom = swap;
		}

		float alpha = (float) (color >> 24 & 255) / 255.0F;
		float red = (float) (color >> 16 & 255) / 255.0F;
		float green = (float) (color >> 8 & 255) / 255.0F;
		float blue = (float) (color & 255) / 255.0F;
		SharedTessellator tessellator;
		BufferBuilder buffer = (tessellator = SharedTessellator.getInstance()).getBuffer();
		// The fill color is set once through setColor4 rather than per vertex. Blending is on only
		// while the quad is drawn, and texturing is switched off for it and back on after flush.
		GlStateManager2.enableBlend();
		GlStateManager2.disableTexture2D();
		GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
		GlStateManager2.setColor4(red, green, blue, alpha);
		buffer.beginQuads();
		buffer.addVertex((double) left, (double) bottom, 0.0D);
		buffer.addVertex((double) right, (double) bottom, 0.0D);
		buffer.addVertex((double) right, (double) top, 0.0D);
		buffer.addVertex((double) left, (double) top, 0.0D);
		tessellator.flush();
		GlStateManager2.enableTexture2D();
		GlStateManager2.disableBlend();
	}

	/**
	 * Integer counterpart of drawScaledTexture. It uses the same 1/256 scaling of u and v,
	 * computed in float and then widened to double.
	 */
	public void drawTexturedQuad(int x, int y, int u, int v, int width, int height) {
		float uScale = 0.00390625F;
		float vScale = 0.00390625F;
		SharedTessellator tessellator;
		BufferBuilder buffer = (tessellator = SharedTessellator.getInstance()).getBuffer();
		buffer.beginQuads();
		buffer.addVertexWithUv((double) (x + 0), (double) (y + height), (double) this.zLevel, (double) ((float) (u + 0) * uScale), (double) ((float) (v + height) * vScale));
		buffer.addVertexWithUv((double) (x + width), (double) (y + height), (double) this.zLevel, (double) ((float) (u + width) * uScale), (double) ((float) (v + height) * vScale));
		buffer.addVertexWithUv((double) (x + width), (double) (y + 0), (double) this.zLevel, (double) ((float) (u + width) * uScale), (double) ((float) (v + 0) * vScale));
		buffer.addVertexWithUv((double) (x + 0), (double) (y + 0), (double) this.zLevel, (double) ((float) (u + 0) * uScale), (double) ((float) (v + 0) * vScale));
		tessellator.flush();
	}

	/**
	 * Maps the whole sprite onto the rectangle using its own U0..U1 and V0..V1 bounds, so no
	 * texture size is needed. The bottom vertices take V1 and the top ones V0.
	 */
	public void drawSpriteQuad(int x, int y, AbstractAnimatedTexture sprite, int width, int height) {
		SharedTessellator tessellator;
		BufferBuilder buffer = (tessellator = SharedTessellator.getInstance()).getBuffer();
		buffer.beginQuads();
		buffer.addVertexWithUv((double) (x + 0), (double) (y + height), (double) this.zLevel, (double) sprite.getU0(), (double) sprite.getV1());
		buffer.addVertexWithUv((double) (x + width), (double) (y + height), (double) this.zLevel, (double) sprite.getU1(), (double) sprite.getV1());
		buffer.addVertexWithUv((double) (x + width), (double) (y + 0), (double) this.zLevel, (double) sprite.getU1(), (double) sprite.getV0());
		buffer.addVertexWithUv((double) (x + 0), (double) (y + 0), (double) this.zLevel, (double) sprite.getU0(), (double) sprite.getV0());
		tessellator.flush();
	}

	/**
	 * Centers on x using integer halving of the text width, so a string 25 units wide starts at
	 * x-12.
	 */
	public void drawCenteredString(FontRenderer2 font, String text, int x, int y, int color) {
		font.drawString(text, (float) (x - font.getStringWidth(text) / 2), (float) y, color);
	}
}
