/*
 * Builds a ParticleTrail half a unit above the given point, switched to texture index 81 and white
 * colour.
 */
package unnamed;

public class ParticleTrailFactory implements ParticleFactory {
   @Override
   public BaseParticle createParticle(int particleId, World world, double x, double y, double z, double mx, double my, double mz, int... args) {
      BaseParticle ptl = new ParticleTrail(world, x, y + 0.5D, z, mx, my, mz);
      ptl.setTextureIndex(81);
      ptl.setColor(1.0F, 1.0F, 1.0F);
      return ptl;
   }
}
