/*
 * Draws an ArrowEntity as hand-built textured quads: two end caps and four long faces turned
 * around the shaft. It orients the geometry by the entity's interpolated yaw and pitch, adds a
 * shake wobble, and scales it down. Each quad is flushed through the shared tessellator.
 */
package unnamed;

import net.minecraft.client.renderer.chunk.ChunkCompileTaskGenerator;

import org.lwjgl.opengl.GL11;

public class RenderFishingHook extends EntityRenderer {
	private static final ResourceLocation2 fishingTexture = new ResourceLocation2(
			ChunkCompileTaskGenerator.H(Village2.decryptStringB("")));

	public RenderFishingHook(EntityRenderDispatcher2 renderManagerIn) {
		super(renderManagerIn);
	}

	protected ResourceLocation2 getFishingTexture(ArrowEntity entity) {
		return fishingTexture;
	}

	@Override
	public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
		this.renderFishingHook((ArrowEntity) entity, x, y, z, entityYaw, partialTicks);
	}

	public void renderFishingHook(ArrowEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		this.bindEntityTexture(entity);
		GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
		GlStateManager2.pushMatrix();
		GlStateManager2.translate((float) x, (float) y, (float) z);
		// Yaw and pitch are each interpolated from their previous to current values by
		// partialTicks.
		GlStateManager2.rotate(entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks - 90.0F,
				0.0F, 1.0F, 0.0F);
		GlStateManager2.rotate(entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks, 0.0F,
				0.0F, 1.0F);
		SharedTessellator tessellator = SharedTessellator.getInstance();
		BufferBuilder buffer = tessellator.getBuffer();
		// i selects a texture row. UVs are pixel offsets divided by 32, so with i = 0 the shaft
		// uses v 0..5/32 and u 0..0.5. The caps use v 5/32..10/32 and u 0..0.15625.
		int i = 0;
		float f = 0.0F;
		float f1 = 0.5F;
		float f2 = (0 + i * 10) / 32.0F;
		float f3 = (5 + i * 10) / 32.0F;
		float f4 = 0.0F;
		float f5 = 0.15625F;
		float f6 = (5 + i * 10) / 32.0F;
		float f7 = (10 + i * 10) / 32.0F;
		float f8 = 0.05625F;
		// Rescale-normal is enabled because the scale below would otherwise shrink the normals
		// given to glNormal3f.
		GlStateManager2.enableRescaleNormal();
		// shake counts down. While it is positive, the hook rolls by -cos(shake * 3) * shake, a
		// wobble that fades as shake nears zero.
		float f9 = entity.shake - partialTicks;
		if (f9 > 0.0F) {
			float f10 = -MathHelper2.cosTable(f9 * 3.0F) * f9;
			GlStateManager2.rotate(f10, 0.0F, 0.0F, 1.0F);
		}
		GlStateManager2.rotate(45.0F, 1.0F, 0.0F, 0.0F);
		// Vertices below are in the scaled units. The shaft spans -8..8, so it is 16 * 0.05625 =
		// 0.9 render units long.
		GlStateManager2.scale(f8, f8, f8);
		GlStateManager2.translate(-4.0F, 0.0F, 0.0F);
		GL11.glNormal3f(f8, 0.0F, 0.0F);
		buffer.beginQuads();
		buffer.addVertexWithUv(-7.0D, -2.0D, -2.0D, f4, f6);
		buffer.addVertexWithUv(-7.0D, -2.0D, 2.0D, f5, f6);
		buffer.addVertexWithUv(-7.0D, 2.0D, 2.0D, f5, f7);
		buffer.addVertexWithUv(-7.0D, 2.0D, -2.0D, f4, f7);
		tessellator.flush();
		// This cap repeats the first at x = -7 with the Y order reversed and the normal negated,
		// so it faces the opposite way.
		GL11.glNormal3f(-f8, 0.0F, 0.0F);
		buffer.beginQuads();
		buffer.addVertexWithUv(-7.0D, 2.0D, -2.0D, f4, f6);
		buffer.addVertexWithUv(-7.0D, 2.0D, 2.0D, f5, f6);
		buffer.addVertexWithUv(-7.0D, -2.0D, 2.0D, f5, f7);
		buffer.addVertexWithUv(-7.0D, -2.0D, -2.0D, f4, f7);
		tessellator.flush();

		int n = 0;
		// Each pass first turns 90 degrees about X, then draws the same quad. The four passes
		// cover four sides of the shaft and end a full turn later.
		while (n < 4) {
			n++;
			GlStateManager2.rotate(90.0F, 1.0F, 0.0F, 0.0F);
			GL11.glNormal3f(0.0F, 0.0F, f8);
			buffer.beginQuads();
			buffer.addVertexWithUv(-8.0D, -2.0D, 0.0D, f, f2);
			buffer.addVertexWithUv(8.0D, -2.0D, 0.0D, f1, f2);
			buffer.addVertexWithUv(8.0D, 2.0D, 0.0D, f1, f3);
			buffer.addVertexWithUv(-8.0D, 2.0D, 0.0D, f, f3);
			tessellator.flush();
		}

		// Disabling matches the earlier enable, and popMatrix undoes every transform before the
		// base renderer runs.
		GlStateManager2.disableRescaleNormal();
		GlStateManager2.popMatrix();
		super.doRender(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation2 getEntityTexture(Entity2 entity) {
		return this.getFishingTexture((ArrowEntity) entity);
	}
}
