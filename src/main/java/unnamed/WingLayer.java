/*
 * For a player whose name equals a fixed string, who can fly and for whom isOnLadder returns
 * false, binds the cape texture and runs the head part's postRender twice, once for each side.
 * Each pass uses angles interpolated by partialTicks from the player's stored fields and has its
 * own push and pop.
 */
package unnamed;

import net.minecraft.client.renderer.culling.ClippingHelper;

public class WingLayer implements LayerRenderer
{
    private final PlayerRenderer renderer;

    public WingLayer(PlayerRenderer renderer)
    {
        this.renderer = renderer;
    }

    public void renderWings(AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (entity.getName().equals(NameCodec.decodeName(ClippingHelper.e("")))
         && entity.canFly() && !entity.isOnLadder())
        {
            this.renderer.bindTexture(entity.getCapeLocation());
            // index 0 and 1 give X offsets of -0.375 and +0.375 through 0.375 * (index * 2 - 1).
            for (int index = 0; index < 2; ++index)
            {
                // f14 subtracts one interpolated value from another; each term is prev + (cur -
                // prev) * partialTicks, for example 10 + (20 - 10) * 0.5 = 15.
                float f14 = (float) (entity.targetX + (entity.chasingX - entity.targetX) * partialTicks - (entity.prevChasingX + (entity.headYaw - entity.prevChasingX) * partialTicks));
                float f15 = (float) (entity.prevChasingZ + (entity.chasingZ - entity.prevChasingZ) * partialTicks);
                GlStateManager2.pushMatrix();
                GlStateManager2.rotate(f14, 0.0F, 1.0F, 0.0F);
                GlStateManager2.rotate(f15, 1.0F, 0.0F, 0.0F);
                GlStateManager2.translate(0.375F * (index * 2 - 1), 0.0F, 0.0F);
                GlStateManager2.translate(0.0F, -0.375F, 0.0F);
                // The rotations are undone in reverse order after the offsets, so the offsets
                // happen in the rotated frame while the final orientation matches the starting
                // one.
                GlStateManager2.rotate(-f15, 1.0F, 0.0F, 0.0F);
                GlStateManager2.rotate(-f14, 0.0F, 1.0F, 0.0F);
                // 1.3333334 is 4/3.
                float f16 = 1.3333334F;
                GlStateManager2.scale(f16, f16, f16);
                this.renderer.getMainModel().head.postRender(0.0625F);
                GlStateManager2.popMatrix();
            }
        }
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Throws ClassCastException for entities that are not AbstractClientPlayer.
        this.renderWings((AbstractClientPlayer)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }

    @Override
    public boolean isBlendEnabled()
    {
        return true;
    }
}
