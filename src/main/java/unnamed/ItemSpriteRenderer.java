/*
 * Draws a projectile entity as a camera-facing sprite of one item icon taken from the item
 * renderer's cache, scaled by a factor fixed at construction. The atlas is bound through
 * getEntityTexture, and the base renderer then draws the name tag.
 */
package unnamed;

public class ItemSpriteRenderer extends EntityRenderer {
   /**
    * Uniform scale applied to the unit quad.
    */
   private float renderScale;

   public ItemSpriteRenderer(EntityRenderDispatcher2 renderManager, float scale) {
      super(renderManager);
      this.renderScale = scale;
   }

   protected ResourceLocation2 getItemTexture(ProjectileBase projectile) {
      return UpdateKind.ATLAS_TEXTURE;
   }

   public void renderItemSprite(ProjectileBase itemSprite, double x, double y, double z, float entityYaw, float partialTicks) {
      GlStateManager2.pushMatrix();
      this.bindEntityTexture(itemSprite);
      GlStateManager2.translate((float)x, (float)y, (float)z);
      GlStateManager2.enableRescaleNormal();
      float f = this.renderScale;
      GlStateManager2.scale(f / 1.0F, f / 1.0F, f / 1.0F);
      // The same sprite, for RegistryEntries.PROJECTILE_ITEM, is used for every projectile. Its UV
      // bounds in the atlas become the quad's texture coordinates.
      AbstractAnimatedTexture textureAtlasSprite = GameClient.getInstance().getItemRenderer().getRenderCache().getModel(RegistryEntries.PROJECTILE_ITEM);
      SharedTessellator instance = SharedTessellator.getInstance();
      BufferBuilder buffer = instance.getBuffer();
      float f1 = textureAtlasSprite.getMinU();
      float f2 = textureAtlasSprite.getMaxU();
      float f3 = textureAtlasSprite.getMinV();
      float f4 = textureAtlasSprite.getMaxV();
      float f5 = 1.0F;
      float f6 = 0.5F;
      float f7 = 0.25F;
      // Rotating by the negated camera yaw and pitch turns the quad toward the viewer.
      GlStateManager2.rotate(180.0F - this.renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
      GlStateManager2.rotate(-this.renderManager.entityPitch, 1.0F, 0.0F, 0.0F);
      buffer.beginQuads();
      buffer.setNormal(0.0F, 1.0F, 0.0F);
      // The quad spans x from -0.5 to 0.5 and y from -0.25 to 0.75, so the sprite sits mostly
      // above the entity origin.
      buffer.addVertexWithUV((double)(0.0F - f6), (double)(0.0F - f7), 0.0D, (double)f1, (double)f4);
      buffer.addVertexWithUV((double)(f5 - f6), (double)(0.0F - f7), 0.0D, (double)f2, (double)f4);
      buffer.addVertexWithUV((double)(f5 - f6), (double)(1.0F - f7), 0.0D, (double)f2, (double)f3);
      buffer.addVertexWithUV((double)(0.0F - f6), (double)(1.0F - f7), 0.0D, (double)f1, (double)f3);
      instance.flush();
      GlStateManager2.disableRescaleNormal();
      GlStateManager2.popMatrix();
      super.doRender(itemSprite, x, y, z, entityYaw, partialTicks);
   }

   @Override
   protected ResourceLocation2 getEntityTexture(Entity2 entity) {
      return this.getItemTexture((ProjectileBase)entity);
   }

   @Override
   public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.renderItemSprite((ProjectileBase)entity, x, y, z, entityYaw, partialTicks);
   }
}
