/*
 * Draws a BoatEntity using a BoatModel and a single static texture, tilting it while recent damage
 * is showing. Afterwards it calls the base renderer with the original coordinates.
 */
package unnamed;

import net.minecraft.util.Rotations;

public class RenderArrow extends EntityRenderer {
	protected ModelBase2 arrowModel = new BoatModel();
	private static final ResourceLocation2 arrowTexture = new ResourceLocation2(
			Rotations.e(PathPoint2.unscrambleB("")));

	@Override
	public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
		this.renderArrow((BoatEntity) entity, x, y, z, yaw, partialTicks);
	}

	/**
	 * All transforms sit between pushMatrix and popMatrix, so they do not leak into later
	 * rendering.
	 */
	public void renderArrow(BoatEntity entity, double x, double y, double z, float yaw, float partialTicks) {
		GlStateManager2.pushMatrix();
		GlStateManager2.translate((float) x, (float) y + 0.25F, (float) z);
		GlStateManager2.rotate(180.0F - yaw, 0.0F, 1.0F, 0.0F);
		// The hit timer and damage are each reduced by partialTicks for smooth motion between
		// ticks. Damage is clamped at zero so it cannot flip the tilt's sign.
		float f = entity.getTimeSinceHit() - partialTicks;
		float f1 = entity.getDamageTaken() - partialTicks;
		if (f1 < 0.0F) {
			f1 = 0.0F;
		}
		// The tilt about X is cos(f) * f * damage / 10 * forward direction. It runs out as the hit
		// timer f reaches zero.
		if (f > 0.0F) {
			GlStateManager2.rotate(MathHelper2.cosTable(f) * f * f1 / 10.0F * entity.getForwardDirection(), 1.0F, 0.0F,
					0.0F);
		}
		float f2 = 0.75F;
		GlStateManager2.scale(f2, f2, f2);
		GlStateManager2.scale(1.0F / f2, 1.0F / f2, 1.0F / f2);
		this.bindEntityTexture(entity);
		GlStateManager2.scale(-1.0F, -1.0F, 1.0F);
		this.arrowModel.render(entity, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		GlStateManager2.popMatrix();
		// This runs after popMatrix so the base renderer sees the untransformed matrix.
		super.doRender(entity, x, y, z, yaw, partialTicks);
	}

	public RenderArrow(EntityRenderDispatcher2 renderManagerIn) {
		super(renderManagerIn);
		this.shadowSize = 0.5F;
	}

	@Override
	protected ResourceLocation2 getEntityTexture(Entity2 entity) {
		return this.getArrowTexture((BoatEntity) entity);
	}

	protected ResourceLocation2 getArrowTexture(BoatEntity entity) {
		return arrowTexture;
	}
}
