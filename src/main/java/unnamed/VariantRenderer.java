/*
 * Renders Sheep entities, picking one of four fixed textures by getFleeceColor, and shrinks baby
 * sheep to 0.8 scale in the pre-render hook on top of the base callback.
 */
package unnamed;

import net.minecraft.client.renderer.BlockFluidRenderer;
import net.minecraft.client.util.QuadComparator;
import net.minecraft.util.MovementInput;

public class VariantRenderer extends LivingEntityRenderer {
  private static final ResourceLocation2 firstTexture = new ResourceLocation2(QuadComparator.e(BlockFluidRenderer.e("")));
  private static final ResourceLocation2 secondTexture = new ResourceLocation2(QuadComparator.e(BlockFluidRenderer.e("")));
  private static final ResourceLocation2 thirdTexture = new ResourceLocation2(MovementInput.e(FluidRenderer.decodeString("")));
  private static final ResourceLocation2 defaultTexture = new ResourceLocation2(MovementInput.e(FluidRenderer.decodeString("")));

  public VariantRenderer(EntityRenderDispatcher2 renderManagerIn, ModelBase2 modelBaseIn, float shadowSizeIn) {
    super(renderManagerIn, modelBaseIn, shadowSizeIn);
  }

  protected ResourceLocation2 getVariantTexture(Sheep entity) {
    // Values 1 to 3 pick their own texture; 0 and any other value, including negatives, fall back
    // to defaultTexture.
    switch (entity.getFleeceColor()) {
      case 0:
      default:
        return defaultTexture;

      case 1:
        return firstTexture;

      case 2:
        return secondTexture;

      case 3:
        return thirdTexture;
    }
  }

  protected void scaleModel(Sheep entity, float scale) {
    // The base callback runs first, and the baby scale multiplies on top of it, so adults keep the
    // base scaling.
    super.preRenderCallback(entity, scale);

    if (entity.isBaby())
      GlStateManager2.scale(0.8F, 0.8F, 0.8F);
  }

  /**
   * Returns the location of an entity's texture.
   */
  @Override
  protected ResourceLocation2 getEntityTexture(Entity2 entity) {
    return this.getVariantTexture((Sheep) entity);
  }

  @Override
  protected void preRenderCallback(EntityLivingBase2 entitylivingbaseIn, float partialTickTime) {
    // The float is forwarded unchanged to scaleModel, which passes it on to the base callback.
    this.scaleModel((Sheep) entitylivingbaseIn, partialTickTime);
  }
}
