/*
 * Draws a second, moving overlay pass over a WitherBoss, but only while boss.isBelowHalfHealth()
 * is true. Both LayerRenderer entry points, doRenderLayer and render, cast the entity to
 * WitherBoss and hand off to renderGlint. renderGlint binds a fixed texture and shifts a matrix by
 * a time-based offset. It then draws its own WitherModel with blending on and lighting off, after
 * taking properties from the owning renderer's main model. Afterwards it clears that matrix and
 * turns lighting back on and blending off. Any entity that is not a WitherBoss makes the cast
 * throw ClassCastException.
 */
package unnamed;

public class GlintRenderer implements LayerRenderer {
   /**
    * Built with 0.5F and drawn only by this layer; copyProperties brings it in line with the
    * renderer's main model before each draw.
    */
   private final WitherModel model = new WitherModel(0.5F);
   /**
    * Owning renderer, which supplies bindTexture and the main model whose properties are copied.
    */
   private final SlimeRenderer2 renderer;
   /**
    * The path is computed once, at class load, from the nested decode calls, and is shared by
    * every instance.
    */
   private static final ResourceLocation2 glintTexture = new ResourceLocation2(ScheduledTick.unscrambleLabel(AbstractAttributeMap.decodeLabel("")));

   public void renderGlint(WitherBoss boss, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      if (boss.isBelowHalfHealth()) {
         // Depth writes stay on unless boss.isOnLadder() is true, when they are turned off for
         // this pass.
         GlStateManager2.setDepthMask(!boss.isOnLadder());
         this.renderer.bindTexture(glintTexture);
         // scroll the texture matrix over time
         GlStateManager2.setMatrixMode(5890);
         GlStateManager2.loadIdentity();
         // Adding partialTicks gives a smooth offset between ticks: at ticksExisted 100 and
         // partialTicks 0.5, time is 100.5, so the y shift is 1.005 and the x shift is 3 ×
         // sinTable(2.01).
         float time = (float)boss.ticksExisted + partialTicks;
         GlStateManager2.translate(MathHelper2.sinTable(time * 0.02F) * 3.0F, time * 0.01F, 0.0F);
         GlStateManager2.setMatrixMode(5888);
         GlStateManager2.enableBlend();
         float shade;
         // Mid-grey colour at full alpha for the overlay.
         GlStateManager2.setColor4(shade = 0.5F, shade, shade, 1.0F);
         GlStateManager2.disableLighting();
         GlStateManager2.setBlendFunc(1, 1);
         // Animations are set first and properties copied second, so render sees both.
         this.model.setLivingAnimations(boss, limbSwing, limbSwingAmount, partialTicks);
         this.model.copyProperties(this.renderer.getMainModel());
         this.model.render(boss, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
         // Selects the same matrix mode as before and loads identity, so the scrolling offset does
         // not carry over into later draws.
         GlStateManager2.setMatrixMode(5890);
         GlStateManager2.loadIdentity();
         GlStateManager2.setMatrixMode(5888);
         GlStateManager2.enableLighting();
         GlStateManager2.disableBlend();
      }

   }

   public GlintRenderer(SlimeRenderer2 renderer) {
      this.renderer = renderer;
   }

   @Override
   public void doRenderLayer(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.renderGlint((WitherBoss)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
   }

   @Override
   public boolean isBlendEnabled() {
      return false;
   }

   @Override
   public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.renderGlint((WitherBoss) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
   }
}
