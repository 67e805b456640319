/*
 * Removes the effect's attribute modifiers and then lowers current health to the new maximum, so
 * health cannot stay above a reduced cap.
 */
package unnamed;

public class PotionAbsorption extends Potion2 {
   @Override
   public void removeAttributes(EntityLivingBase2 entity, AbstractAttributeMap attributes, int amplifier) {
      super.removeAttributes(entity, attributes, amplifier);
      // Runs after super, so getMaxHealth already reflects the removed modifiers.
      if (entity.getHealth() > entity.getMaxHealth()) {
         entity.setHealth(entity.getMaxHealth());
      }

   }

   public PotionAbsorption(int id, ResourceLocation2 location, boolean badEffect, int liquidColor) {
      super(id, location, badEffect, liquidColor);
   }
}
