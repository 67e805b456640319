/*
 * Acts as an invisible emitter that, for eight updates, scatters six EXPLOSION_LARGE particles
 * around its position each tick, 48 in total, and then ends; render draws nothing.
 */
package unnamed;

public class ParticleSpawner extends BaseParticle {
   private int age3;
   private int spawnCount = 8;

   @Override
   public int getRenderType() {
      return 1;
   }

   @Override
   public void update() {
      for(int i = 0; i < 6; ++i) {
         // Each coordinate is offset by the difference of two randoms times 4, so it stays within
         // plus or minus 4 and clusters toward the centre.
         double posX = this.posX + (this.random.nextDouble() - this.random.nextDouble()) * 4.0D;
         double posY = this.posY + (this.random.nextDouble() - this.random.nextDouble()) * 4.0D;
         double posZ = this.posZ + (this.random.nextDouble() - this.random.nextDouble()) * 4.0D;
         // The x velocity carries the progress age3 / spawnCount: 0, 0.125 and so on up to 0.875.
         this.world.spawnParticle(EnumParticleTypes.EXPLOSION_LARGE, posX, posY, posZ, (double)((float)this.age3 / (float)this.spawnCount), 0.0D, 0.0D, new int[0]);
      }

      ++this.age3;
      if(this.age3 == this.spawnCount) {
         this.markDead();
      }

   }

   protected ParticleSpawner(World World, double X, double Y, double Z, double MX, double MY, double MZ) {
      super(World, X, Y, Z, 0.0D, 0.0D, 0.0D);
   }

   @Override
   public void render(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
   }
}
