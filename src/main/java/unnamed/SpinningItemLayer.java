/*
 * Draws three MUSHROOM blocks on an adult MushroomCow: two in the main model frame and one
 * following the head part. The first two share a flipped and rotated frame, with a nested push for
 * each. The third starts from the head part's transform, so it moves with the head. The block
 * texture is bound first, and culling is on for the whole draw.
 */
package unnamed;

public class SpinningItemLayer implements LayerRenderer
{
    private final TexturedLivingRenderer renderer;

    @Override
    public boolean isBlendEnabled()
    {
        return true;
    }

    public SpinningItemLayer(TexturedLivingRenderer renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Throws ClassCastException for entities that are not MushroomCow.
        this.renderSpinningItem((MushroomCow)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }

    public void renderSpinningItem(MushroomCow entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Children, and entities for which isOnLadder returns true, get no blocks.
        if (!entity.isChild() && !entity.isOnLadder())
        {
            BlockRenderDispatcher blockRenderer = GameClient.getInstance().getBlockRenderer();
            this.renderer.bindTexture(UpdateKind.BLOCK_TEXTURE);
            GlStateManager2.enableCull();
            GlStateManager2.pushMatrix();
            // Y is negated, then the frame is shifted and turned 42 degrees about Y; both of the
            // first two blocks share this frame.
            GlStateManager2.scale(1.0F, -1.0F, 1.0F);
            GlStateManager2.translate(0.2F, 0.35F, 0.5F);
            GlStateManager2.rotate(42.0F, 0.0F, 1.0F, 0.0F);
            GlStateManager2.pushMatrix();
            // Each block is drawn after the same -0.5, -0.5, 0.5 shift from its placement point.
            GlStateManager2.translate(-0.5F, -0.5F, 0.5F);
            blockRenderer.renderBlockWithBrightness(Blocks2.MUSHROOM.getDefaultState(), 1.0F);
            GlStateManager2.popMatrix();
            GlStateManager2.pushMatrix();
            // The second block moves 0.1 on X and -0.6 on Z and turns another 42 degrees, 84 in
            // total about Y within the shared frame.
            GlStateManager2.translate(0.1F, 0.0F, -0.6F);
            GlStateManager2.rotate(42.0F, 0.0F, 1.0F, 0.0F);
            GlStateManager2.translate(-0.5F, -0.5F, 0.5F);
            blockRenderer.renderBlockWithBrightness(Blocks2.MUSHROOM.getDefaultState(), 1.0F);
            GlStateManager2.popMatrix();
            // This pop ends the shared frame, so the head block does not inherit its flip and
            // rotation.
            GlStateManager2.popMatrix();
            GlStateManager2.pushMatrix();
            ((ModelQuadruped2)this.renderer.getMainModel()).head.applyTransform(0.0625F);
            GlStateManager2.scale(1.0F, -1.0F, 1.0F);
            // After the head transform the frame is flipped, offset 0.7 on Y and -0.2 on Z, and
            // turned 12 degrees.
            GlStateManager2.translate(0.0F, 0.7F, -0.2F);
            GlStateManager2.rotate(12.0F, 0.0F, 1.0F, 0.0F);
            GlStateManager2.translate(-0.5F, -0.5F, 0.5F);
            blockRenderer.renderBlockWithBrightness(Blocks2.MUSHROOM.getDefaultState(), 1.0F);
            GlStateManager2.popMatrix();
            // Culling, enabled before the blocks were drawn, is turned off again.
            GlStateManager2.disableCull();
        }
    }
}
