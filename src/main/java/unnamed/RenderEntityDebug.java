/*
 * Draws only an entity's bounding box, with no texture, and then defers to the base renderer.
 */
package unnamed;

public class RenderEntityDebug extends EntityRenderer {
	@Override
	public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
		GlStateManager2.pushMatrix();
		// The box is in world coordinates, so subtracting the entity position turns it into render
		// coordinates. For example, render x 2 with posX 100 gives an offset of -98.
		this.renderBoundingBox(entity.getBoundingBox(), x - entity.posX, y - entity.posY, z - entity.posZ);
		GlStateManager2.popMatrix();
		super.doRender(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation2 getEntityTexture(Entity2 entity) {
		return null;
	}

	public RenderEntityDebug(EntityRenderDispatcher2 renderManagerIn) {
		super(renderManagerIn);
	}
}
