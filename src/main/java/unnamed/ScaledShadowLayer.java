/*
 * An armor layer for RenderScaledEntity whose inner and outer armor models use sizes 0.5 and 1.0,
 * both with the true flag, and which keeps a reference to the owning renderer.
 */
package unnamed;

class ScaledShadowLayer extends ArmorLayer {
   final RenderScaledEntity outer;

   @Override
   protected void initModels() {
      this.innerModel = new ArmorModel(0.5F, true);
      this.outerModel = new ArmorModel(1.0F, true);
   }

   ScaledShadowLayer(RenderScaledEntity outer, EntityRendererBase livingRendererIn) {
      super(livingRendererIn);
      this.outer = outer;
   }
}
