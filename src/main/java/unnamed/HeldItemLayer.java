/*
 * Draws the entity's default item in the right hand of the renderer's BipedModel. The matrix is
 * pushed, shrunk for child models, moved to the right arm and offset to the hand, and the item is
 * then rendered in third-person form. The pop at the end undoes these transforms. The main model
 * is cast without a check, so it must be a BipedModel.
 */
package unnamed;

public class HeldItemLayer implements LayerRenderer
{
    private final EntityRendererBase renderer;

    @Override
    public boolean isBlendEnabled()
    {
        return false;
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        ItemStack2 stack = entity.getDefaultItem();
        if (stack != null)
        {
            GlStateManager2.pushMatrix();
            // For child models the matrix is moved up 0.625 first, then tilted -20 degrees about
            // the negative X axis and scaled to half size.
            if (((ModelBase2)this.renderer.getMainModel()).isChild)
            {
                float size = 0.5F;
                GlStateManager2.translate(0.0F, 0.625F, 0.0F);
                GlStateManager2.rotate(-20.0F, -1.0F, 0.0F, 0.0F);
                GlStateManager2.scale(size, size, size);
            }

            ((BipedModel)this.renderer.getMainModel()).renderRightArm(0.0625F);
            // The offset runs in the arm's frame, so the item follows the arm's rotation.
            GlStateManager2.translate(-0.0625F, 0.4375F, 0.0625F);
            // A player whose fishEntity is set gets a FALLBACK_ITEM stack of count 0 in place of
            // its own stack.
            if (entity instanceof PlayerEntity && ((PlayerEntity)entity).fishEntity != null)
                stack = new ItemStack2(RegistryEntries.FALLBACK_ITEM, 0);
            Block2 item = stack.getItem();
            GameClient client = GameClient.getInstance();
            // Only block items whose block reports render type 2 get the extra offset, tilt and
            // 0.375 scale.
            if (item instanceof BlockItem && Block3.getBlockFromItem(item).getRenderType() == 2)
            {
                GlStateManager2.translate(0.0F, 0.1875F, -0.3125F);
                GlStateManager2.rotate(20.0F, 1.0F, 0.0F, 0.0F);
                GlStateManager2.rotate(45.0F, 0.0F, 1.0F, 0.0F);
                float scalingB = 0.375F;
                // X is scaled by -0.375 and Y by -0.375, mirroring the block on both axes.
                GlStateManager2.scale(-0.375F, -scalingB, scalingB);
            }

            client.getItemRenderer().renderItem(entity, stack, TransformType.THIRD_PERSON);
            GlStateManager2.popMatrix();
        }
    }

    public HeldItemLayer(EntityRendererBase renderer)
    {
        this.renderer = renderer;
    }
}
