/*
 * Renders a Blaze2 model and, when the entity has a synced target, a beam from the entity's eye to
 * the target's mid-height. The beam is two crossed textured quads with a cap. Its colour moves
 * with attack progress, and both its spin and its texture scroll follow world time. Enraged
 * entities are scaled by 2.35 and use the alternate texture. isInView keeps the entity drawn while
 * the beam box is on screen, even if the body is culled. renderLeash rebuilds the model whenever
 * its Y offset differs from the cached modelVersion.
 */
package unnamed;

import net.minecraft.optifine.ReflectorConstructor;
import net.minecraft.optifine.VersionCheckThread;
import net.minecraft.util.Util;

import org.lwjgl.opengl.GL11;

public class RenderLeash extends LivingEntityRenderer {
   private static final ResourceLocation2 ropeTexture = new ResourceLocation2(ReflectorConstructor.e(VersionCheckThread.H("")));
   private static final ResourceLocation2 ropeTextureAlt;
   private static final ResourceLocation2 ropeTextureInverted;
   /**
    * Y offset of the model at the time it was built, compared every frame in renderLeash.
    */
   int modelVersion;

   @Override
   public void doRender(EntityLivingBase2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.renderLeash((Blaze2)entity, x, y, z, entityYaw, partialTicks);
   }

   protected void preRenderCallback(Blaze2 entitylivingbaseIn, float partialTickTime) {
      if (entitylivingbaseIn.isEnraged()) {
         GlStateManager2.scale(2.35F, 2.35F, 2.35F);
      }

   }

