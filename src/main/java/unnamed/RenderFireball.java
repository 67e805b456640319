/*
 * Renders an EndCrystal with a ModelHead that spins and bobs over time, bound to one static
 * texture.
 */
package unnamed;

import net.minecraft.item.crafting.RecipesTools;

public class RenderFireball extends EntityRenderer {
	private ModelBase2 fireballModel;
	private static final ResourceLocation2 fireballTexture = new ResourceLocation2(
			RecipesTools.H(StatTracker.unscrambleText("")));

	public RenderFireball(EntityRenderDispatcher2 renderManagerIn) {
		super(renderManagerIn);
		this.fireballModel = new ModelHead(0.0F, true);
		this.shadowSize = 0.5F;
	}

	@Override
	public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
		this.renderFireball((EndCrystal) entity, x, y, z, entityYaw, partialTicks);
	}

	protected ResourceLocation2 getFireballTexture(EndCrystal entity) {
		return fireballTexture;
	}

	public void renderFireball(EndCrystal entity, double x, double y, double z, float entityYaw, float partialTicks) {
		// f is continuous time: innerRotation plus the fraction of the current tick, so the
		// animation stays smooth between ticks.
		float f = entity.innerRotation + partialTicks;
		GlStateManager2.pushMatrix();
		GlStateManager2.translate((float) x, (float) y, (float) z);
		this.bindTexture(fireballTexture);
		// cos is mapped to 0..1 by the /2 + 0.5, then (f1² + f1) * 0.2 maps it to 0..0.4. For
		// example, f1 = 0.5 gives 0.15.
		float f1 = MathHelper2.cosTable(f * 0.2F) / 2.0F + 0.5F;
		f1 = (f1 * f1 + f1) * 0.2F;
		// The spin f * 3 and the bob value f1 are passed as the second and third animation
		// arguments.
		this.fireballModel.render(entity, 0.0F, f * 3.0F, f1, 0.0F, 0.0F, 0.0625F);
		GlStateManager2.popMatrix();
		super.doRender(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation2 getEntityTexture(Entity2 entity) {
		return this.getFireballTexture((EndCrystal) entity);
	}
}
