/*
 * Draws a burst of rays around a DragonEntity while glowTicks is positive. Progress over 200 ticks
 * sets how many rays appear, how long and wide they grow and how much they fade. A fixed-seed
 * Random gives each ray the same direction and size every frame. Texturing, alpha test and
 * lighting are off during the burst, and the state is set back at the end.
 */
package unnamed;

import java.util.Random;

public class SparkleLayer implements LayerRenderer
{
    public void renderSparkles(DragonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (entity.glowTicks <= 0)
            return;
        SharedTessellator renderBuffer = SharedTessellator.getInstance();
        BufferBuilder buffer = renderBuffer.getBuffer();
        LightingSetup.disableLighting();
        // progress is glowTicks plus partialTicks over 200; glowTicks 180 with partialTicks 0
        // gives 0.9.
        float progress = ((float)entity.glowTicks + partialTicks) / 200.0F;
        float transparency = 0.0F;
        // transparency stays 0 up to progress 0.8, then climbs to 1 at 1.0; at 0.9 it is (0.9 -
        // 0.8) / 0.2 = 0.5.
        if (progress > 0.8F)
            transparency = (progress - 0.8F) / 0.2F;
        // The fixed seed 432 repeats the same random sequence each frame, so only the ray count
        // and the last Z rotation change with progress.
        Random random = new Random(432L);
        GlStateManager2.disableTexture2D();
        GlStateManager2.setShadeModel(7425);
        GlStateManager2.enableBlend();
        GlStateManager2.setBlendFunc(770, 1);
        GlStateManager2.disableAlphaTest();
        GlStateManager2.enableCull();
        GlStateManager2.setDepthMask(false);
        GlStateManager2.pushMatrix();
        GlStateManager2.translate(0.0F, -1.0F, -2.0F);
        // The ray count limit is (p + p*p) / 2 * 60; progress 0.9 gives (0.9 + 0.81) / 2 * 60 =
        // 51.3, so indexes 0 to 51 draw 52 rays.
        for (int index = 0; (float)index < (progress + progress * progress) / 2.0F * 60.0F; ++index)
        {
            // Rotations accumulate with no push per ray, so each ray's direction builds on the
            // previous ones; the single pop after the loop undoes them all.
            GlStateManager2.rotate(random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager2.rotate(random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
            GlStateManager2.rotate(random.nextFloat() * 360.0F, 0.0F, 0.0F, 1.0F);
            GlStateManager2.rotate(random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager2.rotate(random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
            GlStateManager2.rotate(random.nextFloat() * 360.0F + progress * 90.0F, 0.0F, 0.0F, 1.0F);
            buffer.begin(6);
            float height = random.nextFloat() * 20.0F + 5.0F + transparency * 10.0F;
            float size = random.nextFloat() * 2.0F + 1.0F + transparency * 2.0F;
            // Origin alpha is 255 at transparency 0, 127 at 0.5 (127.5 truncated) and 0 at 1.
            int translucency = (int)(255.0F * (1.0F - transparency));
            buffer.setColorAlpha(16777215, translucency);
            buffer.addVertex(0.0D, 0.0D, 0.0D);
            // The outer vertices get alpha 0, so each ray fades from its origin toward its far
            // end.
            buffer.setColorAlpha(16711935, 0);
            // The far points lie at height on a circle of radius size, 120 degrees apart (0.866
            // and 0.5 are the sine and cosine terms of 60 degrees); the first point is repeated to
            // close the shape.
            buffer.addVertex(-0.866D * (double)size, (double)height, (double)(-0.5F * size));
            buffer.addVertex(0.866D * (double)size, (double)height, (double)(-0.5F * size));
            buffer.addVertex(0.0D, (double)height, (double)(1.0F * size));
            buffer.addVertex(-0.866D * (double)size, (double)height, (double)(-0.5F * size));
            // flush draws each ray before the next begin reuses the buffer.
            renderBuffer.flush();
        }

        GlStateManager2.popMatrix();
        GlStateManager2.setDepthMask(true);
        GlStateManager2.disableCull();
        GlStateManager2.disableBlend();
        GlStateManager2.setShadeModel(7424);
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager2.enableTexture2D();
        GlStateManager2.enableAlphaTest();
        LightingSetup.setupLighting();
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.renderSparkles((DragonEntity)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }

    @Override
    public boolean isBlendEnabled()
    {
        return false;
    }
}
