/*
 * Renders a MagmaCube with a SegmentedTailModel and a 0.25 shadow size, scaling the body before
 * each render by the slime's size and an interpolated squish amount.
 */
package unnamed;

public class SquidRenderer extends LivingEntityRenderer {
	private static final ResourceLocation2 texture = new ResourceLocation2(SlotPair.xorDecodeOdd(TextDecoder.decode("")));

	protected ResourceLocation2 getTexture(MagmaCube slime) {
		return texture;
	}

	@Override
	protected void preRenderCallback(EntityLivingBase2 entity, float partialTicks) {
		scaleBody((MagmaCube) entity, partialTicks);
	}

	public SquidRenderer(EntityRenderDispatcher2 renderManager) {
		super(renderManager, new SegmentedTailModel(), 0.25F);
	}

	@Override
	protected ResourceLocation2 getEntityTexture(Entity2 entity) {
		return getTexture((MagmaCube) entity);
	}

	protected void scaleBody(MagmaCube slime, float partialTicks) {
		int slimeSize = slime.getSlimeSize();
		// Interpolates squish between ticks and damps it by size; e.g. squish 0.5 at size 2 gives
		// 1/(0.5/2+1)=0.8, so x and z scale by 1.6 and y by 2.5.
		float squish = 1.0F / ((slime.prevSquishAmount
				+ (slime.squishAmount - slime.prevSquishAmount) * partialTicks) / (slimeSize * 0.5F + 1.0F) + 1.0F);
		// partialTicks is reused here to hold the slime size for the scale call.
		partialTicks = slimeSize;
		GlStateManager2.scale(squish * partialTicks, 1.0F / squish * partialTicks, squish * partialTicks);
	}
}
