/*
 * Living-entity renderer for Chicken entities with one static texture. Its animation angle comes
 * from the chicken's flap values, interpolated between ticks.
 */
package unnamed;

public class RenderBlaze extends LivingEntityRenderer {
	private static final ResourceLocation2 blazeTextures = new ResourceLocation2(
			ResourcePackEntry.xorTextA(StructurePieceLimit.decodeString("")));

	@Override
	protected float getAnimationAngle(EntityLivingBase2 livingBase, float partialTickTime) {
		return this.getBlazeScale((Chicken) livingBase, partialTickTime);
	}

	protected ResourceLocation2 getBlazeTexture(Chicken entity) {
		return blazeTextures;
	}

	/**
	 * Both flap values are interpolated from previous to current by partialTickTime. For example,
	 * oFlap 0, flap 1 and partialTickTime 0.5 give f1 = 0.5. The result is (cos(angle) + 1) * f1.
	 */
	protected float getBlazeScale(Chicken livingBase, float partialTickTime) {
		float f = livingBase.oFlapAngle + (livingBase.flapAngle - livingBase.oFlapAngle) * partialTickTime;
		float f1 = livingBase.oFlap + (livingBase.flap - livingBase.oFlap) * partialTickTime;
		return (MathHelper2.cosTable(f) + 1.0F) * f1;
	}

	public RenderBlaze(EntityRenderDispatcher2 renderManagerIn, ModelBase2 modelBaseIn, float shadowSize) {
		super(renderManagerIn, modelBaseIn, shadowSize);
	}

	@Override
	protected ResourceLocation2 getEntityTexture(Entity2 entity) {
		return this.getBlazeTexture((Chicken) entity);
	}
}
