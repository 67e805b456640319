/*
 * Draws an animated, layered top face for a block entity. Sixteen passes each draw the same
 * one-block quad 0.75 above its base, with texture coordinates generated by OpenGL rather than
 * supplied. Pass 0 uses one texture with alpha blending; later passes use another texture with
 * additive blending, random tints and shifting texture matrices. At the end the method turns off
 * blending and texgen and turns lighting back on.
 */
package unnamed;

import com.pelroza.client.dev.event.Event;

import java.nio.FloatBuffer;
import java.util.Random;

import net.minecraft.optifine.ReflectorForge;

public class EndPortalRenderer extends BaseEntityRenderer {

    private static final ResourceLocation2 END_SKY_TEXTURE = new ResourceLocation2(Event.decode(TextCodec.decode("")));
    private static final ResourceLocation2 END_PORTAL_TEXTURE = new ResourceLocation2(ReflectorForge.H(DaylightLevel.decodeReversed("")));
    private static final Random random = new Random(31100L);
    FloatBuffer floatBuffer = BufferUtil.createFloatBuffer(16);

    private FloatBuffer fillBuffer(float x, float y, float z, float w) {
        floatBuffer.clear();
        floatBuffer.put(x).put(y).put(z).put(w);
        floatBuffer.flip();
        return floatBuffer;
    }

    /**
     * Render this Renderer's TileEntity.
     */
    @Override
    public void doRender(BlockEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage) {
        renderEndPortal((EndPortalTileEntity) tileEntity, x, y, z, partialTicks, destroyStage);
    }


