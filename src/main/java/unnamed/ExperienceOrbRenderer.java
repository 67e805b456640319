/*
 * Draws an experience orb as a camera-facing textured quad. The orb's tier picks one cell of a
 * 4-by-4 grid in the orb texture, and the entity's packed brightness is fed to the second texture
 * unit. The vertex colour pulses with the orb's tick count plus partialTicks. After the quad is
 * flushed, the base renderer draws the name tag.
 */
package unnamed;

public class ExperienceOrbRenderer extends EntityRenderer {
   private static final ResourceLocation2 ORB_TEXTURE = new ResourceLocation2(ProxyAuthenticator.xorDecode(WeightedEntry.decodeReversed("")));

   public ExperienceOrbRenderer(EntityRenderDispatcher2 renderManager) {
      super(renderManager);
      // Gives a small, lighter shadow: radius 0.15 at 0.75 opacity.
      this.shadowSize = 0.15F;
      this.shadowOpacity = 0.75F;
   }

   @Override
   public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.renderOrb((ExperienceOrbEntity)entity, x, y, z, entityYaw, partialTicks);
   }

   @Override
   protected ResourceLocation2 getEntityTexture(Entity2 entity) {
      return this.getOrbTexture((ExperienceOrbEntity)entity);
   }

   protected ResourceLocation2 getOrbTexture(ExperienceOrbEntity orb) {
      return ORB_TEXTURE;
   }

   public void renderOrb(ExperienceOrbEntity orb, double x, double y, double z, float entityYaw, float partialTicks) {
      GlStateManager2.pushMatrix();
      GlStateManager2.translate((float)x, (float)y, (float)z);
      this.bindEntityTexture(orb);
      int i = orb.getTier();
      // The tier picks a 16-pixel cell in a 64-pixel texture, with column tier % 4 and row tier /
      // 4. For example, tier 5 gives U and V both from 0.25 to 0.5.
      float f = (float)(i % 4 * 16 + 0) / 64.0F;
      float f1 = (float)(i % 4 * 16 + 16) / 64.0F;
      float f2 = (float)(i / 4 * 16 + 0) / 64.0F;
      float f3 = (float)(i / 4 * 16 + 16) / 64.0F;
      float f4 = 1.0F;
      float f5 = 0.5F;
      float f6 = 0.25F;
      int j = orb.getBrightnessForRender(partialTicks);
      // The packed brightness is split into its remainder and quotient by 65536, which become the
      // two coordinates for texture unit 1.
      int k = j % 65536;
      int l = j / 65536;
      GlCompat.multiTexCoord2f(GlCompat.textureUnit1, (float)k / 1.0F, (float)l / 1.0F);
      GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
      float f7 = 255.0F;
      float f8 = ((float)orb.ticks + partialTicks) / 2.0F;
      // pulsing colour packed as RGB
      l = (int)((MathHelper2.cosTable(f8 + 0.0F) + 1.0F) * 0.5F * f7);
      int i1 = (int)f7;
      int j1 = (int)((MathHelper2.cosTable(f8 + 4.1887903F) + 1.0F) * 0.1F * f7);
      int k1 = l << 16 | i1 << 8 | j1;
      // Rotating by the negated camera yaw and pitch turns the quad toward the viewer.
      GlStateManager2.rotate(180.0F - this.renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
      GlStateManager2.rotate(-this.renderManager.entityPitch, 1.0F, 0.0F, 0.0F);
      GlStateManager2.scale(0.3F, 0.3F, 0.3F);
      SharedTessellator instance = SharedTessellator.getInstance();
      BufferBuilder buffer = instance.getBuffer();
      buffer.beginQuads();
      buffer.setColorAlpha(k1, 128);
      buffer.setNormal(0.0F, 1.0F, 0.0F);
      // The quad spans x from -0.5 to 0.5 and y from -0.25 to 0.75, scaled by 0.3.
      buffer.addVertexWithUV((double)(0.0F - f5), (double)(0.0F - f6), 0.0D, (double)f, (double)f3);
      buffer.addVertexWithUV((double)(f4 - f5), (double)(0.0F - f6), 0.0D, (double)f1, (double)f3);
      buffer.addVertexWithUV((double)(f4 - f5), (double)(1.0F - f6), 0.0D, (double)f1, (double)f2);
      buffer.addVertexWithUV((double)(0.0F - f5), (double)(1.0F - f6), 0.0D, (double)f, (double)f2);
      instance.flush();
      GlStateManager2.disableBlend();
      GlStateManager2.disableRescaleNormal();
      GlStateManager2.popMatrix();
      super.doRender(orb, x, y, z, entityYaw, partialTicks);
   }
}
