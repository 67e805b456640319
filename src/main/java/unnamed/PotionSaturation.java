/*
 * Adds absorption when applied and removes the same amount when removed, around the base modifier
 * handling.
 */
package unnamed;

public class PotionSaturation extends Potion2 {
   @Override
   public void applyAttributes(EntityLivingBase2 entity, AbstractAttributeMap attributes, int amplifier) {
      // Adds 4 per level; for example, amplifier 1 adds 8.
      entity.setAbsorption(entity.getAbsorption() + (float)(4 * (amplifier + 1)));
      super.applyAttributes(entity, attributes, amplifier);
   }

   protected PotionSaturation(int id, ResourceLocation2 location, boolean badEffect, int liquidColor) {
      super(id, location, badEffect, liquidColor);
   }

   @Override
   public void removeAttributes(EntityLivingBase2 entity, AbstractAttributeMap attributes, int amplifier) {
      // Subtracts 4 * (amplifier + 1), so the amplifier must match the one used when applying, or
      // the absorption totals will not cancel.
      entity.setAbsorption(entity.getAbsorption() - (float)(4 * (amplifier + 1)));
      super.removeAttributes(entity, attributes, amplifier);
   }
}
