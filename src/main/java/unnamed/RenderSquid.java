/*
 * Renders Bat entities with a HumanoidModel at 35 percent scale and one static texture. Before the
 * base model is drawn it is shifted vertically. While not hanging it bobs on a sine of its age,
 * and while hanging it sits a fixed 0.1 lower.
 */
package unnamed;

import com.pelroza.client.dev.ui.clickgui.UIItem;

import net.minecraft.client.shader.ShaderGroup;

public class RenderSquid extends LivingEntityRenderer {
	private static final ResourceLocation2 squidTextures = new ResourceLocation2(
			ShaderGroup.H_3(UIItem.xorDecodeB("")));

	protected void preRenderCallback(Bat entitylivingbaseIn, float partialTickTime) {
		GlStateManager2.scale(0.35F, 0.35F, 0.35F);
	}

	@Override
	protected void renderModel(EntityLivingBase2 entity, float ageInTicks, float rotationYaw, float partialTicks) {
		this.renderSquid((Bat) entity, ageInTicks, rotationYaw, partialTicks);
	}

	protected void renderSquid(Bat entity, float ageInTicks, float rotationYaw, float partialTicks) {
		if (!entity.isHanging()) {
			// The bob is sinTable(ageInTicks * 0.3) * 0.1. For example, a sine value of 1 raises
			// the model by 0.1.
			float f = MathHelper2.sinTable(ageInTicks * 0.3F) * 0.1F;
			GlStateManager2.translate(0.0F, f, 0.0F);
		} else {
			GlStateManager2.translate(0.0F, -0.1F, 0.0F);
		}

		// The translation is applied before super.renderModel so the base drawing inherits the
		// offset.
		super.renderModel(entity, ageInTicks, rotationYaw, partialTicks);
	}

	@Override
	protected void preRenderScale(EntityLivingBase2 entity, float partialTickTime) {
		this.preRenderCallback((Bat) entity, partialTickTime);
	}

	@Override
	protected ResourceLocation2 getEntityTexture(Entity2 entity) {
		return this.getSquidTexture((Bat) entity);
	}

	protected ResourceLocation2 getSquidTexture(Bat ent) {
		return squidTextures;
	}

	public RenderSquid(EntityRenderDispatcher2 renderManagerIn) {
		super(renderManagerIn, new HumanoidModel(), 0.25F);
	}
}
