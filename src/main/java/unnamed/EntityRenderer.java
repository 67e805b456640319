/*
 * Base for per-entity renderers: it holds the dispatcher, the shadow size and the shadow opacity,
 * and offers shared drawing of name tags, ground shadows, flames and bounding boxes. Subclasses
 * supply getEntityTexture and override doRender to draw their body, then call the base doRender,
 * which only draws a name tag when a custom name is visible. renderShadow is a separate pass that
 * draws the distance-faded shadow and the fire overlay. Drawing goes through the shared
 * tessellator buffer, so the quad-drawing methods begin their own primitive and flush it before
 * returning.
 */
package unnamed;

import java.util.Iterator;

import net.minecraft.village.MerchantRecipe;

import org.lwjgl.opengl.GL11;

public abstract class EntityRenderer {
   private static final ResourceLocation2 SHADOW_TEXTURE = new ResourceLocation2(MerchantRecipe.H(AbstractModelKey.xorDecodeOdd("")));
   protected final EntityRenderDispatcher2 renderManager;
   /**
    * Shadow radius in world units; zero or less turns the shadow off.
    */
   protected float shadowSize;
   /**
    * Multiplier applied to shadow strength after the distance falloff.
    */
   protected float shadowOpacity = 1.0F;

   public FontRenderer2 getFontRenderer() {
      return this.renderManager.getCameraEntity();
   }

   /**
    * Returns false when the entity reports it is not in range at this point. Otherwise it is
    * visible if it opts out of frustum checks or its bounding box intersects the frustum.
    */
   public boolean isInView(Entity2 entity, FrustumCheck frustum, double x, double y, double z) {
      return !entity.isInRangeAt(x, y, z) ? false : entity.ignoreFrustumCheck || frustum.intersects(entity.getBoundingBox());
   }

   protected abstract ResourceLocation2 getEntityTexture(Entity2 entity);

   /**
    * Does nothing at all when the dispatcher has no world info. Strength falls off linearly with
    * squared camera distance: at squared distance 64 with opacity 1 it is 0.75, and at 256 or
    * beyond it is zero or less, so no shadow is drawn. The shadowStrength argument is replaced by
    * this computed value.
    */
   public void renderShadow(Entity2 entity, double x, double y, double z, float shadowStrength, float partialTicks) {
      if (this.renderManager.worldInfo != null) {
         if (this.renderManager.worldInfo.entityShadows && this.shadowSize > 0.0F && !entity.isInvisible() && this.renderManager.isShadowsEnabled()) {
            double distance = this.renderManager.distanceSqToCamera(entity.posX, entity.posY, entity.posZ);
            float strength = (float)((1.0D - distance / 256.0D) * this.shadowOpacity);
            if (strength > 0.0F) {
               this.renderShadowAt(entity, x, y, z, strength, partialTicks);
            }
         }

         // Fire is drawn for any entity that reports it can render on fire, except players in
         // spectator mode.
         if (entity.canRenderOnFire() && (!(entity instanceof PlayerEntity) || !((PlayerEntity)entity).isSpectator())) {
            this.renderOnFire(entity, x, y, z, partialTicks);
         }

      }
   }

   protected void renderDefaultNameTag(Entity2 entity, double x, double y, double z) {
      if (this.canRenderName(entity)) {
         // Name tags drawn by default have a 64-unit distance limit.
         this.renderNameTag(entity, entity.getDisplayName().getFormattedText(), x, y, z, 64);
      }

   }

