/*
 * Renders ArmorStandEntity instances with a HornedPlayerModel and one static texture. It stacks
 * three layers: a BoatModelSet armor layer, a held-item layer and a head layer bound to the
 * model's head part. The rotation step only turns the model by its yaw. The name is shown only
 * when hasArms returns true.
 */
package unnamed;

import net.minecraft.nbt.NBTException;
import net.minecraft.world.border.WorldBorder;

public class RenderBoat extends EntityRendererBase {
	public static final ResourceLocation2 boatTexture = new ResourceLocation2(WorldBorder.e(NBTException.H("")));

	public RenderBoat(EntityRenderDispatcher2 rendermanagerIn) {
		super(rendermanagerIn, new HornedPlayerModel(), 0.0F);
		this.addLayer(new BoatModelSet(this, this));
		this.addLayer(new HeldItemLayer(this));
		// getBoatModel casts the model passed to super, so the head layer is attached to that same
		// HornedPlayerModel instance.
		this.addLayer(new ArmorHeadLayer(this.getBoatModel().head));
	}

	@Override
	protected void renderModel(EntityLivingBase2 entity, float ageInTicks, float rotationYaw, float partialTicks) {
		this.applyRotations((ArmorStandEntity) entity, ageInTicks, rotationYaw, partialTicks);
	}

	/**
	 * renderModel routes here without calling the base implementation, so this single yaw turn is
	 * the only rotation applied.
	 */
	protected void applyRotations(ArmorStandEntity entityLiving, float ageInTicks, float rotationYaw,
			float partialTicks) {
		GlStateManager2.rotate(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
	}

	@Override
	public ModelBase2 getMainModel() {
		return this.getBoatModel();
	}

	public HornedPlayerModel getBoatModel() {
		// The cast holds because the constructor always passes a HornedPlayerModel as the main
		// model.
		return (HornedPlayerModel) super.getMainModel();
	}

	@Override
	protected ResourceLocation2 getEntityTexture(Entity2 entity) {
		return this.getBoatTexture((ArmorStandEntity) entity);
	}

	protected ResourceLocation2 getBoatTexture(ArmorStandEntity entity) {
		return boatTexture;
	}

	@Override
	protected boolean canRenderLivingName(EntityLivingBase2 entity) {
		return this.isBoatEmpty((ArmorStandEntity) entity);
	}

	@Override
	protected boolean canRenderName(Entity2 entity) {
		return this.isBoatEmpty((ArmorStandEntity) entity);
	}

	protected boolean isBoatEmpty(ArmorStandEntity entity) {
		return entity.hasArms();
	}
}
