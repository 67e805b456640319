/*
 * Renders Chicken2 entities through the living-entity base, returning one fixed texture for every
 * entity and adding a GlintLayer when constructed.
 */
package unnamed;

import net.minecraft.event.ClickEvent;

public class SimpleRenderer extends LivingEntityRenderer {
  /**
   * The texture location is built once, when the class loads, from a decoded string.
   */
  private static final ResourceLocation2 texture = new ResourceLocation2(SavedDataBase.decodeXorPair(ClickEvent.e("")));

  public SimpleRenderer(EntityRenderDispatcher2 renderManagerIn, ModelBase2 modelBaseIn, float shadowSizeIn) {
    super(renderManagerIn, modelBaseIn, shadowSizeIn);
    this.addLayer(new GlintLayer(this));
  }

  /**
   * Returns the location of an entity's texture.
   */
  @Override
  protected ResourceLocation2 getEntityTexture(Entity2 entity) {
    // The cast assumes only Chicken2 entities reach this renderer.
    return this.getTexture((Chicken2) entity);
  }

  protected ResourceLocation2 getTexture(Chicken2 entity) {
    return texture;
  }
}
