/*
 * Crash-report detail that returns the particle's toString when called.
 * ParticleManager.renderParticles attaches it through addLazyDetail when drawing that particle
 * throws.
 */
package unnamed;

import java.util.concurrent.Callable;

class ParticleDescriptionCallable implements Callable
{
   final ParticleManager owner;
   final BaseParticle particle;

   public String describeParticle()
   {
      return this.particle.toString();
   }

   @Override
   public Object call()
   {
      return this.describeParticle();
   }

   ParticleDescriptionCallable(ParticleManager manager,
         BaseParticle particleIn)
   {
      this.owner = manager;
      this.particle = particleIn;
   }
}
