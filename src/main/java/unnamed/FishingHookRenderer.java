/*
 * Draws a fishing hook as a camera-facing sprite at half size. When the hook has an angler, it
 * also draws a black 16-segment line from the hook to the angler's hand, then the base name tag.
 * In the local player's first-person view, the hand point is the angler's interpolated position
 * plus a rotated offset. Otherwise it is set beside the body using the head yaw. Both ends are
 * interpolated with partialTicks, so the line follows hook and angler smoothly between ticks.
 */
package unnamed;

import net.minecraft.client.renderer.ChestRenderer;

public class FishingHookRenderer extends EntityRenderer {
   private static final ResourceLocation2 HOOK_TEXTURE = new ResourceLocation2(ChestRenderer.H(NibbleArray2.decodeString("")));

   public void renderFishingLine(FishingHook entity, double x, double y, double z, float entityYaw, float partialTicks) {
      GlStateManager2.pushMatrix();
      GlStateManager2.translate((float)x, (float)y, (float)z);
      GlStateManager2.enableRescaleNormal();
      GlStateManager2.scale(0.5F, 0.5F, 0.5F);
      this.bindEntityTexture(entity);
      SharedTessellator instance = SharedTessellator.getInstance();
      SharedTessellator tessellator = instance;
      BufferBuilder buffer = instance.getBuffer();
      int uIndex = 1;
      int vIndex = 2;
      // Uses cell (1, 2) of 8-pixel cells in a 128-pixel texture, giving U from 0.0625 to 0.125
      // and V from 0.125 to 0.1875.
      float minU = (uIndex * 8 + 0) / 128.0F;
      float maxU = (uIndex * 8 + 8) / 128.0F;
      float minV = (vIndex * 8 + 0) / 128.0F;
      float maxV = (vIndex * 8 + 8) / 128.0F;
      float f4 = 1.0F;
      float f5 = 0.5F;
      float f6 = 0.5F;
      GlStateManager2.rotate(180.0F - this.renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
      GlStateManager2.rotate(-this.renderManager.entityPitch, 1.0F, 0.0F, 0.0F);
      buffer.beginQuads();
      buffer.setNormal(0.0F, 1.0F, 0.0F);
      // The quad is centred on the origin, from -0.5 to 0.5 on both axes, and then halved by the
      // earlier scale.
      buffer.addVertexWithUV((double)(0.0F - f5), (double)(0.0F - f6), 0.0D, (double)minU, (double)maxV);
      buffer.addVertexWithUV((double)(f4 - f5), (double)(0.0F - f6), 0.0D, (double)maxU, (double)maxV);
      buffer.addVertexWithUV((double)(f4 - f5), (double)(1.0F - f6), 0.0D, (double)maxU, (double)minV);
      buffer.addVertexWithUV((double)(0.0F - f5), (double)(1.0F - f6), 0.0D, (double)minU, (double)minV);
      instance.flush();
      GlStateManager2.disableRescaleNormal();
      GlStateManager2.popMatrix();
      // Without an angler, neither the line nor the name tag is drawn.
      if (entity.angler != null) {
         float f7 = entity.angler.getSwingProgress(partialTicks);
         // Cosine of pi times the square root of swing progress: 1 at rest and -1 at full swing.
         // It sways the hand offset below.
         float f8 = MathHelper2.cosTable(MathHelper2.sqrtFloat(f7) * 3.1415927F);
         // A fixed offset is rotated by the angler's interpolated view angles converted to
         // radians, then added to the angler's interpolated position.
         SpawnLocation vec3 = (new SpawnLocation(-0.36D, 0.03D, 0.35D)).rotatePitch(-(((PlayerEntity)entity.angler).prevRotationYaw + (entity.angler.rotationYaw - ((PlayerEntity)entity.angler).prevRotationYaw) * partialTicks) * 3.1415927F / 180.0F).rotateYaw(-(((PlayerEntity)entity.angler).prevRotationPitch + (((PlayerEntity)entity.angler).rotationPitch - ((PlayerEntity)entity.angler).prevRotationPitch) * partialTicks) * 3.1415927F / 180.0F);
         vec3 = vec3.rotateYaw(f8 * 0.5F).rotatePitch(-f8 * 0.7F);
         double handX = entity.angler.lastTickPosX + (entity.angler.posX - entity.angler.lastTickPosX) * (double)partialTicks + vec3.x;
         double handY = entity.angler.lastTickPosY + (entity.angler.posY - entity.angler.lastTickPosY) * (double)partialTicks + vec3.y;
         double handZ = ((PlayerEntity)entity.angler).lastTickPosZ + (((PlayerEntity)entity.angler).posZ - ((PlayerEntity)entity.angler).lastTickPosZ) * (double)partialTicks + vec3.z;
         // In the first-person case, eye height is later added to the vertical difference. The
         // branch below replaces it with the sneak adjustment.
         double yOffset = entity.angler.getEyeHeight();
         // seen from outside: start the line at the side of the angler's body
         if (this.renderManager.worldInfo != null && this.renderManager.worldInfo.thirdPersonView > 0 || entity.angler != GameClient.getInstance().player) {
            // Head yaw in radians. The hand point is 0.35 along one horizontal axis and 0.8 along
            // the perpendicular axis, and 0.45 below eye height. Sneaking lowers the end by
            // 0.1875.
            float f10 = (entity.angler.prevHeadYaw + (entity.angler.headYaw - entity.angler.prevHeadYaw) * partialTicks) * 3.1415927F / 180.0F;
            double d7 = (double)MathHelper2.cosTable(f10);
            double d8 = (double)MathHelper2.sinTable(f10);
            double d9 = 0.35D;
            double d10 = 0.8D;
            handX = entity.angler.lastTickPosX + (entity.angler.posX - entity.angler.lastTickPosX) * (double)partialTicks - d8 * 0.35D - d7 * 0.8D;
            handY = entity.angler.lastTickPosY + (double)yOffset + (entity.angler.posY - entity.angler.lastTickPosY) * (double)partialTicks - 0.45D;
            handZ = ((PlayerEntity)entity.angler).lastTickPosZ + (((PlayerEntity)entity.angler).posZ - ((PlayerEntity)entity.angler).lastTickPosZ) * (double)partialTicks - d7 * 0.35D + d8 * 0.8D;
            yOffset = entity.angler.isSneaking() ? -0.1875D : 0.0D;
         }

         double bobberX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * (double)partialTicks;
         // The hook end is 0.25 above the hook's position, which cancels against the 0.25 added to
         // every line vertex.
         double bobberY = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * (double)partialTicks + 0.25D;
         double bobberZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * (double)partialTicks;
         // The differences are rounded through float before use.
         double deltaX = (double)((float)(handX - bobberX));
         double deltaY = (double)((float)(handY - bobberY)) + yOffset;
         double deltaZ = (double)((float)(handZ - bobberZ));
         GlStateManager2.disableTexture2D();
         GlStateManager2.disableLighting();
         // Mode 3 is the OpenGL line strip, so the 17 vertices below form 16 joined segments.
         buffer.begin(3);
         buffer.setColorRgb(0);
         int segments = 16;

         // line sags along a parabola from the bobber to the hand
         int segment;
         for(segment = 0; segment <= segments; ++segment) {
            float f16 = (float)segment / (float)segments;
            // Vertical position follows (t*t + t)/2: 0 at the hook, 0.375 at t = 0.5 where a
            // straight line would give 0.5, and 1 at the hand. Horizontal position is linear in t,
            // so the line bows.
            buffer.addVertex(x + deltaX * (double)f16, y + deltaY * (double)(f16 * f16 + f16) * 0.5D + 0.25D, z + deltaZ * (double)f16);
         }

         tessellator.flush();
         GlStateManager2.enableLighting();
         GlStateManager2.enableTexture2D();
         super.doRender(entity, x, y, z, entityYaw, partialTicks);
      }
   }

   @Override
   protected ResourceLocation2 getEntityTexture(Entity2 entity) {
      return this.getHookTexture((FishingHook)entity);
   }

   @Override
   public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.renderFishingLine((FishingHook)entity, x, y, z, entityYaw, partialTicks);
   }

   protected ResourceLocation2 getHookTexture(FishingHook fishingHook) {
      return HOOK_TEXTURE;
   }

   public FishingHookRenderer(EntityRenderDispatcher2 renderManager) {
      super(renderManager);
   }
}
