/*
 * Draws a dragon-model entity and, when it has a nearest crystal, a textured beam from the entity
 * to that crystal. Every public render entry point goes to renderBeamEntity, which runs the base
 * living-entity render and then drawBeam. The overridden applyRotations and renderModel hooks
 * forward to transformBeam and renderWithOverlay. The three textures are static and shared by all
 * instances.
 */
package unnamed;

import net.minecraft.world.gen.structure.ComponentScatteredFeaturePieces;

public class BeamEntityRenderer extends LivingEntityRenderer {

   private static final ResourceLocation2 beamTexture = new ResourceLocation2(ComponentScatteredFeaturePieces.H(XorText.decodeReverseXorA("")));
   private static final ResourceLocation2 hurtTexture = new ResourceLocation2(ChunkCompileTask.xorDecodeShift(ProtocolException.unscrambleB("")));
   /**
    * Field initialisers run after the superclass constructor, so this cast sees whatever mainModel
    * that constructor stored from the ModelDragon passed up below.
    */
   protected ModelDragon model = (ModelDragon)super.mainModel;
   private static final ResourceLocation2 defaultTexture = new ResourceLocation2(ComponentScatteredFeaturePieces.H(XorText.decodeReverseXorA("")));


   @Override
   public void renderEntity(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
      // Each entry point casts to DragonEntity, so any other entity type throws ClassCastException
      // here. The dispatcher maps DragonEntity to this renderer, and its superclass walk also
      // hands it to unregistered subclasses.
      this.renderBeamEntity((DragonEntity)entity, x, y, z, yaw, partialTicks);
   }

   @Override
   protected void renderModel(EntityLivingBase2 entity, float swing, float swingAmount, float age, float headYaw, float headPitch, float scale) {
      this.renderWithOverlay((DragonEntity)entity, swing, swingAmount, age, headYaw, headPitch, scale);
   }

   /**
    * The incoming yaw and pitch are ignored and overwritten. Yaw is the first component of part
    * 7's position. Pitch is the difference in the second component between parts 5 and 10,
    * multiplied by ten when applied.
    */
   protected void transformBeam(DragonEntity dragon, float yaw, float pitch, float partialTicks) {
      yaw = (float)dragon.getPartPosition(7, partialTicks)[0];
      pitch = (float)(dragon.getPartPosition(5, partialTicks)[1] - dragon.getPartPosition(10, partialTicks)[1]);
      GlStateManager2.rotate(-yaw, 0.0F, 1.0F, 0.0F);
      GlStateManager2.rotate(pitch * 10.0F, 1.0F, 0.0F, 0.0F);
      GlStateManager2.translate(0.0F, 0.0F, 1.0F);
      if(dragon.beamTicks > 0) {
         float progress;
         // Roll progress grows with the square root of beam time and is capped at 1. With
         // partialTicks 0, beamTicks 1 gives 0, beamTicks 11 gives sqrt(10/20*1.6) ≈ 0.89, and
         // from beamTicks 14 the value exceeds 1 and is clamped.
         if((progress = MathHelper2.sqrtFloat(((float)dragon.beamTicks + partialTicks - 1.0F) / 20.0F * 1.6F)) > 1.0F) {
            progress = 1.0F;
         }

         GlStateManager2.rotate(progress * this.getDeathRotation(dragon), 0.0F, 0.0F, 1.0F);
      }

   }

   public void renderBeamEntity(DragonEntity dragon, double x, double y, double z, float yaw, float partialTicks) {
      RenderStats.setup(dragon, false);
      super.doRender(dragon, x, y, z, yaw, partialTicks);
      // drawBeam dereferences nearestCrystal throughout, so it must only run behind this check.
      if(dragon.nearestCrystal != null) {
         this.drawBeam(dragon, x, y, z, partialTicks);
      }

   }

   @Override
   protected ResourceLocation2 getEntityTexture(Entity2 entity) {
      return this.getDefaultTexture((DragonEntity)entity);
   }

   @Override
   protected void applyRotations(EntityLivingBase2 entity, float yaw, float pitch, float partialTicks) {
      this.transformBeam((DragonEntity)entity, yaw, pitch, partialTicks);
   }

   @Override
   public void doRender(EntityLivingBase2 entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderBeamEntity((DragonEntity)entity, x, y, z, yaw, partialTicks);
   }

   protected ResourceLocation2 getDefaultTexture(DragonEntity dragon) {
      return defaultTexture;
   }

   @Override
   public void doRender(EntityLivingBase3 entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderBeamEntity((DragonEntity)entity, x, y, z, yaw, partialTicks);
   }

