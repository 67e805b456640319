/*
 * Particle that follows a fixed curve relative to its start point instead of integrating velocity.
 * Each tick sets its position from start, motion and age. Rendering grows its size from zero, and
 * both brightness methods push it toward full light as it ages.
 */
package unnamed;

public class PortalParticle2 extends BaseParticle
{
   private double startZ;
   private float baseScale;
   private double startY;
   private double startX;

   @Override
   public void tick()
   {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // With t = age/maxAge, f = 1 − (2t² − t): t = 0 gives 1, t = 0.25 gives 1.125, t = 0.5 gives
      // 1 and t = 1 gives 0. The particle therefore starts one motion vector away (plus 1 in Y),
      // drifts slightly further out, then converges on the start point.
      float f = (float) this.age / (float) this.maxAge;
      float f1 = f;
      f = -f + f * f * 2.0F;
      f = 1.0F - f;
      this.posX = this.startX + this.motionX * f;
      this.posY = this.startY + this.motionY * f
            + (1.0F - f1);
      this.posZ = this.startZ + this.motionZ * f;

      if (this.age++ >= this.maxAge)
      {
         this.markDead();
      }
   }

   protected PortalParticle2(World worldIn, double posXIn,
         double posYIn, double posZIn, double xSpeedIn, double ySpeedIn,
         double zSpeedIn)
   {
      super(worldIn, posXIn, posYIn, posZIn, xSpeedIn, ySpeedIn, zSpeedIn);
      this.motionX = xSpeedIn;
      this.motionY = ySpeedIn;
      this.motionZ = zSpeedIn;
      this.posX = posXIn;
      this.startX = posXIn;
      this.posY = posYIn;
      this.startY = posYIn;
      this.posZ = posZIn;
      this.startZ = posZIn;
      float f = this.rand.nextFloat() * 0.6F + 0.4F;
      this.baseScale = this.particleScale = this.rand.nextFloat() * 0.2F + 0.5F;
      this.red = this.green = this.blue = 1.0F * f;
      this.green *= 0.3F;
      this.red *= 0.9F;
      // Lifetime is 40–49 ticks. The colour is a random factor in [0.4, 1.0), weighted 0.9 red,
      // 0.3 green and 1.0 blue.
      this.maxAge = (int) (Math.random() * 10.0D) + 40;
      this.canCollide = true;
      this.setTextureIndex((int) (Math.random() * 8.0D));
   }

   @Override
   public void renderParticle(BufferBuilder BufferBuilder,
         Entity2 entityIn, float partialTicks, float rotationX,
         float rotationZ, float rotationYZ, float rotationXY,
         float rotationXZ)
   {
      float f = ((float) this.age + partialTicks)
            / (float) this.maxAge;
      f = 1.0F - f;
      float f1 = f;
      // Scale is base × (1 − (1 − p)²): 0 at p = 0, 0.75 × base at p = 0.5 and full base at p = 1.
      f = 1.0F - f * f;
      this.particleScale = this.baseScale * f;
      super.renderParticle(BufferBuilder, entityIn, partialTicks,
            rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
   }

   @Override
   public float getBrightness(float partialTick)
   {
      float f = super.getBrightness(partialTick);
      float f1 = (float) this.age / (float) this.maxAge;
      f1 = f1 * f1;
      f1 = f1 * f1;
      return f * (1.0F - f1) + f1;
   }

   @Override
   public int getBrightnessForRender(float partialTick)
   {
      int i = super.getBrightnessForRender(partialTick);
      float f = (float) this.age / (float) this.maxAge;
      f = f * f;
      f = f * f;
      int j = i & 255;
      int k = i >> 16 & 255;
      // Adds t⁴ × 240 to the value in bits 16–23, capped at 240, keeps the low 8 bits and drops
      // bits 8–15; t = 0.5 adds 15.
      k = k + (int) (f * 15.0F * 16.0F);

      if (k > 240)
      {
         k = 240;
      }

      return j | k << 16;
   }
}
