/*
 * Draws HELD_BLOCK on an EntityIronGolem, angled to follow the tail rotation of the renderer's
 * GuardianModel. render casts the entity to EntityIronGolem and renderCompass casts the main model
 * to GuardianModel, so both types must match. The block is lit with the entity's own lightmap
 * coordinates and drawn with the block texture bound. The matrix and the rescale-normal state are
 * restored afterward.
 */
package unnamed;

/**
 * The layer which renders a block while the entity's attack timer is non-zero.
 */
public class CompassLayer implements LayerRenderer
{
    /**
     * The entity renderer used by this layer.
     */
    private final GuardianRenderer renderer;

    /**
     * Whether alpha blending should be enabled for the render call.
     */
    @Override
    public boolean isBlendEnabled()
    {
        return false;
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.renderCompass((EntityIronGolem)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }

    public CompassLayer(GuardianRenderer renderer)
    {
        this.renderer = renderer;
    }

    public void renderCompass(EntityIronGolem entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (entity.getAttackTimer() != 0)
        {
            BlockRenderDispatcher blockRenderer = GameClient.getInstance().getBlockRenderer();
            GlStateManager2.enableRescaleNormal();
            GlStateManager2.pushMatrix();
            // tail.rotateX is in radians and 180 / 3.1415927 turns it into degrees, plus 5; for
            // example, rotateX 0.5 gives 5 + 28.65 ≈ 33.6 degrees about X.
            GlStateManager2.rotate(5.0F + 180.0F * ((GuardianModel)this.renderer.getMainModel()).tail.rotateX / 3.1415927F, 1.0F, 0.0F, 0.0F);
            GlStateManager2.rotate(90.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager2.translate(-0.9375F, -0.625F, -0.9375F);
            float scaling = 0.5F;
            // Half scale with Y negated flips the block vertically; the translate before it acts
            // in the rotated frame.
            GlStateManager2.scale(scaling, -scaling, scaling);
            // The packed brightness splits into two coordinates; for example, 15728880 gives j =
            // 240 and k = 240.
            int i = entity.getBrightnessForRender(partialTicks);
            int j = i % 65536;
            int k = i / 65536;
            GlCompat.multiTexCoord2f(GlCompat.textureUnit1, (float)j, (float)k);
            GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
            // The block texture must be bound before renderBlockWithBrightness draws the default
            // state.
            this.renderer.bindTexture(UpdateKind.BLOCK_TEXTURE);
            blockRenderer.renderBlockWithBrightness(Blocks2.HELD_BLOCK.getDefaultState(), 1.0F);
            GlStateManager2.popMatrix();
            GlStateManager2.disableRescaleNormal();
        }
    }
}
