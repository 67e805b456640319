/*
 * Places a HEAD_BLOCK item on the head of a PotionThrowingMob by following the renderer's head
 * part transform. render casts the entity to that type, and nothing is drawn while isOnLadder
 * returns true.
 */
package unnamed;

public class HelmetLayer implements LayerRenderer
{
    private final SpiderRenderer renderer;

    public HelmetLayer(SpiderRenderer renderer)
    {
        this.renderer = renderer;
    }

    public void renderHelmet(PotionThrowingMob entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (entity.isOnLadder())
            return;
        GlStateManager2.pushMatrix();
        // Applying the head transform first makes the block move and turn with the head.
        this.renderer.getMainModel().head.applyTransform(0.0625F);
        float size = 0.625F;
        GlStateManager2.translate(0.0F, -0.34375F, 0.0F);
        GlStateManager2.rotate(180.0F, 0.0F, 1.0F, 0.0F);
        // Uses the same 0.625 scale, 180 degree turn and Y and Z flip as ArmorHeadLayer uses for
        // block items, but with a Y offset of -0.34375 in place of -0.25.
        GlStateManager2.scale(size, -size, -size);
        // A new one-item stack is built on every call.
        GameClient.getInstance().getItemRenderer().renderItem(entity, new ItemStack2(Blocks2.HEAD_BLOCK, 1), TransformType.HEAD);
        GlStateManager2.popMatrix();
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.renderHelmet((PotionThrowingMob) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }

    @Override
    public boolean isBlendEnabled()
    {
        return true;
    }
}
