/*
 * Target filter for Blaze2's nearest-entity target goal: it accepts players or squid that are more
 * than 3 blocks away (9 squared). apply casts its input to EntityLivingBase2.
 */
package unnamed;

import com.google.common.base.Predicate;

class TargetPredicate2 implements Predicate {
   private Blaze2 blaze;

   public TargetPredicate2(Blaze2 blaze) {
      this.blaze = blaze;
   }

   public boolean isValidTarget(EntityLivingBase2 entity) {
      return (entity instanceof PlayerEntity || entity instanceof Squid) && entity.getDistanceSqToEntity(this.blaze) > 9.0D;
   }

   @Override
   public boolean apply(Object input) {
      return this.isValidTarget((EntityLivingBase2)input);
   }
}
