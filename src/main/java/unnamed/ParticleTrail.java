/*
 * Implements a light puff that rises on a small upward push, reaches full size within the first
 * thirty-second of its 16-tick life, and slows by drag. The constructor records the scaled start
 * size that render ramps up from; update moves the particle, boosts horizontal motion when its
 * height did not change, and applies friction.
 */
package unnamed;

public class ParticleTrail extends BaseParticle {
   float startScale;

   protected ParticleTrail(World World, double X, double Y, double Z, double MX, double MY, double MZ) {
      // Default size factor 2, giving 1.5 times the base scale after the 0.75 factor.
      this(World, X, Y, Z, MX, MY, MZ, 2.0F);
   }

   @Override
   public void render(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
      // The age fraction times 32 reaches 1 after half a tick of a 16-tick life, so the scale
      // ramps up almost at once.
      float pct = MathHelper2.clampFloat(((float)this.age + partialTicks) / (float)this.maxAge * 32.0F, 0.0F, 1.0F);
      this.particleScale = this.startScale * pct;
      super.render(buffer, entity, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
   }

   @Override
   public void update() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // Compares before incrementing, so the particle is marked dead on the update where age had
      // reached maxAge and still moves that tick.
      if(this.age++ >= this.maxAge) {
         this.markDead();
      }

      this.move(this.motionX, this.motionY, this.motionZ);
      // When the move left the height unchanged, horizontal motion is boosted by 1.1 before drag,
      // a net 0.946 per tick.
      if(this.posY == this.prevPosY) {
         this.motionX *= 1.1D;
         this.motionZ *= 1.1D;
      }

      this.motionX *= 0.8600000143051147D;
      this.motionY *= 0.8600000143051147D;
      this.motionZ *= 0.8600000143051147D;
      if(this.onGround) {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

   }

   protected ParticleTrail(World World, double X, double Y, double Z, double MX, double MY, double MZ, float Scale) {
      super(World, X, Y, Z, 0.0D, 0.0D, 0.0D);
      // Keeps one hundredth of the base constructor's velocity and adds 0.1 upward.
      this.motionX *= 0.009999999776482582D;
      this.motionY *= 0.009999999776482582D;
      this.motionZ *= 0.009999999776482582D;
      this.motionY += 0.1D;
      this.particleScale *= 0.75F;
      this.particleScale *= Scale;
      this.startScale = this.particleScale;
      this.maxAge = 16;
      this.collides = false;
      this.setTextureIndex(80);
   }
}
