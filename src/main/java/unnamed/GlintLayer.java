/*
 * Draws an owned HelmetModel over a Chicken2 with a fixed texture, but only while isChickenJockey
 * is true. Before each draw the overlay copies the main model's properties, so its pose matches.
 */
package unnamed;

import net.minecraft.world.biome.BiomeDecorator;

public class GlintLayer implements LayerRenderer
{
    private static final ResourceLocation2 glintTexture = new ResourceLocation2(BiomeDecorator.H(AxisAlignedBB2.unscrambleString("")));
    /**
     * The entity renderer used by this layer.
     */
    private final SimpleRenderer renderer;

    /**
     * Owned by this layer and reused on every call; its properties are overwritten from the main
     * model before each draw.
     */
    private final HelmetModel model = new HelmetModel(0.5F);

    public GlintLayer(SimpleRenderer renderer)
    {
        this.renderer = renderer;
    }

    /**
     * Whether alpha blending should be enabled for the render call.
     */
    @Override
    public boolean isBlendEnabled()
    {
        return false;
    }

    /**
     * Render model on the given entity parameters.
     */
    public void renderShell(Chicken2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // No texture is bound and nothing is drawn unless isChickenJockey returns true.
        if (entity.isChickenJockey())
        {
            this.renderer.bindTexture(glintTexture);
            // The copy must come before render, or the overlay keeps whatever pose the previous
            // call left.
            this.model.copyProperties(this.renderer.getMainModel());
            this.model.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Throws ClassCastException for entities that are not Chicken2.
        this.renderShell((Chicken2)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
