/*
 * Renders EntityMobOwner mobs with a ModelQuadruped, an EnergySwirlLayer and one texture, driving
 * a swell-and-flash effect from getFlashIntensity. preRenderScale widens the model as intensity
 * rises. getColorOverlay returns a white overlay whose alpha grows with intensity, switched on and
 * off every tenth.
 */
package unnamed;

public class RenderCreeper extends LivingEntityRenderer {
	private static final ResourceLocation2 creeperTextures = new ResourceLocation2(
			TextureHelper.resolveTexture(SavedDataBase.decodeXorAlt("")));

	public RenderCreeper(EntityRenderDispatcher2 renderManagerIn) {
		super(renderManagerIn, new ModelQuadruped(), 0.5F);
		this.addLayer(new EnergySwirlLayer(this));
	}

	protected int getColorMultiplier(EntityMobOwner entitylivingbaseIn, float lightBrightness, float partialTickTime) {
		float f = entitylivingbaseIn.getFlashIntensity(partialTickTime);

		// The overlay appears only when (int)(f * 10) is odd. For example, f = 0.35 gives 3, which
		// is odd, so alpha = (int)(0.35 * 0.2 * 255) = 17 and the result is 0x11FFFFFF. An even
		// value returns 0.
		if ((int) (f * 10.0F) % 2 == 0) {
			return 0;
		} else {
			int i = (int) (f * 0.2F * 255.0F);
			// Clamping keeps alpha within one byte even when intensity is negative or above 5.
			i = MathHelper2.clampInt(i, 0, 255);
			return i << 24 | 0xFFFFFF;
		}
	}

	protected void preRenderCallback(EntityMobOwner entitylivingbaseIn, float partialTickTime) {
		float f = entitylivingbaseIn.getFlashIntensity(partialTickTime);
		// The wobble term f1 uses the unclamped intensity, and its size grows with it.
		float f1 = 1.0F + MathHelper2.cosTable(f * 100.0F) * f * 0.01F;
		f = MathHelper2.clampFloat(f, 0.0F, 1.0F);
		// Clamped intensity is raised to the fourth power, so the swell starts slowly. f = 0.5
		// gives 0.0625, making the width factor 1.025 and the height factor 1.00625 before the
		// wobble.
		f = f * f;
		f = f * f;
		float f2 = (1.0F + f * 0.4F) * f1;
		// The wobble multiplies the width and divides the height, so one grows as the other
		// shrinks.
		float f3 = (1.0F + f * 0.1F) / f1;
		GlStateManager2.scale(f2, f3, f2);
	}

	@Override
	protected ResourceLocation2 getEntityTexture(Entity2 entity) {
		return this.getCreeperTexture((EntityMobOwner) entity);
	}

	@Override
	protected int getColorOverlay(EntityLivingBase2 entity, float lightBrightness, float partialTickTime) {
		return this.getColorMultiplier((EntityMobOwner) entity, lightBrightness, partialTickTime);
	}

	@Override
	protected void preRenderScale(EntityLivingBase2 entity, float partialTickTime) {
		this.preRenderCallback((EntityMobOwner) entity, partialTickTime);
	}

	protected ResourceLocation2 getCreeperTexture(EntityMobOwner entity) {
		return creeperTextures;
	}
}
