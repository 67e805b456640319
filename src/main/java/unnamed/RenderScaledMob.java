/*
 * Renders a biped model with one fixed texture, an ArmorHeadLayer on the model's head and a 3/16
 * lift. The three-argument constructor defaults the scale to 1.0 and also adds a held-item layer,
 * so the two constructors differ in their layers.
 */
package unnamed;

import net.minecraft.block.state.pattern.BlockPattern;

public class RenderScaledMob extends LivingEntityRenderer {
   private static final ResourceLocation2 texture = new ResourceLocation2(BlockPattern.e(StatValue.xorDecodeA("")));
   protected BipedModel bipedModel;
   protected float scale;

   @Override
   protected ResourceLocation2 getEntityTexture(Entity2 entity) {
      return this.getEntityTexture((EntityLivingBase3)entity);
   }

   public RenderScaledMob(EntityRenderDispatcher2 renderManagerIn, BipedModel modelBaseIn, float shadowSizeIn, float scale) {
      super(renderManagerIn, modelBaseIn, shadowSizeIn);
      // The model is kept in its biped type next to the base renderer's copy.
      this.bipedModel = modelBaseIn;
      this.scale = scale;
      this.addLayer(new ArmorHeadLayer(modelBaseIn.head));
   }

   protected ResourceLocation2 getEntityTexture(EntityLivingBase3 entity) {
      return texture;
   }

   @Override
   public void translateModel() {
      GlStateManager2.translate(0.0F, 0.1875F, 0.0F);
   }

   public RenderScaledMob(EntityRenderDispatcher2 renderManagerIn, BipedModel modelBaseIn, float shadowSizeIn) {
      // Only this path gains the held-item layer, after the head layer.
      this(renderManagerIn, modelBaseIn, shadowSizeIn, 1.0F);
      this.addLayer(new HeldItemLayer(this));
   }
}
