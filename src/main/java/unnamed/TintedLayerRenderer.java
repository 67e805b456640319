/*
 * Draws a tinted overlay on tamed Wolf entities, skipping any for which isOnLadder() is true.
 * doRenderLayer and render cast to Wolf and call renderTinted. renderTinted binds a fixed texture,
 * sets the colour from the wolf's collar colour and renders the owning renderer's main model again
 * with the same pose arguments. isBlendEnabled returns true for this layer.
 */
package unnamed;

import net.minecraft.optifine.NextTickHashSet;

public class TintedLayerRenderer implements LayerRenderer {
   /**
    * Supplies bindTexture and the main model that is drawn again.
    */
   private final ArmoredMobRenderer renderer;
   /**
    * Computed once, at class load, from the nested decode calls.
    */
   private static final ResourceLocation2 tintTexture = new ResourceLocation2(Vec3f.decodeLow(NextTickHashSet.H("")));

   @Override
   public void doRenderLayer(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.renderTinted((Wolf)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
   }

   public TintedLayerRenderer(ArmoredMobRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public boolean isBlendEnabled() {
      return true;
   }

   public void renderTinted(Wolf wolf, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      if (wolf.isTamed() && !wolf.isOnLadder()) {
         this.renderer.bindTexture(tintTexture);
         // The collar colour's metadata picks a DyeColor; the first three values of its components
         // array are used as red, green and blue.
         float[] color = ColoredSheep.getColorComponents(DyeColor.byMetadata(wolf.getCollarColor().getMetadata()));
         GlStateManager2.setColor3(color[0], color[1], color[2]);
         // Using the renderer's own main model with the same arguments lays the tinted pass
         // exactly over the base pass.
         this.renderer.getMainModel().render(wolf, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
      }

   }

   @Override
   public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.renderTinted((Wolf) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
   }
}
