/*
 * Tool enchantment with five levels and a wide cost window, which shears can also take.
 */
package unnamed;

import net.minecraft.optifine.Mipmaps;

public class EfficiencyEnchantment extends Enchantment2 {
   protected EfficiencyEnchantment(int id, ResourceLocation2 location, int weight) {
      super(id, location, weight, EquipmentSlot.TOOL);
      this.setName(PathFinder2.decryptStringA(Mipmaps.H("")));
   }

   @Override
   public int getMinCost(int level) {
      // Level 1 needs 1 and each further level adds 10, so level 5 needs 41.
      return 1 + 10 * (level - 1);
   }

   @Override
   public int getMaxCost(int level) {
      // Built on the base minimum of 1 + 10 * level, so level 5 tops out at 51 + 50 = 101.
      return super.getMinCost(level) + 50;
   }

   @Override
   public int getMaxLevel() {
      return 5;
   }

   @Override
   public boolean canApply(ItemStack2 stack) {
      return stack.getItem() == RegistryEntries.SHEARS ? true : super.canApply(stack);
   }
}
