/*
 * Adapts a generic entity renderer to living entities, and every overridden hook here casts its
 * argument to EntityLivingBase3 and forwards it to a typed method. The visibility rule is widened
 * so an invisible entity is still drawn when it is the render manager's local player. The frustum
 * test also passes when a leashed entity's holder is in view. After the base draw, a leash is
 * drawn from the entity to its holder as two crossed strips of 25 vertex pairs, using positions
 * interpolated by partialTicks.
 */
package unnamed;

public abstract class LivingEntityRenderer extends EntityRendererBase {

  public LivingEntityRenderer(EntityRenderDispatcher2 renderManagerIn, ModelBase2 modelBaseIn, float shadowSizeIn) {
    super(renderManagerIn, modelBaseIn, shadowSizeIn);
  }

  @Override
  public boolean isInView(Entity2 entity, FrustumCheck checker, double x, double y, double z) {
    // The cast assumes the dispatcher only hands living entities to this renderer; any other type
    // fails with ClassCastException.
    return isInView((EntityLivingBase3) entity, checker, x, y, z);
  }

  @Override
  public void doRender(EntityLivingBase2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
    doRender((EntityLivingBase3) entity, x, y, z, entityYaw, partialTicks);
  }

  @Override
  protected boolean shouldRender(EntityLivingBase2 livingEntity) {
    return isRenderable((EntityLivingBase3) livingEntity);
  }

  @Override
  public void renderEntity(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
    doRender((EntityLivingBase3) entity, x, y, z, entityYaw, partialTicks);
  }

  /**
   * Test if the creature should render.
   * The parent check must pass, and the creature must be visible or be the local entity that is the render manager's player.
   */
  protected boolean isRenderable(EntityLivingBase3 entity) {
    // Because && binds tighter than ||, the local-player exception is only consulted when
    // isVisible() is false.
    return super.shouldRender(entity) && (entity.isVisible() || entity.isLocalEntity() && entity == this.renderManager.player);
  }

  public void doRender(EntityLivingBase3 entity, double x, double y, double z, float entityYaw, float partialTicks) {
    // The body is drawn first and the leash afterwards, in the same call.
    super.doRender(entity, x, y, z, entityYaw, partialTicks);
    this.renderFishingLine(entity, x, y, z, entityYaw, partialTicks);
  }

