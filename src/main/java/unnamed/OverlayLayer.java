/*
 * Draws an Enderman's main model a second time with a fixed overlay texture and fixed lightmap
 * coordinates. It follows the same steps as BrightLayer: bind the texture, enable blend with
 * factors 1 and 1, fix the lightmap, draw, call applyBrightness, then restore blend and alpha
 * test. It differs in toggling lighting and in not resetting the lightmap coordinates from the
 * entity.
 */
package unnamed;

import com.pelroza.client.dev.utils.Timer;

import net.minecraft.client.renderer.block.model.BlockPartRotation;

public class OverlayLayer implements LayerRenderer
{
    private final ShakingMobRenderer renderer;
    private static final ResourceLocation2 overlayTexture = new ResourceLocation2(BlockPartRotation.e(Timer.decodeString("")));

    public OverlayLayer(ShakingMobRenderer renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public boolean isBlendEnabled()
    {
        return false;
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Throws ClassCastException for entities that are not Enderman.
        this.renderOverlay((Enderman)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }

    public void renderOverlay(Enderman entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.renderer.bindTexture(overlayTexture);
        GlStateManager2.enableBlend();
        GlStateManager2.disableAlphaTest();
        GlStateManager2.setBlendFunc(1, 1);
        GlStateManager2.disableLighting();
        // Depth writes depend on isOnLadder and stay as set here after the method returns.
        if (entity.isOnLadder())
            GlStateManager2.setDepthMask(false);
        else
            GlStateManager2.setDepthMask(true);
        // 61680 splits into 61680 % 65536 = 61680 and 61680 / 65536 = 0.
        int j = 61680;
        int k = j % 65536;
        int l = j / 65536;
        GlCompat.multiTexCoord2f(GlCompat.textureUnit1, (float)k, (float)l);
        GlStateManager2.enableLighting();
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        this.renderer.getMainModel().render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // The fixed lightmap coordinates set above stay in place after this call.
        this.renderer.applyBrightness(entity, partialTicks);
        GlStateManager2.disableBlend();
        GlStateManager2.enableAlphaTest();
    }
}