   protected void drawBeam(DragonEntity dragon, double x, double y, double z, float partialTicks) {
      // pulse = c/2 + 0.5 for the table cosine c of the crystal's innerRotation. With c = 1, pulse
      // is 1 and offsetY is (1+1)*0.2 = 0.4. With c = -1, both are 0, so the beam's far end bobs.
      float pulse = MathHelper2.cosTable(((float)dragon.nearestCrystal.innerRotation + partialTicks) * 0.2F) / 2.0F + 0.5F;
      float offsetY = (pulse * pulse + pulse) * 0.2F;
      // Each delta is a crystal coordinate minus the dragon position blended from renderX
      // (partialTicks 0) to posX (partialTicks 1). For example, renderX 10, posX 12 and
      // partialTicks 0.5 give 11. dy also lowers the target by one unit and adds the bob.
      float dx = (float)(dragon.nearestCrystal.posX - dragon.posX - (dragon.renderX - dragon.posX) * (double)(1.0F - partialTicks));
      float dy = (float)((double)offsetY + dragon.nearestCrystal.posY - 1.0D - dragon.posY - (dragon.renderY - dragon.posY) * (double)(1.0F - partialTicks));
      float dz = (float)(((EndCrystal)dragon.nearestCrystal).posZ - dragon.posZ - (dragon.renderZ - dragon.posZ) * (double)(1.0F - partialTicks));
      float horizontalDistance = MathHelper2.sqrtFloat(dx * dx + dz * dz);
      float beamLength = MathHelper2.sqrtFloat(dx * dx + dy * dy + dz * dz);
      GlStateManager2.pushMatrix();
      GlStateManager2.translate((float)x, (float)y + 2.0F, (float)z);
      // These two rotations turn local +z toward the crystal, so the strip built along z with
      // length beamLength ends there. For example, dx 1 and dz 0 give a yaw of -90 degrees.
      GlStateManager2.rotate((float)(-Math.atan2((double)dz, (double)dx)) * 180.0F / 3.1415927F - 90.0F, 0.0F, 1.0F, 0.0F);
      GlStateManager2.rotate((float)(-Math.atan2((double)horizontalDistance, (double)dy)) * 180.0F / 3.1415927F - 90.0F, 1.0F, 0.0F, 0.0F);
      SharedTessellator tessellator = SharedTessellator.getInstance();
      BufferBuilder buffer = tessellator.getBuffer();
      // The lighting, culling and shade-model changes made here are undone after the flush, before
      // popMatrix. Keep both ends matched.
      LightingSetup.disableLighting();
      GlStateManager2.disableCull();
      this.bindTexture(beamTexture);
      GlStateManager2.setShadeModel(7425);
      // Both V coordinates slide by 0.01 per tick, so the texture scrolls along the beam. innerV
      // adds beamLength/32, so the texture repeats every 32 units. For example, length 16 at tick
      // 100 gives outerV -1.0 and innerV -0.5.
      float outerV = 0.0F - ((float)dragon.ticksExisted + partialTicks) * 0.01F;
      float innerV = MathHelper2.sqrtFloat(dx * dx + dy * dy + dz * dz) / 32.0F - ((float)dragon.ticksExisted + partialTicks) * 0.01F;
      buffer.begin(5);
      // The loop runs segments+1 times, and segment % segments wraps the last pair (and u) back to
      // the first point, which closes the tube.
      int segments = 8;

      // Triangle strip around the beam: a dark inner ring at the dragon, a bright outer ring at the crystal.
      for(int segment = 0; segment <= segments; ++segment) {
         // The crystal-end radius is 0.75, and the dragon-end ring is scaled by 0.2 to 0.15, which
         // tapers the beam.
         float ringX = MathHelper2.cosTable((float)(segment % segments) * 3.1415927F * 2.0F / (float)segments) * 0.75F;
         float ringY = MathHelper2.sinTable((float)(segment % segments) * 3.1415927F * 2.0F / (float)segments) * 0.75F;
         double u = (double)((float)(segment % segments) * 1.0F / (float)segments);
         buffer.setColorRgb(0);
         buffer.addVertexWithUv(ringX * 0.2F, ringY * 0.2F, 0.0D, u, (double)innerV);
         buffer.setColorRgb(16777215);
         buffer.addVertexWithUv(ringX, ringY, (double)beamLength, u, (double)outerV);
      }

      tessellator.flush();
      GlStateManager2.enableCull();
      GlStateManager2.setShadeModel(7424);
      LightingSetup.setupLighting();
      GlStateManager2.popMatrix();
   }

   /**
    * While deathTicks is positive, a first pass draws hurtTexture with an alpha reference of
    * deathTicks/200 (100 ticks gives 0.5). That reference is then reset to 0.1 and the depth
    * function switched before the normal pass. A positive deathTime adds a final untextured red
    * pass at half alpha.
    */
   protected void renderWithOverlay(DragonEntity dragon, float swing, float swingAmount, float age, float headYaw, float headPitch, float scale) {
      if(dragon.deathTicks > 0) {
         float alpha = (float)dragon.deathTicks / 200.0F;
         GlStateManager2.setDepthFunc(515);
         GlStateManager2.enableAlphaTest();
         GlStateManager2.setAlphaFunc(516, alpha);
         this.bindTexture(hurtTexture);
         super.mainModel.render(dragon, swing, swingAmount, age, headYaw, headPitch, scale);
         GlStateManager2.setAlphaFunc(516, 0.1F);
         GlStateManager2.setDepthFunc(514);
      }

      this.bindEntityTexture(dragon);
      super.mainModel.render(dragon, swing, swingAmount, age, headYaw, headPitch, scale);
      if(dragon.deathTime > 0) {
         GlStateManager2.setDepthFunc(514);
         GlStateManager2.disableTexture2D();
         GlStateManager2.enableBlend();
         GlStateManager2.setBlendFunc(770, 771);
         GlStateManager2.setColor4(1.0F, 0.0F, 0.0F, 0.5F);
         super.mainModel.render(dragon, swing, swingAmount, age, headYaw, headPitch, scale);
         GlStateManager2.enableTexture2D();
         GlStateManager2.disableBlend();
         GlStateManager2.setDepthFunc(515);
      }

   }

   public BeamEntityRenderer(EntityRenderDispatcher2 renderManager) {
      super(renderManager, new ModelDragon(0.0F), 0.5F);
      // Layers are added in this order, GlowLayer before SparkleLayer.
      this.addLayer(new GlowLayer(this));
      this.addLayer(new SparkleLayer());
   }
}
