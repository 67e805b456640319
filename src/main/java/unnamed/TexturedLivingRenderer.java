/*
 * Renders MushroomCow entities through the living-entity base, returning one fixed texture for all
 * of them and adding a SpinningItemLayer when constructed.
 */
package unnamed;

import com.pelroza.client.dev.event.EventManager;

public class TexturedLivingRenderer extends LivingEntityRenderer {
  private static final ResourceLocation2 texture = new ResourceLocation2(StructurePattern.decodeStringB(EventManager.H("")));

  public TexturedLivingRenderer(EntityRenderDispatcher2 renderManagerIn, ModelBase2 modelBaseIn, float shadowSizeIn) {
    super(renderManagerIn, modelBaseIn, shadowSizeIn);
    this.addLayer(new SpinningItemLayer(this));
  }

  protected ResourceLocation2 getTexture(MushroomCow entity) {
    return texture;
  }

  /**
   * Returns the location of an entity's texture.
   */
  @Override
  protected ResourceLocation2 getEntityTexture(Entity2 entity) {
    // The cast assumes only MushroomCow entities reach this renderer.
    return this.getTexture((MushroomCow) entity);
  }
}
