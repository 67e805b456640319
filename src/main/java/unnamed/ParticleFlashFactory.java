/*
 * Builds a ParticleFlash at the position with the client's texture manager; velocity and extra
 * arguments are ignored.
 */
package unnamed;

public class ParticleFlashFactory implements ParticleFactory {
   @Override
   public BaseParticle createParticle(int particleId, World world, double x, double y, double z, double mx, double my, double mz, int... args) {
      return new ParticleFlash(GameClient.getInstance().getTextureManager(), world, x, y, z);
   }
}
