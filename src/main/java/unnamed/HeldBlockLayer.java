/*
 * Draws the block an Enderman holds in front of its body, lit with the entity's own brightness. A
 * held block whose material is Material2.emptyBiome draws nothing.
 */
package unnamed;

public class HeldBlockLayer implements LayerRenderer {
    private final ShakingMobRenderer renderer;

    public HeldBlockLayer(ShakingMobRenderer endermanRendererIn) {
        this.renderer = endermanRendererIn;
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount,
    		float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        renderHeldBlock((Enderman)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }

    public void renderHeldBlock(Enderman entityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        BlockState iblockstate;
        if ((iblockstate = entityIn.getHeldBlock()).getBlock().getMaterial2() == Material2.emptyBiome) {
            return;
        }
        else {
        	BlockRenderDispatcher blockRenderer = GameClient.getInstance().getBlockRenderer();
        	// Rescale-normal and the pushed matrix are both undone at the end, so these transforms
        	// affect only this block.
        	GlStateManager2.enableRescaleNormal();
        	GlStateManager2.pushMatrix();
        	GlStateManager2.translate(0.0F, 0.6875F, -0.75F);
        	GlStateManager2.rotate(20.0F, 1.0F, 0.0F, 0.0F);
        	GlStateManager2.rotate(45.0F, 0.0F, 1.0F, 0.0F);
        	GlStateManager2.translate(0.25F, 0.1875F, 0.25F);
        	ageInTicks = 0.5F;
        	// ageInTicks is reused as the 0.5 scale; the negative X and Y flip the block, and
        	// every axis is halved.
        	GlStateManager2.scale(-0.5F, -ageInTicks, ageInTicks);
        	int brightness = entityIn.getBrightnessForRender(partialTicks);
        	// Packed brightness splits into two lightmap coordinates by its low and high 16 bits,
        	// e.g. 15728880 gives 240 and 240.
        	int i = brightness % 65536;
        	int j = brightness / 65536;
        	GlCompat.multiTexCoord2f(GlCompat.textureUnit1, i / 1.0F, j / 1.0F);
        	GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        	// Selects the BLOCKS texture kind on the owning renderer before the block is drawn.
        	this.renderer.setTextureType(UpdateKind.BLOCKS);
        	blockRenderer.renderBlockWithBrightness(iblockstate, 1.0F);
        	GlStateManager2.popMatrix();
        	GlStateManager2.disableRescaleNormal();
        }
    }

    @Override
    public boolean isBlendEnabled() {
        return false;
    }
}