   /**
    * The base body rendering only draws the name tag.
    */
   public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.renderDefaultNameTag(entity, x, y, z);
   }

   protected EntityRenderer(EntityRenderDispatcher2 iManager) {
      this.renderManager = iManager;
   }

   /**
    * Adds one shadow quad over a full-cube block to a buffer the caller has already begun and
    * textured; other blocks add nothing.
    */
   private void renderShadowBlock(Block3 block, double x, double y, double z, BlockPos2 blockPos, float shadowStrength, float shadowSize, double offsetX, double offsetY, double offsetZ) {
      if (block.isFullCube()) {
         SharedTessellator instance = SharedTessellator.getInstance();
         BufferBuilder buffer = instance.getBuffer();
         // y minus the block's render-space Y equals the entity's height above the block, so alpha
         // fades with height and is scaled by the block's light brightness. Example: strength 1,
         // entity 1 above, brightness 1 gives (1 - 0.5) * 0.5 = 0.25. A negative value skips the
         // block, and values above 1 are clamped.
         double d0 = (shadowStrength - (y - ((double)blockPos.getY() + offsetY)) / 2.0D) * 0.5D * this.getWorldClient().getLightBrightness(blockPos);
         if (d0 >= 0.0D) {
            if (d0 > 1.0D) {
               d0 = 1.0D;
            }

            buffer.setColor4f(1.0F, 1.0F, 1.0F, (float)d0);
            double d1 = (double)blockPos.getX() + block.minX + offsetX;
            double d2 = (double)blockPos.getX() + block.maxX + offsetX;
            // The quad is lifted 1/64 above the block's lower Y bound.
            double d3 = (double)blockPos.getY() + block.minY + offsetY + 1.0D / 64.0D;
            double d4 = (double)blockPos.getZ() + block.minZ + offsetZ;
            double d5 = (double)blockPos.getZ() + block.maxZ + offsetZ;
            // Texture coordinates centre the shadow texture on the entity: an edge at the entity's
            // x maps to 0.5, and an edge one shadowSize away maps to 0 or 1, so the texture spans
            // twice the radius.
            float f = (float)((x - d1) / 2.0D / (double)shadowSize + 0.5D);
            float f1 = (float)((x - d2) / 2.0D / (double)shadowSize + 0.5D);
            float f2 = (float)((z - d4) / 2.0D / (double)shadowSize + 0.5D);
            float f3 = (float)((z - d5) / 2.0D / (double)shadowSize + 0.5D);
            buffer.addVertexWithUV(d1, d3, d4, (double)f, (double)f2);
            buffer.addVertexWithUV(d1, d3, d5, (double)f, (double)f3);
            buffer.addVertexWithUV(d2, d3, d5, (double)f1, (double)f3);
            buffer.addVertexWithUV(d2, d3, d4, (double)f1, (double)f2);
         }
      }
   }

   /**
    * Draws an untextured white box of the given bounds, moved by x, y and z, as six quads with
    * outward normals. The offset is reset before the flush so later users of the shared buffer
    * start at zero.
    */
   public static void renderBoundingBox(AxisAlignedBB2 box, double x, double y, double z) {
      GlStateManager2.disableTexture2D();
      SharedTessellator instance = SharedTessellator.getInstance();
      BufferBuilder buffer = instance.getBuffer();
      GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
      buffer.beginQuads();
      buffer.setOffset(x, y, z);
      buffer.setNormal(0.0F, 0.0F, -1.0F);
      buffer.addVertex(box.minX, box.maxY, box.minZ);
      buffer.addVertex(box.maxX, box.maxY, box.minZ);
      buffer.addVertex(box.maxX, box.minY, box.minZ);
      buffer.addVertex(box.minX, box.minY, box.minZ);
      buffer.setNormal(0.0F, 0.0F, 1.0F);
      buffer.addVertex(box.minX, box.minY, box.maxZ);
      buffer.addVertex(box.maxX, box.minY, box.maxZ);
      buffer.addVertex(box.maxX, box.maxY, box.maxZ);
      buffer.addVertex(box.minX, box.maxY, box.maxZ);
      buffer.setNormal(0.0F, -1.0F, 0.0F);
      buffer.addVertex(box.minX, box.minY, box.minZ);
      buffer.addVertex(box.maxX, box.minY, box.minZ);
      buffer.addVertex(box.maxX, box.minY, box.maxZ);
      buffer.addVertex(box.minX, box.minY, box.maxZ);
      buffer.setNormal(0.0F, 1.0F, 0.0F);
      buffer.addVertex(box.minX, box.maxY, box.maxZ);
      buffer.addVertex(box.maxX, box.maxY, box.maxZ);
      buffer.addVertex(box.maxX, box.maxY, box.minZ);
      buffer.addVertex(box.minX, box.maxY, box.minZ);
      buffer.setNormal(-1.0F, 0.0F, 0.0F);
      buffer.addVertex(box.minX, box.minY, box.maxZ);
      buffer.addVertex(box.minX, box.maxY, box.maxZ);
      buffer.addVertex(box.minX, box.maxY, box.minZ);
      buffer.addVertex(box.minX, box.minY, box.minZ);
      buffer.setNormal(1.0F, 0.0F, 0.0F);
      buffer.addVertex(box.maxX, box.minY, box.minZ);
      buffer.addVertex(box.maxX, box.maxY, box.minZ);
      buffer.addVertex(box.maxX, box.maxY, box.maxZ);
      buffer.addVertex(box.maxX, box.minY, box.maxZ);
      buffer.setOffset(0.0D, 0.0D, 0.0D);
      instance.flush();
      GlStateManager2.enableTexture2D();
   }

   protected boolean canRenderName(Entity2 entity) {
      return entity.hasCustomName() && entity.isCustomNameVisible();
   }

   /**
    * Binds nothing and returns false when the subclass supplies no texture.
    */
   protected boolean bindEntityTexture(Entity2 entity) {
      ResourceLocation2 resourceLocation2 = this.getEntityTexture(entity);
      if (resourceLocation2 == null) {
         return false;
      } else {
         this.bindTexture(resourceLocation2);
         return true;
      }
   }

   protected void renderNameTagScaled(Entity2 entity, double x, double y, double z, String str, float rotationScale, double offset) {
      // Always uses the 64-unit limit; rotationScale and offset are not read.
      this.renderNameTag(entity, str, x, y, z, 64);
   }

   public void bindTexture(ResourceLocation2 locationEntityTexture) {
      this.renderManager.game.bindTexture(locationEntityTexture);
   }

   /**
    * Blending with 770/771 (source alpha, one minus source alpha) with depth writes off lets the
    * shadow darken the surfaces below it without writing depth. Each block in the box below the
    * entity that passes the checks receives a shadow quad.
    */
   private void renderShadowAt(Entity2 entity, double x, double y, double z, float shadowStrength, float partialTicks) {
      GlStateManager2.enableBlend();
      GlStateManager2.setBlendFunc(770, 771);
      this.renderManager.game.bindTexture(SHADOW_TEXTURE);
      World world = this.getWorldClient();
      GlStateManager2.setDepthMask(false);
      // For living entities the radius is multiplied by getSpeedFactor() and halved when
      // fireTimer() is true.
      float f = this.shadowSize;
      double d0;
      double d1;
      double d2;
      if (entity instanceof EntityLivingBase3) {
         EntityLivingBase3 entityLivingBase3 = (EntityLivingBase3)entity;
         f *= entityLivingBase3.getSpeedFactor();
         if (entityLivingBase3.fireTimer()) {
            f *= 0.5F;
         }
      }

      // Position interpolated between the last and current tick; for example, prev 10, current 11
      // and partialTicks 0.25 give 10.25.
      d0 = entity.prevPosX + (entity.posX - entity.prevPosX) * (double)partialTicks;
      d1 = entity.prevPosY + (entity.posY - entity.prevPosY) * (double)partialTicks;
      d2 = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * (double)partialTicks;
      // The block range covers the radius on X and Z, but on Y only from one radius below the
      // entity down to its own block.
      int i = MathHelper2.floorDoubleToInt(d0 - (double)f);
      int j = MathHelper2.floorDoubleToInt(d0 + (double)f);
      int k = MathHelper2.floorDoubleToInt(d1 - (double)f);
      int l = MathHelper2.floorDoubleToInt(d1);
      int i1 = MathHelper2.floorDoubleToInt(d2 - (double)f);
      int j1 = MathHelper2.floorDoubleToInt(d2 + (double)f);
      // World-to-render offsets that are added to block coordinates to produce render-space
      // vertices.
      double d3 = x - d0;
      double d4 = y - d1;
      double d5 = z - d2;
      SharedTessellator instance = SharedTessellator.getInstance();
      BufferBuilder buffer = instance.getBuffer();
      buffer.beginQuads();
      Iterator iterator = BlockPos2.getAllInBox(new BlockPos2(i, k, i1), new BlockPos2(j, l, j1)).iterator();

      while(iterator.hasNext()) {
         BlockPos2 blockPos = (BlockPos2)iterator.next();
         Block3 block = world.getBlockState(blockPos.south()).getBlock();
         // skip blocks that are not rendered or too dark
         if (block.getRenderType() == -1 || world.getLightFromNeighbors(blockPos) <= 3) {
            continue;
         }

         this.renderShadowBlock(block, x, y, z, blockPos, shadowStrength, f, d3, d4, d5);
      }

      instance.flush();
      // Resets colour, blending and depth writes to opaque white, blending off and depth writes on
      // for the drawing that follows.
      GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
      GlStateManager2.disableBlend();
      GlStateManager2.setDepthMask(true);
   }

   public EntityRenderDispatcher2 getRenderManager() {
      return this.renderManager;
   }

   protected void renderNameTag(Entity2 entity, String str, double x, double y, double z, int maxDistance) {
      // The squared distance to the dispatcher's entity is compared with maxDistance squared, so
      // 64 allows up to 4096.
      double d0 = entity.getDistanceSqToEntity(this.renderManager.entity);
      if (d0 <= (double)(maxDistance * maxDistance)) {
         FontRenderer2 fontRenderer2 = this.getFontRenderer();
         float f = 1.6F;
         // 0.016666668 * 1.6 gives about 0.0267 world units per text unit.
         float scale = 0.016666668F * f;
         GlStateManager2.pushMatrix();
         GlStateManager2.translate((float)x + 0.0F, (float)y + entity.height + 0.5F, (float)z);
         GL11.glNormal3f(0.0F, 1.0F, 0.0F);
         GlStateManager2.rotate(-this.renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
         GlStateManager2.rotate(this.renderManager.entityPitch, 1.0F, 0.0F, 0.0F);
         // The negative X and Y scales mirror the text-space axes relative to the world after the
         // facing rotations.
         GlStateManager2.scale(-scale, -scale, scale);
         GlStateManager2.disableLighting();
         GlStateManager2.setDepthMask(false);
         GlStateManager2.disableDepthTest();
         GlStateManager2.enableBlend();
         GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
         SharedTessellator instance = SharedTessellator.getInstance();
         BufferBuilder buffer = instance.getBuffer();
         int yOffset = 0;
         // A string equal to this decoded value is shifted by -10 text units, together with its
         // background.
         if (str.equals(IntHashMap2.xorDecodeA(ToggleState.decodeText("")))) {
            yOffset = -10;
         }

         GlStateManager2.disableTexture2D();
         buffer.beginQuads();
         int i = fontRenderer2.getStringWidth(str) / 2;
         buffer.setColor4f(0.0F, 0.0F, 0.0F, 0.25F);
         // The background extends one unit beyond the text on each side and from -1 to 8 around
         // the text line. For example, a text width of 40 gives x from -21 to 21.
         buffer.addVertex((double)(-i - 1), (double)(-1 + yOffset), 0.0D);
         buffer.addVertex((double)(-i - 1), (double)(8 + yOffset), 0.0D);
         buffer.addVertex((double)(i + 1), (double)(8 + yOffset), 0.0D);
         buffer.addVertex((double)(i + 1), (double)(-1 + yOffset), 0.0D);
         instance.flush();
         GlStateManager2.enableTexture2D();
         // The first pass runs with depth testing and depth writes off, so the text shows through
         // geometry. The second pass, with depth on, draws colour -1 where the text is not hidden.
         fontRenderer2.drawString(str, -fontRenderer2.getStringWidth(str) / 2, yOffset, 553648127);
         GlStateManager2.enableDepthTest();
         GlStateManager2.setDepthMask(true);
         fontRenderer2.drawString(str, -fontRenderer2.getStringWidth(str) / 2, yOffset, -1);
         GlStateManager2.enableLighting();
         GlStateManager2.disableBlend();
         GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
         GlStateManager2.popMatrix();
      }
   }

   private World getWorldClient() {
      return this.renderManager.world;
   }

   /**
    * Draws stacked camera-facing flame quads over the entity, alternating between two atlas
    * sprites, inside its own matrix push and pop.
    */
   private void renderOnFire(Entity2 entity, double x, double y, double z, float partialTicks) {
      GlStateManager2.disableLighting();
      UpdateKind textureMap = GameClient.getInstance().getTextureMap();
      AbstractAnimatedTexture textureAtlasSprite = textureMap.getSprite(MerchantRecipe.H(AbstractModelKey.xorDecodeOdd("")));
      AbstractAnimatedTexture textureAtlasSprite1 = textureMap.getSprite(IntHashMap2.xorDecodeA(ToggleState.decodeText("")));
      GlStateManager2.pushMatrix();
      GlStateManager2.translate((float)x, (float)y, (float)z);
      // The quads are scaled by 1.4 times the entity's width. f3 is the entity's height in those
      // scaled units, and it sets how many layers are drawn.
      float f = entity.width * 1.4F;
      GlStateManager2.scale(f, f, f);
      SharedTessellator instance = SharedTessellator.getInstance();
      BufferBuilder buffer = instance.getBuffer();
      float f1 = 0.5F;
      float f2 = 0.0F;
      // Example: height 1.8 and width 0.6 give f = 0.84 and f3 ≈ 2.14, so the loop runs at 2.14,
      // 1.69, 1.24, 0.79 and 0.34, which makes five layers.
      float f3 = entity.height / f;
      float f4 = (float)(entity.posY - entity.getBoundingBox().minY);
      GlStateManager2.rotate(-this.renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
      GlStateManager2.translate(0.0F, 0.0F, -0.3F + (float)((int)f3) * 0.02F);
      GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
      float f5 = 0.0F;
      int i = 0;
      buffer.beginQuads();

      // stacked flame layers, alternating sprites, each narrower than the last
      while(f3 > 0.0F) {
         AbstractAnimatedTexture textureAtlasSprite2 = i % 2 == 0 ? textureAtlasSprite : textureAtlasSprite1;
         this.bindTexture(UpdateKind.ATLAS_TEXTURE);
         float f6 = textureAtlasSprite2.getMinU();
         float f7 = textureAtlasSprite2.getMinV();
         float f8 = textureAtlasSprite2.getMaxU();
         float f9 = textureAtlasSprite2.getMaxV();
         // U is swapped for layers 0-1 and 4-5, but not for 2-3 and 6-7, which mirrors alternate
         // pairs of layers.
         if (i / 2 % 2 == 0) {
            float f10 = f8;
            f8 = f6;
            f6 = f10;
         }

         buffer.addVertexWithUV((double)(f1 - f2), (double)(0.0F - f4), (double)f5, (double)f8, (double)f9);
         buffer.addVertexWithUV((double)(-f1 - f2), (double)(0.0F - f4), (double)f5, (double)f6, (double)f9);
         buffer.addVertexWithUV((double)(-f1 - f2), (double)(1.4F - f4), (double)f5, (double)f6, (double)f7);
         buffer.addVertexWithUV((double)(f1 - f2), (double)(1.4F - f4), (double)f5, (double)f8, (double)f7);
         // Each following layer starts 0.45 higher, is 10% narrower and sits 0.03 further along Z.
         f3 -= 0.45F;
         f4 -= 0.45F;
         f1 *= 0.9F;
         f5 += 0.03F;
         ++i;
      }

      instance.flush();
      GlStateManager2.popMatrix();
      GlStateManager2.enableLighting();
   }

   public void renderEntity(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      // Entry point that simply delegates to doRender.
      this.doRender(entity, x, y, z, entityYaw, partialTicks);
   }
}
