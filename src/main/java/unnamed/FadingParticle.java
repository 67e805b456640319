/*
 * Implements a small white particle that drifts on a slightly randomized velocity, slows by drag,
 * and over a 12 to 44 tick life raises its packed light value while shrinking to half size. The
 * constructor stores the starting scale, which render scales down each frame before calling the
 * base renderer. Both brightness methods use the same clamped age fraction.
 */
package unnamed;

public class FadingParticle extends BaseParticle {
   /**
    * Holds the particle scale captured at construction, not an alpha; render derives the current
    * scale from it.
    */
   private float startAlpha;

   @Override
   public int getBrightnessForRender(float partialTicks) {
      // Age fraction including the partial tick, clamped to 0..1 so late frames cannot push the
      // value past the cap.
      float pct = MathHelper2.clampFloat(((float)this.age + partialTicks) / (float)this.maxAge, 0.0F, 1.0F);
      int value = super.getBrightnessForRender(partialTicks);
      // Splits the packed value into its low byte and the byte at bits 16..23, then raises only
      // the low part by up to 240 (15 * 16), capped at 240; e.g. low 100 at pct 0.5 becomes 220.
      int brL = value & 255;
      int brH = value >> 16 & 255;
      brL += (int)(pct * 15.0F * 16.0F);
      if(brL > 240) {
         brL = 240;
      }

      return brL | brH << 16;
   }

   protected FadingParticle(World World, double X, double Y, double Z, double MX, double MY, double MZ) {
      super(World, X, Y, Z, MX, MY, MZ);
      // Keeps one hundredth of the velocity the base constructor set and adds the caller's
      // velocity.
      this.motionX = this.motionX * 0.009999999776482582D + MX;
      this.motionY = this.motionY * 0.009999999776482582D + MY;
      this.motionZ = this.motionZ * 0.009999999776482582D + MZ;
      X += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
      Y += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
      Z += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
      this.startAlpha = this.particleScale;
      this.blue = 1.0F;
      this.green = 1.0F;
      this.red = 1.0F;
      // Lifetime runs 12 to 44 ticks: a random of 0 gives 8 / 0.2 + 4 = 44, one near 1 gives 8 /
      // 1.0 + 4 = 12.
      this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
      this.collides = true;
      this.setTextureIndex(48);
   }

   @Override
   public float getBrightness(float partialTicks) {
      float pct = MathHelper2.clampFloat(((float)this.age + partialTicks) / (float)this.maxAge, 0.0F, 1.0F);
      // Blends from full brightness 1 at birth toward the base value at the end; at pct 0.25 with
      // base 0.4 it gives 0.1 + 0.75 = 0.85.
      return super.getBrightness(partialTicks) * pct + (1.0F - pct);
   }

   @Override
   public void update() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // Compares before incrementing, so the particle is marked dead on the update where age had
      // already reached maxAge, and it still moves that tick.
      if(this.age++ >= this.maxAge) {
         this.markDead();
      }

      this.move(this.motionX, this.motionY, this.motionZ);
      // Air drag of 0.96 per tick, with an extra 0.7 on the horizontal axes while grounded.
      this.motionX *= 0.9599999785423279D;
      this.motionY *= 0.9599999785423279D;
      this.motionZ *= 0.9599999785423279D;
      if(this.onGround) {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

   }

   @Override
   public void render(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
      float pct = ((float)this.age + partialTicks) / (float)this.maxAge;
      // Shrinks quadratically to half the starting size at the end of life; at pct 0.5 the scale
      // is 0.875 of the start.
      this.particleScale = this.startAlpha * (1.0F - pct * pct * 0.5F);
      super.render(buffer, entity, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
   }
}
