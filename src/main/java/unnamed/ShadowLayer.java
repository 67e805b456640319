/*
 * Draws an owned HeadwearModel overlay on a Slime with blending on, posed from the renderer's main
 * model. The overlay is skipped while isOnLadder returns true, and blend and normalize are
 * switched off again after the draw.
 */
package unnamed;

public class ShadowLayer implements LayerRenderer
{
    private final BlazeRenderer renderer;
    /**
     * Built with argument 0 and reused on every call; copyProperties refreshes its pose each time.
     */
    private final ModelBase2 model = new HeadwearModel(0);

    public ShadowLayer(BlazeRenderer renderer)
    {
        this.renderer = renderer;
    }

    public void renderShadow(Slime entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (entity.isOnLadder())
            return;
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager2.enableNormalize();
        GlStateManager2.enableBlend();
        // Blend factors 770 and 771 apply to this draw only; blending is disabled again right
        // after it.
        GlStateManager2.setBlendFunc(770, 771);
        this.model.copyProperties(this.renderer.getMainModel());
        this.model.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        GlStateManager2.disableBlend();
        GlStateManager2.disableNormalize();
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Throws ClassCastException for entities that are not Slime.
        this.renderShadow((Slime)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }

    @Override
    public boolean isBlendEnabled()
    {
        return true;
    }

}
