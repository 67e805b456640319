/*
 * Draws a DragonEntity's main model again with a fixed texture and fixed lightmap coordinates.
 * Blend is enabled and alpha test disabled for the draw. The depth function is switched to 514 and
 * set to 515 afterwards. Unlike BrightLayer, the lightmap coordinates are not reset from the
 * entity afterwards.
 */
package unnamed;

import net.minecraft.client.model.TextureOffset;
import net.minecraft.item.crafting.RecipesIngots;

public class GlowLayer implements LayerRenderer
{
    private final BeamEntityRenderer renderer;
    private static final ResourceLocation2 glintTexture = new ResourceLocation2(TextureOffset.H((RecipesIngots.H(""))));

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Throws ClassCastException for entities that are not DragonEntity.
        this.renderGlow((DragonEntity)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }

    public GlowLayer(BeamEntityRenderer renderer)
    {
        this.renderer = renderer;
    }

    public void renderGlow(DragonEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.renderer.bindTexture(glintTexture);
        GlStateManager2.enableBlend();
        GlStateManager2.disableAlphaTest();
        GlStateManager2.setBlendFunc(1, 1);
        GlStateManager2.disableLighting();
        // Depth function 514 applies to this pass only; the last line of the method sets it to
        // 515.
        GlStateManager2.setDepthFunc(514);
        // 61680 splits into the coordinates 61680 % 65536 = 61680 and 61680 / 65536 = 0.
        int j = 61680;
        int k = j % 65536;
        int l = j / 65536;
        GlCompat.multiTexCoord2f(GlCompat.textureUnit1, (float)k, (float)l);
        GlStateManager2.enableLighting();
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        this.renderer.getMainModel().render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // Only applyBrightness runs after the draw; the fixed lightmap coordinates stay set.
        this.renderer.applyBrightness(entity, partialTicks);
        GlStateManager2.disableBlend();
        GlStateManager2.enableAlphaTest();
        GlStateManager2.setDepthFunc(515);
    }

    @Override
    public boolean isBlendEnabled()
    {
        return false;
    }
}
