/*
 * Grey particle that drifts with its given speed, slows each tick and steps through its texture
 * frames. While it is above the top of a nearby player's bounding box, it is pulled down toward
 * that height.
 */
package unnamed;

public class SparkParticle2 extends BaseParticle
{
   float initialScale;

   protected SparkParticle2(World worldIn, double posXIn,
         double posYIn, double posZIn, double xSpeedIn, double ySpeedIn,
         double zSpeedIn)
   {
      super(worldIn, posXIn, posYIn, posZIn, 0.0D, 0.0D, 0.0D);
      float darkness = 2.5F;
      this.motionX *= 0.10000000149011612D;
      this.motionY *= 0.10000000149011612D;
      this.motionZ *= 0.10000000149011612D;
      this.motionX += xSpeedIn;
      this.motionY += ySpeedIn;
      this.motionZ += zSpeedIn;
      float f3 = 1.0F - (float) (Math.random() * 0.30000001192092896D);
      this.blue = f3;
      this.green = f3;
      this.red = f3;
      this.particleScale *= 0.75F;
      // darkness (2.5) scales both size and lifetime; size ends up 1.875 times the base.
      this.particleScale *= darkness;
      this.initialScale = this.particleScale;
      // 8 / (r·0.8 + 0.3) lies between about 7.3 and 26.7 and is truncated, then multiplied by
      // 2.5, giving 17–65 ticks.
      this.maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.3D));
      this.maxAge = (int) (this.maxAge * darkness);
      this.canCollide = false;
   }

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

      // Counts the frame down from 7 as age grows: maxAge 40 and age 10 give 7 − 2 = 5.
      this.setTextureIndex(7 - this.age * 8 / this.maxAge);
      this.move(this.motionX, this.motionY, this.motionZ);
      this.motionX *= 0.9599999785423279D;
      this.motionY *= 0.9599999785423279D;
      this.motionZ *= 0.9599999785423279D;
      PlayerEntity entityplayer = this.world.getNearestPlayer(this,
            2.0D);

      // Only when the particle is above the top of the nearest player within 2 blocks is it pulled
      // 20% of the way down to that height, with its vertical motion blended 20% toward the
      // player's.
      if (entityplayer != null
            && this.posY > entityplayer.getBoundingBox().maxY)
      {
         this.posY += (entityplayer.getBoundingBox().maxY - this.posY) * 0.2D;
         this.motionY += (entityplayer.motionY - this.motionY) * 0.2D;
         this.setPosition(this.posX, this.posY, this.posZ);
      }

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
      // Full size once 1/32 of the lifetime has passed, for example after 2 ticks when maxAge is
      // 64.
      f = MathHelper2.clampFloat(f, 0.0F, 1.0F);
      this.particleScale = this.initialScale * f;
      super.renderParticle(BufferBuilder, entityIn, partialTicks,
            rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
   }
}
