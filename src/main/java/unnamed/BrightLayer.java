/*
 * Draws the renderer's main model on a Spider a second time, with a fixed light texture and fixed
 * lightmap coordinates. It then sets the lightmap coordinates back from the entity and restores
 * blend and alpha test. render casts its entity to Spider, so a different entity type throws
 * ClassCastException.
 */
package unnamed;

import net.minecraft.client.renderer.StitcherException;

public class BrightLayer implements LayerRenderer
{
    /**
     * The entity renderer used by this layer.
     */
    private final WitherRenderer renderer;
    private static final ResourceLocation2 lightTexture = new ResourceLocation2(ToggleState.decodeLabel(StitcherException.H("")));

    /**
     * Whether alpha blending should be enabled for the render call.
     */
    @Override
    public boolean isBlendEnabled()
    {
        return false;
    }

    public BrightLayer(WitherRenderer renderer)
    {
        this.renderer = renderer;
    }

    public void renderLight(Spider entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.renderer.bindTexture(lightTexture);
        GlStateManager2.enableBlend();
        GlStateManager2.disableAlphaTest();
        GlStateManager2.setBlendFunc(1, 1);
        // Depth writes are off while isOnLadder returns true and on otherwise; this setting is not
        // put back at the end of the method.
        if (entity.isOnLadder())
            GlStateManager2.setDepthMask(false);
        else
            GlStateManager2.setDepthMask(true);
        // The packed value is split into two texture coordinates: 61680 % 65536 = 61680 and 61680
        // / 65536 = 0.
        int j = 61680;
        int k = j % 65536;
        int l = j / 65536;
        GlCompat.multiTexCoord2f(GlCompat.textureUnit1, (float)k, (float)l);
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        this.renderer.getMainModel().render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // Without this reset, the next draws would keep the fixed lightmap values set above in
        // place of the entity's own brightness.
        j = entity.getBrightnessForRender(partialTicks);
        k = j % 65536;
        l = j / 65536;
        GlCompat.multiTexCoord2f(GlCompat.textureUnit1, (float)k, (float)l);
        this.renderer.applyBrightness(entity, partialTicks);
        // Blend is turned off and alpha test on again after the draw.
        GlStateManager2.disableBlend();
        GlStateManager2.enableAlphaTest();
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.renderLight((Spider) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
