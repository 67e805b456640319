package unnamed;

public interface LayerRenderer
{
    /**
     * Whether alpha blending should be enabled for the render call.
     */
    boolean isBlendEnabled();

    /**
     * Renders this layer on the given entity.
     */
    void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale);

    default void doRenderLayer(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.render(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
