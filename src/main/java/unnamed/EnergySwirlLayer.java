/*
 * Draws an additive, scrolling energy overlay on powered entities by re-rendering the host
 * renderer's current pose with a separate quadruped model. render casts to EntityMobOwner and
 * delegates, and nothing is drawn when isPowered() is false.
 */
package unnamed;

import net.minecraft.world.gen.ChunkProviderSettings;

public class EnergySwirlLayer implements LayerRenderer
{
    private static final ResourceLocation2 energyTexture = new ResourceLocation2(ChunkPos.decryptA(ChunkProviderSettings.H("")));
    private final RenderCreeper renderer;
    private final ModelQuadruped energyModel = new ModelQuadruped(2.0F);

    public EnergySwirlLayer(RenderCreeper renderer)
    {
        this.renderer = renderer;
    }

    public void renderEnergy(EntityMobOwner entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (entitylivingbaseIn.isPowered())
        {
            boolean flag = entitylivingbaseIn.isOnLadder();
            GlStateManager2.setDepthMask(!flag);
            renderer.bindTexture(energyTexture);
            GlStateManager2.setMatrixMode(5890);
            GlStateManager2.loadIdentity();
            // The texture-matrix offset grows by 0.01 per tick on both axes, e.g. 0.5 after 50
            // ticks, so the pattern drifts diagonally.
            float f = entitylivingbaseIn.ticksExisted + partialTicks;
            GlStateManager2.translate(f * 0.01F, f * 0.01F, 0.0F);
            GlStateManager2.setMatrixMode(5888);
            GlStateManager2.enableBlend();
            GlStateManager2.setColor4(0.5F, 0.5F, 0.5F, 1.0F);
            GlStateManager2.disableLighting();
            // GL_ONE, GL_ONE adds the texture colour, scaled by the 0.5 grey, onto what is already
            // drawn.
            GlStateManager2.setBlendFunc(1, 1);
            energyModel.copyProperties(renderer.getMainModel());
            energyModel.render(entitylivingbaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            // Resetting the texture matrix and restoring lighting and blending keeps later layers
            // from being scrolled or blended.
            GlStateManager2.setMatrixMode(5890);
            GlStateManager2.loadIdentity();
            GlStateManager2.setMatrixMode(5888);
            GlStateManager2.enableLighting();
            GlStateManager2.disableBlend();
        }
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount,
    		float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        renderEnergy((EntityMobOwner)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }

    @Override
    public boolean isBlendEnabled() {
        return false;
    }
}
