/*
 * Crash-report detail that returns the particle's toString when called.
 * ParticleManager.updateParticle attaches it through addLazyDetail when ticking that particle
 * throws.
 */
package unnamed;

import java.util.concurrent.Callable;

class ParticleDescriptionTask implements Callable
{
   final ParticleManager owner;
   final BaseParticle particle;

   ParticleDescriptionTask(ParticleManager manager,
         BaseParticle particleIn)
   {
      this.owner = manager;
      this.particle = particleIn;
   }

   public String describeParticle()
   {
      return this.particle.toString();
   }

   @Override
   public Object call()
   {
      return this.describeParticle();
   }
}
