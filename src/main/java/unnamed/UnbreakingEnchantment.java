/*
 * Three-level enchantment for any slot, plus a static roll that decides whether damage to a stack
 * is ignored.
 */
package unnamed;

import java.util.Random;

public class UnbreakingEnchantment extends Enchantment2 {
   protected UnbreakingEnchantment(int id, ResourceLocation2 location, int weight) {
      super(id, location, weight, EquipmentSlot.ANY);
      this.setName(PatternRecipes.decodeTextAlt(TexturePacker.unscramble("")));
   }

   @Override
   public int getMaxLevel() {
      return 3;
   }

   @Override
   public int getMaxCost(int level) {
      // Built on the base minimum, so level 3 tops out at 31 + 50 = 81.
      return super.getMinCost(level) + 50;
   }

   @Override
   public int getMinCost(int level) {
      // Level 1 needs 5, level 3 needs 21.
      return 5 + (level - 1) * 8;
   }

   @Override
   public boolean canApply(ItemStack2 stack) {
      // Stacks passing isStackValid are accepted before the slot check.
      return stack.isStackValid() ? true : super.canApply(stack);
   }

   public static boolean shouldIgnoreDamage(ItemStack2 stack, int enchantmentLevel, Random randomNumberGenerator) {
      // For ColoredItem stacks a 60 percent float roll returns false first; otherwise the result
      // is true with chance level / (level + 1), so 3/4 at level 3. A negative level makes nextInt
      // throw.
      return stack.getItem() instanceof ColoredItem && randomNumberGenerator.nextFloat() < 0.6F ? false : randomNumberGenerator.nextInt(enchantmentLevel + 1) > 0;
   }
}
