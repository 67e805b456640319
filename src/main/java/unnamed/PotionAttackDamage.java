/*
 * Replaces the registered modifier amount with a fixed per-level value, chosen by whether this is
 * the weakness effect.
 */
package unnamed;

public class PotionAttackDamage extends Potion2 {
   @Override
   public double getAttributeModifierAmount(int amplifier, AttributeModifier2 modifier) {
      // The modifier's own amount is ignored; amplifier 1 gives -0.5 * 2 = -1.0 for weakness and
      // 1.3 * 2 = 2.6 for any other id.
      return this.id == Potion2.weakness.id ? (double)(-0.5F * (float)(amplifier + 1)) : 1.3 * (double)(amplifier + 1);
   }

   protected PotionAttackDamage(int id, ResourceLocation2 location, boolean badEffect, int liquidColor) {
      super(id, location, badEffect, liquidColor);
   }
}
