/*
 * Renders CaveSpider entities through WitherRenderer with its own static texture. Both the model
 * and the shadow are shrunk to 70 percent.
 */
package unnamed;

import net.minecraft.optifine.CloudRenderer;

public class RenderCloud extends WitherRenderer {
	private static final ResourceLocation2 cloudTexture = new ResourceLocation2(
			ResourceException.unscrambleReversed(CloudRenderer.H("")));

	@Override
	protected ResourceLocation2 getTexture(Spider entity) {
		// Both texture hooks route through the CaveSpider overload, which always returns the same
		// texture.
		return this.getTexture((CaveSpider) entity);
	}

	@Override
	protected ResourceLocation2 getEntityTexture(Entity2 entity) {
		return this.getTexture((CaveSpider) entity);
	}

	protected ResourceLocation2 getTexture(CaveSpider entity) {
		return cloudTexture;
	}

	@Override
	protected void preRenderScale(EntityLivingBase2 entity, float partialTickTime) {
		this.scaleModel((CaveSpider) entity, partialTickTime);
	}

	protected void scaleModel(CaveSpider entitylivingbaseIn, float partialTickTime) {
		GlStateManager2.scale(0.7F, 0.7F, 0.7F);
	}

	public RenderCloud(EntityRenderDispatcher2 renderManager) {
		super(renderManager);
		// Applied after super, so it scales whatever shadow size the parent set; 1.0 becomes 0.7.
		this.shadowSize *= 0.7F;
	}
}
