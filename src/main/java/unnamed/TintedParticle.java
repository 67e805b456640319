/*
 * Coloured particle that steps through texture frames, slows each tick and speeds up horizontally
 * whenever its Y does not change. Its three colour factors arrive as multiplyRGB, xSpeedMultiplied
 * and ySpeedMultiplied for red, green and blue, and TintedParticleFactory fills them from the
 * spawn speeds.
 */
package unnamed;

public class TintedParticle extends BaseParticle
{
   float initialScale;

   @Override
   public void tick()
   {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;

      if (this.age++ >= this.maxAge)
      {
         this.markDead();
      }

      this.setTextureIndex(7 - this.age * 8 / this.maxAge);
      this.move(this.motionX, this.motionY, this.motionZ);

      // If the move left Y unchanged, horizontal motion is raised by 1.1 before the 0.96 damping,
      // a net 1.056 per tick.
      if (this.posY == this.prevPosY)
      {
         this.motionX *= 1.1D;
         this.motionZ *= 1.1D;
      }

      this.motionX *= 0.9599999785423279D;
      this.motionY *= 0.9599999785423279D;
      this.motionZ *= 0.9599999785423279D;

      if (this.onGround)
      {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }
   }

   @Override
   public void renderParticle(BufferBuilder BufferBuilder,
         Entity2 entityIn, float partialTicks, float rotationX,
         float rotationZ, float rotationYZ, float rotationXY,
         float rotationXZ)
   {
      float f = ((float) this.age + partialTicks)
            / (float) this.maxAge * 32.0F;
      f = MathHelper2.clampFloat(f, 0.0F, 1.0F);
      this.particleScale = this.initialScale * f;
      super.renderParticle(BufferBuilder, entityIn, partialTicks,
            rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
   }

   protected TintedParticle(World worldIn, double posXIn,
         double posYIn, double posZIn, float darkness,
         float multiplyRGB, float xSpeedMultiplied, float ySpeedMultiplied)
   {
      super(worldIn, posXIn, posYIn, posZIn, 0.0D, 0.0D, 0.0D);
      this.motionX *= 0.10000000149011612D;
      this.motionY *= 0.10000000149011612D;
      this.motionZ *= 0.10000000149011612D;

      // A red factor of exactly 0 is replaced by 1, but green and blue factors of 0 stay 0;
      // factors (0, 0.5, 1) become (1, 0.5, 1).
      if (multiplyRGB == 0.0F)
      {
         multiplyRGB = 1.0F;
      }

      // Each channel is a random value in [0.8, 1.0), times its factor, times a shared brightness
      // in [0.6, 1.0).
      float f3 = (float) Math.random() * 0.4F + 0.6F;
      this.red = ((float) (Math.random() * 0.20000000298023224D)
            + 0.8F) * multiplyRGB * f3;
      this.green = ((float) (Math.random() * 0.20000000298023224D)
            + 0.8F) * xSpeedMultiplied * f3;
      this.blue = ((float) (Math.random() * 0.20000000298023224D)
            + 0.8F) * ySpeedMultiplied * f3;
      this.particleScale *= 0.75F;
      this.particleScale *= darkness;
      this.initialScale = this.particleScale;
      // Base lifetime 8 / (r·0.8 + 0.2) truncates to 8–40 ticks before being multiplied by
      // darkness.
      this.maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
      this.maxAge = (int) (this.maxAge * darkness);
      this.canCollide = false;
   }

   protected TintedParticle(World worldIn, double posXIn,
         double posYIn, double posZIn, float multiplyRGB,
         float xSpeedMultiplied, float ySpeedMultiplied)
   {
      // Uses a darkness of 1.0, so size is 0.75 of the base and lifetime stays 8–40 ticks.
      this(worldIn, posXIn, posYIn, posZIn, 1.0F, multiplyRGB,
            xSpeedMultiplied, ySpeedMultiplied);
   }
}