  protected void renderFishingLine(EntityLivingBase3 entity, double x, double y, double z, float entityYaw, float partialTicks) {
    Entity2 entity1;
    // Nothing is drawn unless the entity has a leash holder; the holder is read once into entity1.
    if ((entity1 = entity.getLeashHolder()) != null) {
      // Lowers the start height by half of (1.6 - heightOffset); with heightOffset 0, y drops by
      // 0.8.
      y -= (1.6D - (double) entity.heightOffset) * 0.5D;
      SharedTessellator tessellator = SharedTessellator.getInstance();
      BufferBuilder vertexbuffer = tessellator.getBuffer();
      double d2;
      // Holder yaw and pitch are interpolated with half the partial tick, then turned from degrees
      // into radians by multiplying by roughly pi/180.
      double d0 = this.lerp(entity1.prevRotationYaw, entity1.rotationYaw, (double) partialTicks * 0.5D) * 0.01745329238474369D;
      double d1 = this.lerp(entity1.prevRotationPitch, entity1.rotationPitch, (double) partialTicks * 0.5D) * 0.01745329238474369D;
      double d2_1 = Math.cos(d0);
      d2 = Math.sin(d0);
      double d3 = Math.sin(d1);

      // For a hanging holder the yaw terms are zeroed and d3 is fixed at -1, so its attach point
      // ignores its rotation.
      if (entity1 instanceof HangingEntity) {
        d2_1 = 0.0D;
        d2 = 0.0D;
        d3 = -1.0D;
      }

      double d4 = Math.cos(d1);
      // The holder end is the holder's interpolated position shifted by the yaw and pitch terms,
      // and its Y is taken at 0.7 of eye height.
      double d5 = this.lerp(entity1.prevPosX, entity1.posX, (double) partialTicks) - d2_1 * 0.7D - d2 * 0.5D * d4;
      double d6 = this.lerp(entity1.prevPosY + (double) entity1.getEyeHeight() * 0.7D, entity1.posY + (double) entity1.getEyeHeight() * 0.7D, (double) partialTicks) - d3 * 0.5D - 0.25D;
      double d7 = this.lerp(entity1.prevPosZ, entity1.posZ, (double) partialTicks) - d2 * 0.7D + d2_1 * 0.5D * d4;
      // The entity end sits 0.4 * swingScale to the side of the entity, at head yaw plus 90
      // degrees. x and z are shifted by the same offset so both frames agree.
      double d8 = this.lerp(entity.prevHeadYaw, entity.headYaw, (double) partialTicks) * 0.01745329238474369D + (Math.PI / 2D);
      d2_1 = Math.cos(d8) * entity.swingScale * 0.4D;
      d2 = Math.sin(d8) * entity.swingScale * 0.4D;
      double d9 = this.lerp(entity.prevPosX, entity.posX, (double) partialTicks) + d2_1;
      double d10 = this.lerp(entity.prevPosY, entity.posY, (double) partialTicks);
      double d11 = this.lerp(entity.prevPosZ, entity.posZ, (double) partialTicks) + d2;
      x += d2_1;
      z += d2;
      // d12 to d14 span from the entity end to the holder end and are narrowed to float precision.
      double d12 = (float) (d5 - d9);
      double d13 = (float) (d6 - d10);
      double d14 = (float) (d7 - d11);
      // Texture, lighting and culling stay off while both strips are flushed, and are re-enabled
      // after them, so only the vertex colours show, from both sides.
      GlStateManager2.disableTexture2D();
      GlStateManager2.disableLighting();
      GlStateManager2.disableCull();
      int i = 24;
      double d15 = 0.025D;
      vertexbuffer.begin(5);
      int l;
      // l runs from 0 to 24 inclusive, which makes 25 vertex pairs. Colours alternate between two
      // browns on even and odd steps.
      for (l = 0; l <= i; ++l) {
        if (l % 2 == 0) {
          vertexbuffer.setColor4f(0.5F, 0.4F, 0.3F, 1.0F);
        } else {
          vertexbuffer.setColor4f(0.35F, 0.28F, 0.21000001F, 1.0F);
        }

        // f7 runs from 0 to 1. The curve term d13*(f^2+f)/2 is 0 at the entity, d13*0.375 at f=0.5
        // and d13 at the holder. The added (24-l)/18+0.125 falls from about 1.458 at l=0 to 0.125
        // at l=24.
        float f7 = (float) l / (float) i;
        vertexbuffer.addVertex(x + d12 * (double) f7 + 0.0D, y + d13 * (double) (f7 * f7 + f7) * 0.5D + (double) ((24.0F - (float) l) / 18.0F + 0.125F), z + d14 * (double) f7);
        vertexbuffer.addVertex(x + d12 * (double) f7 + 0.025D, y + d13 * (double) (f7 * f7 + f7) * 0.5D + (double) ((24.0F - (float) l) / 18.0F + 0.125F) + 0.025D, z + d14 * (double) f7);
      }

      tessellator.flush();
      // The second strip moves the 0.025 lift to the first vertex and gives the second vertex a z
      // offset instead. The two strips therefore cross and give the line width in two directions.
      vertexbuffer.begin(5);

      for (l = 0; l <= i; ++l) {
        if (l % 2 == 0) {
          vertexbuffer.setColor4f(0.5F, 0.4F, 0.3F, 1.0F);
        } else {
          vertexbuffer.setColor4f(0.35F, 0.28F, 0.21000001F, 1.0F);
        }

        float f8 = (float) l / (float) i;
        vertexbuffer.addVertex(x + d12 * (double) f8 + 0.0D, y + d13 * (double) (f8 * f8 + f8) * 0.5D + (double) ((24.0F - (float) l) / 18.0F + 0.125F) + 0.025D, z + d14 * (double) f8);
        vertexbuffer.addVertex(x + d12 * (double) f8 + 0.025D, y + d13 * (double) (f8 * f8 + f8) * 0.5D + (double) ((24.0F - (float) l) / 18.0F + 0.125F), z + d14 * (double) f8 + 0.025D);
      }

      tessellator.flush();
      GlStateManager2.enableLighting();
      GlStateManager2.enableTexture2D();
      GlStateManager2.enableCull();
    }
  }

  public void applyBrightness(EntityLivingBase3 entity, float partialTicks) {
    int packed;
    // The packed brightness splits as u = low 16 bits and v = high 16 bits; for example, 131077
    // gives u 5 and v 2. These are set on texture unit 1.
    int i1 = (packed = entity.getBrightnessForRender(partialTicks)) % 65536;
    int i2 = packed / 65536;
    GlCompat.multiTexCoord2f(GlCompat.textureUnit1, i1 / 1.0F, i2 / 1.0F);
  }

  public boolean isInView(EntityLivingBase3 entity, FrustumCheck ic, double y, double z, double zIn) {
    // If the base frustum test fails, the leash holder's bounding box is tried, so the leash still
    // draws while the entity itself is off screen.
    if (super.isInView(entity, ic, y, z, zIn))
      return true;
    else if (entity.isLeashed() && entity.getLeashHolder() != null) {
      Entity2 entity1;
      return ic.intersects((entity1 = entity.getLeashHolder()).getBoundingBox());
    } else
      return false;
  }

  @Override
  protected boolean shouldRenderEntity(Entity2 entity) {
    // Uses the same rule as shouldRender.
    return isRenderable((EntityLivingBase3) entity);
  }

  /**
   * Linear interpolation; for example, start 10, end 20 and scale 0.25 gives 12.5.
   */
  private double lerp(double start, double end, double scale) {
    return start + (end - start) * scale;
  }
}
