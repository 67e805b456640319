/*
 * Builds a ShrinkingSmokeParticle with a fixed last argument of 2.5.
 */
package unnamed;

public class ParticleHeavy extends ShrinkingSmokeParticle {
   protected ParticleHeavy(World World, double X, double Y, double Z, double MX, double MY, double MZ) {
      super(World, X, Y, Z, MX, MY, MZ, 2.5F);
   }
}
