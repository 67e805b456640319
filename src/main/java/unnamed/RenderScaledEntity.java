/*
 * Renders a LargeMob model scaled evenly by a factor fixed at construction, with a single texture.
 * The shadow size is multiplied by the same factor, and a held-item layer and a ScaledShadowLayer
 * are attached.
 */
package unnamed;

import com.pelroza.client.dev.event.EventManager;

public class RenderScaledEntity extends LivingEntityRenderer {
   private static final ResourceLocation2 shadowTexture = new ResourceLocation2(UiLayer.decodeEvenXorB(EventManager.decryptString("")));
   private float scale;

   protected void preRenderScale(LargeMob entity, float partialTicks) {
      GlStateManager2.scale(this.scale, this.scale, this.scale);
   }

   protected ResourceLocation2 getShadowTexture(LargeMob mob) {
      return shadowTexture;
   }

   @Override
   public void translateModel() {
      // Lifts the model 3/16 of a block.
      GlStateManager2.translate(0.0F, 0.1875F, 0.0F);
   }

   public RenderScaledEntity(EntityRenderDispatcher2 renderManagerIn, ModelBase2 modelBaseIn, float shadowSizeIn, float scale) {
      // The shadow grows with the model: a base size of 0.5 at scale 3 gives 1.5.
      super(renderManagerIn, modelBaseIn, shadowSizeIn * scale);
      this.scale = scale;
      // Layers are added in order, held item first, then armor.
      this.addLayer(new HeldItemLayer(this));
      this.addLayer(new ScaledShadowLayer(this, this));
   }

   @Override
   protected ResourceLocation2 getEntityTexture(Entity2 entity) {
      return this.getShadowTexture((LargeMob)entity);
   }

   @Override
   protected void preRenderCallback(EntityLivingBase2 entitylivingbaseIn, float partialTickTime) {
      this.preRenderScale((LargeMob)entitylivingbaseIn, partialTickTime);
   }
}
