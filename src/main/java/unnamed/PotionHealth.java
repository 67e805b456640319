/*
 * Reports itself ready on every tick with a positive duration and ready as a whole, unlike the
 * interval-based base class.
 */
package unnamed;

public class PotionHealth extends Potion2 {
   @Override
   public boolean isReady(int duration, int amplifier) {
      // Any remaining duration of 1 or more qualifies; the amplifier is ignored.
      return duration >= 1;
   }

   @Override
   public boolean isReady() {
      return true;
   }

   public PotionHealth(int id, ResourceLocation2 location, boolean badEffect, int liquidColor) {
      super(id, location, badEffect, liquidColor);
   }
}