   @Override
   public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.renderLeash((Blaze2)entity, x, y, z, entityYaw, partialTicks);
   }

   public RenderLeash(EntityRenderDispatcher2 renderManagerIn) {
      super(renderManagerIn, new MultiPartHeadModel(), 0.5F);
      this.modelVersion = ((MultiPartHeadModel)this.model).getYOffset();
   }

   @Override
   protected void preRenderCallback(EntityLivingBase2 entitylivingbaseIn, float partialTickTime) {
      this.preRenderCallback((Blaze2)entitylivingbaseIn, partialTickTime);
   }

   public void renderLeash(Blaze2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      // Recreate the model when its offset no longer matches the cached one
      if (this.modelVersion != ((MultiPartHeadModel)this.model).getYOffset()) {
         this.model = new MultiPartHeadModel();
         this.modelVersion = ((MultiPartHeadModel)this.model).getYOffset();
      }

      // The body is drawn before the beam; the beam's matrix push is separate from the body's.
      super.doRender(entity, x, y, z, entityYaw, partialTicks);
      EntityLivingBase2 livingentity = entity.getSyncedTarget();
      if (livingentity != null) {
         float f = entity.getAttackProgress(partialTicks);
         SharedTessellator tessellator = SharedTessellator.getInstance();
         BufferBuilder worldrenderer = tessellator.getBuffer();
         this.bindTexture(ropeTextureInverted);
         // Texture target 3553 with S/T wrap 10242/10243 set to 10497 is GL_TEXTURE_2D with
         // GL_REPEAT. It is needed because the beam's V coordinates run well past 1.
         GL11.glTexParameterf(3553, 10242, 10497.0F);
         GL11.glTexParameterf(3553, 10243, 10497.0F);
         GlStateManager2.disableLighting();
         GlStateManager2.disableCull();
         GlStateManager2.disableBlend();
         GlStateManager2.setDepthMask(true);
         float f1 = 240.0F;
         GlCompat.multiTexCoord2f(GlCompat.textureUnit1, f1, f1);
         GlStateManager2.setBlendFuncSeparate(770, 1, 1, 0);
         // Time in ticks, smoothed by partialTicks. f3 is the fractional part of half of it: 101.3
         // gives 50.65, so f3 is 0.65. This is the texture scroll offset.
         float f2 = entity.world.getTotalWorldTime() + partialTicks;
         float f3 = f2 * 0.5F % 1.0F;
         float f4 = entity.getEyeHeight();
         GlStateManager2.pushMatrix();
         GlStateManager2.translate((float)x, (float)y + f4, (float)z);
         // The beam runs from the entity's eye to half the target's height. d0 is that distance
         // plus one, and the vector is then normalised for the angles.
         SpawnLocation vec3 = this.interpolateLeashPos(livingentity, (double)livingentity.height * 0.5, partialTicks);
         SpawnLocation vec31 = this.interpolateLeashPos(entity, (double)f4, partialTicks);
         SpawnLocation vec32 = vec3.subtractVector(vec31);
         double d0 = vec32.length() + 1.0;
         vec32 = vec32.normalize();
         // f5 is the tilt from vertical and f6 the heading. Turning by π/2 minus the heading, then
         // by the tilt (radians × 57.295776 gives degrees), points local +Y at the target.
         float f5 = (float)Math.acos(vec32.y);
         float f6 = (float)Math.atan2(vec32.z, vec32.x);
         GlStateManager2.rotate((1.5707964F + -f6) * 57.295776F, 0.0F, 1.0F, 0.0F);
         GlStateManager2.rotate(f5 * 57.295776F, 1.0F, 0.0F, 0.0F);
         int j = 1;
         // With j = 1 the factor is 1 - 2.5 = -1.5, so the spin angle is time × -0.075 radians. At
         // time 100 it is -7.5.
         double d1 = (double)f2 * 0.05 * (1.0 - (double)(j & 1) * 2.5);
         worldrenderer.beginQuads();
         // Squaring the progress keeps the colour change gentle at first. At progress 0.5, f7 =
         // 0.25 gives RGB 124, 80, 112.
         float f7 = f * f;
         worldrenderer.setColorInt(64 + (int)(f7 * 240.0F), 32 + (int)(f7 * 192.0F), 128 - (int)(f7 * 64.0F), 255);
         // Inner corners sit at radius 0.2 at 0°, 90°, 180° and 270°. The cap corners sit at 0.2 ×
         // 1.41 at the 45° diagonals.
         double d2 = (double)j * 0.2;
         double d3 = d2 * 1.41;
         double d4 = 0.0 + Math.cos(d1 + 2.356194490192345) * d3;
         double d5 = 0.0 + Math.sin(d1 + 2.356194490192345) * d3;
         double d6 = 0.0 + Math.cos(d1 + 0.7853981633974483) * d3;
         double d7 = 0.0 + Math.sin(d1 + 0.7853981633974483) * d3;
         double d8 = 0.0 + Math.cos(d1 + 3.9269908169872414) * d3;
         double d9 = 0.0 + Math.sin(d1 + 3.9269908169872414) * d3;
         double d10 = 0.0 + Math.cos(d1 + 5.497787143782138) * d3;
         double d11 = 0.0 + Math.sin(d1 + 5.497787143782138) * d3;
         double d12 = 0.0 + Math.cos(d1 + 3.141592653589793) * d2;
         double d13 = 0.0 + Math.sin(d1 + 3.141592653589793) * d2;
         double d14 = 0.0 + Math.cos(d1 + 0.0) * d2;
         double d15 = 0.0 + Math.sin(d1 + 0.0) * d2;
         double d16 = 0.0 + Math.cos(d1 + 1.5707963267948966) * d2;
         double d17 = 0.0 + Math.sin(d1 + 1.5707963267948966) * d2;
         double d18 = 0.0 + Math.cos(d1 + 4.71238898038469) * d2;
         double d19 = 0.0 + Math.sin(d1 + 4.71238898038469) * d2;
         double d22 = 0.0;
         double d23 = 0.4999;
         double d24 = (double)(-1.0F + f3);
         // V spans d0 × 2.5 along the beam. A beam with d0 = 5 repeats the texture 12.5 times and
         // is shifted by f3 so that it scrolls.
         double d25 = d0 * (0.5 / d2) + d24;
         // Two crossed quads from local Y 0 to d0, using U 0 to 0.4999.
         worldrenderer.addVertexWithUv(d12, d0, d13, d23, d25);
         worldrenderer.addVertexWithUv(d12, 0.0, d13, d23, d24);
         worldrenderer.addVertexWithUv(d14, 0.0, d15, d22, d24);
         worldrenderer.addVertexWithUv(d14, d0, d15, d22, d25);
         worldrenderer.addVertexWithUv(d16, d0, d17, d23, d25);
         worldrenderer.addVertexWithUv(d16, 0.0, d17, d23, d24);
         worldrenderer.addVertexWithUv(d18, 0.0, d19, d22, d24);
         worldrenderer.addVertexWithUv(d18, d0, d19, d22, d25);
         double d20 = 0.0;
         // Every other tick the cap reads the lower half of the texture, which makes it flicker.
         if (entity.ticksExisted % 2 == 0) {
            d20 = 0.5;
         }

         // The cap quad sits at the beam's far end and takes U from the right half of the texture.
         worldrenderer.addVertexWithUv(d4, d0, d5, 0.5, d20 + 0.5);
         worldrenderer.addVertexWithUv(d6, d0, d7, 1.0, d20 + 0.5);
         worldrenderer.addVertexWithUv(d10, d0, d11, 1.0, d20);
         worldrenderer.addVertexWithUv(d8, d0, d9, 0.5, d20);

         tessellator.flush();
         GlStateManager2.popMatrix();
      }

   }

   @Override
   public void doRender(EntityLivingBase3 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.renderLeash((Blaze2)entity, x, y, z, entityYaw, partialTicks);
   }

   @Override
   public boolean isInView(Entity2 entity, FrustumCheck frustum, double x, double y, double z) {
      return this.isInView((Blaze2)entity, frustum, x, y, z);
   }

   @Override
   public boolean isInView(EntityLivingBase3 entity, FrustumCheck frustum, double x, double y, double z) {
      return this.isInView((Blaze2)entity, frustum, x, y, z);
   }

   protected ResourceLocation2 getLeashTexture(Blaze2 entity) {
      // Enraged entities take the alternate texture.
      return entity.isEnraged() ? ropeTextureAlt : ropeTexture;
   }

   /**
    * Linear blend from the previous to the current position. With prevX 10, posX 12 and
    * partialTicks 0.25, x is 10.5. yOffset is added only to Y.
    */
   private SpawnLocation interpolateLeashPos(EntityLivingBase2 entityLivingBaseIn, double yOffset, float partialTicks) {
      double d0 = entityLivingBaseIn.prevX + (entityLivingBaseIn.posX - entityLivingBaseIn.prevX) * (double)partialTicks;
      double d1 = yOffset + entityLivingBaseIn.prevY + (entityLivingBaseIn.posY - entityLivingBaseIn.prevY) * (double)partialTicks;
      double d2 = entityLivingBaseIn.prevZ + (entityLivingBaseIn.posZ - entityLivingBaseIn.prevZ) * (double)partialTicks;
      return new SpawnLocation(d0, d1, d2);
   }

   /**
    * Frustum check with a fallback. A culled body stays visible while it is attacking and the box
    * from its eye to the target's mid-height intersects the frustum. A partial tick of 1.0 uses
    * current positions.
    */
   public boolean isInView(Blaze2 entity, FrustumCheck camera, double camX, double camY, double camZ) {
      if (super.isInView(entity, camera, camX, camY, camZ)) {
         return true;
      } else {
         if (entity.isAttackingSynced()) {
            EntityLivingBase2 target = entity.getSyncedTarget();
            if (target != null) {
               SpawnLocation vec3 = this.interpolateLeashPos(target, (double)target.height * 0.5, 1.0F);
               SpawnLocation vec31 = this.interpolateLeashPos(entity, (double)entity.getEyeHeight(), 1.0F);
               if (camera.intersects(AxisAlignedBB2.create(vec31.x, vec31.y, vec31.z, vec3.x, vec3.y, vec3.z))) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   protected ResourceLocation2 getEntityTexture(Entity2 entity) {
      return this.getLeashTexture((Blaze2)entity);
   }

   static {
      // Both alternate locations are set here, before any instance can reach getLeashTexture or
      // renderLeash.
      ropeTextureAlt = new ResourceLocation2(SoundAttributes.decodeText(Util.e("")));
      ropeTextureInverted = new ResourceLocation2(ReflectorConstructor.e(VersionCheckThread.H("")));
   }
}
