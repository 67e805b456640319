/*
 * Redraws a source entity for three ticks, sliding it from the source's position toward a moving
 * target. update only counts ticks and ends the particle; render eases the position and hands
 * drawing to the entity render dispatcher, setting the particle's light value first.
 */
package unnamed;

public class ParticleEntityTrail extends BaseParticle {
   private Entity2 source;
   private Entity2 target;
   private EntityRenderDispatcher2 renderer;
   /**
    * Ticks lived; paired with maxAge3, which the constructor fixes at 3.
    */
   private int age4;
   private int maxAge3;
   private float yOffset;

   public ParticleEntityTrail(World worldObj, Entity2 source, Entity2 target, float yoff) {
      super(worldObj, source.posX, source.posY, source.posZ, source.motionX, source.motionY, source.motionZ);
      this.renderer = GameClient.getInstance().getRenderManager();
      this.source = source;
      this.target = target;
      this.maxAge3 = 3;
      this.yOffset = yoff;
   }

   @Override
   public int getRenderType() {
      return 3;
   }

   @Override
   public void render(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
      // Squaring the life fraction makes the motion start slow and speed up; at age 1 with partial
      // 0.5, pct is 0.5 and the entity sits a quarter of the way along.
      float pct = ((float)this.age4 + partialTicks) / (float)this.maxAge3;
      float pct2 = pct * pct;
      double sx = this.source.posX;
      double sy = this.source.posY;
      double sz = this.source.posZ;
      // The target end is interpolated by partial tick and lifted by yOffset; the source end uses
      // the source's current position.
      double ex = this.target.lastTickPosX + (this.target.posX - this.target.lastTickPosX) * (double)partialTicks;
      double ey = this.target.lastTickPosY + (this.target.posY - this.target.lastTickPosY) * (double)partialTicks + (double)this.yOffset;
      double ez = this.target.lastTickPosZ + (this.target.posZ - this.target.lastTickPosZ) * (double)partialTicks;
      double x = sx + (ex - sx) * (double)pct2;
      double y = sy + (ey - sy) * (double)pct2;
      double z = sz + (ez - sz) * (double)pct2;
      int brightness = this.getBrightnessForRender(partialTicks);
      // Splits the packed light into its low 16 bits and the part above them for the second
      // texture unit.
      int lightU = brightness % 65536;
      int lightV = brightness / 65536;
      GlCompat.multiTexCoord2f(GlCompat.textureUnit1, (float)lightU / 1.0F, (float)lightV / 1.0F);
      GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
      double qX = x - cameraX;
      double qY = y - cameraY;
      double qZ = z - cameraZ;
      // Draws the source entity itself at the eased, camera-relative point with its own yaw.
      this.renderer.renderEntityAt(this.source, (float)qX, (float)qY, (float)qZ, this.source.rotationYaw, partialTicks);
   }

   @Override
   public void update() {
      ++this.age4;
      if(this.age4 == this.maxAge3) {
         this.markDead();
      }

   }
}