    public void renderEndPortal(EndPortalTileEntity entityPortal, double x, double y, double z, float partialTicks, int destroyStage) {

        float xOffset = (float) dispatcher.interpX;
        // partialTicks is reused to hold the dispatcher's interpolated Y and serves as that offset
        // from here on.
        partialTicks = (float) dispatcher.interpY;
        float zOffset = (float) dispatcher.interpZ;
        GlStateManager2.disableLighting();
        // Reseeding on every call makes each pass draw the same tints every frame.
        random.setSeed(31100L);
        float f1 = 0.75F;


        for (int i = 0; i < 16; ++i) {
            GlStateManager2.pushMatrix();

            float voidHeightThickness = (float) (16 - i);
            float cutoutFactor = 0.0625F;


            // Brightness grows with i: i = 2 gives 1/15, and i = 15 gives 1/2.
            float colorScale = 1.0F / (voidHeightThickness + 1.0F);

            if (i == 0) {

                bindTexture(END_PORTAL_TEXTURE);
                colorScale = 0.1F;
                voidHeightThickness = 65.0F;
                cutoutFactor = 0.125F;
                GlStateManager2.enableBlend();
                // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, ordinary alpha
                // blending.
                GlStateManager2.setBlendFunc(770, 771);
            }

            if (i >= 1) {
                bindTexture(END_SKY_TEXTURE);
            }

            if (i == 1) {
                GlStateManager2.enableBlend();
                // 1, 1 is GL_ONE, GL_ONE, additive blending. Passes after 1 keep this blend and
                // the default 0.0625 texture scale.
                GlStateManager2.setBlendFunc(1, 1);
                cutoutFactor = 0.5F;
            }


            float negY = (float) -(y + f1);

            // The height shift is (camY - y - 0.75) / (camY - y - 0.75 + thickness), so passes
            // with smaller thickness shift more as the camera moves.
            GlStateManager2.translate(xOffset, (float) (y + f1) + (negY + (float) RenderCamera.getCameraPos().y) /
                    (negY + voidHeightThickness + (float) RenderCamera.getCameraPos().y), zOffset);
            // 9217 is GL_OBJECT_LINEAR and 9216 is GL_EYE_LINEAR; 9473 and 9474 are
            // GL_OBJECT_PLANE and GL_EYE_PLANE. S, T and R follow object X, Z and W, while Q
            // follows an eye-space Y plane set while the translation is active.
            GlStateManager2.setTexGenMode(TexCoord.S, 9217);
            GlStateManager2.setTexGenMode(TexCoord.T, 9217);
            GlStateManager2.setTexGenMode(TexCoord.R, 9217);
            GlStateManager2.setTexGenMode(TexCoord.Q, 9216);
            GlStateManager2.setTexGen(TexCoord.S, 9473, fillBuffer(1.0F, 0.0F, 0.0F, 0.0F));
            GlStateManager2.setTexGen(TexCoord.T, 9473, fillBuffer(0.0F, 0.0F, 1.0F, 0.0F));
            GlStateManager2.setTexGen(TexCoord.R, 9473, fillBuffer(0.0F, 0.0F, 0.0F, 1.0F));
            GlStateManager2.setTexGen(TexCoord.Q, 9474, fillBuffer(0.0F, 1.0F, 0.0F, 0.0F));
            GlStateManager2.enableTexGen(TexCoord.S);
            GlStateManager2.enableTexGen(TexCoord.T);
            GlStateManager2.enableTexGen(TexCoord.R);
            GlStateManager2.enableTexGen(TexCoord.Q);
            GlStateManager2.popMatrix();
            // 5890 selects the texture matrix; 5888 restores modelview after the quad.
            GlStateManager2.setMatrixMode(5890);
            GlStateManager2.pushMatrix();
            GlStateManager2.loadIdentity();
            // Scrolls with system time, wrapping every 700000 units.
            GlStateManager2.translate(0.0F, (float) (GameClient.getSystemTime() % 700000L) / 700000.0F, 0.0F);
            GlStateManager2.scale(cutoutFactor, cutoutFactor, cutoutFactor);
            GlStateManager2.translate(0.5F, 0.5F, 0.0F);
            // A fixed rotation for each pass; i = 1 gives (4321 + 9) * 2 = 8660 degrees.
            GlStateManager2.rotate((float) (i * i * 4321 + i * 9) * 2.0F, 0.0F, 0.0F, 1.0F);
            GlStateManager2.translate(-0.5F, -0.5F, 0.0F);
            GlStateManager2.translate(-xOffset, -zOffset, -partialTicks);
            GlStateManager2.translate((float) RenderCamera.getCameraPos().x * voidHeightThickness / (negY + (float) RenderCamera.getCameraPos().y), (float) RenderCamera.getCameraPos().z * voidHeightThickness / (negY + (float) RenderCamera.getCameraPos().y), -partialTicks);

            SharedTessellator tessellator = SharedTessellator.getInstance();
            BufferBuilder worldrenderer = tessellator.getBuffer();

            worldrenderer.beginQuads();
            // All three values are drawn even on pass 0, so later passes see the same sequence;
            // pass 0 then overrides them with white.
            float f3 = random.nextFloat() * 0.5F + 0.1F;
            float f4 = random.nextFloat() * 0.5F + 0.4F;
            float f5 = random.nextFloat() * 0.5F + 0.5F;

            if (i == 0) {
                f5 = 1.0F;
                f4 = 1.0F;
                f3 = 1.0F;
            }

            worldrenderer.setColor4f(f3 * colorScale, f4 * colorScale, f5 * colorScale, 1.0F);
            worldrenderer.addVertex(x, y + f1, z);
            worldrenderer.addVertex(x, y + f1, z + 1.0D);
            worldrenderer.addVertex(x + 1.0D, y + f1, z + 1.0D);
            worldrenderer.addVertex(x + 1.0D, y + f1, z);
            tessellator.flush();
            GlStateManager2.popMatrix();
            GlStateManager2.setMatrixMode(5888);
        }

        GlStateManager2.disableBlend();
        GlStateManager2.disableTexGen(TexCoord.S);
        GlStateManager2.disableTexGen(TexCoord.T);
        GlStateManager2.disableTexGen(TexCoord.R);
        GlStateManager2.disableTexGen(TexCoord.Q);
        GlStateManager2.enableLighting();
    }
}
