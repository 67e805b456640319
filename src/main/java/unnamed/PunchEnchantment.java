/*
 * Two-level main-hand enchantment with a 25-wide cost window.
 */
package unnamed;

import net.minecraft.optifine.Json;
import net.minecraft.realms.RealmsLevelSummary;

public class PunchEnchantment extends Enchantment2 {
   public PunchEnchantment(int id, ResourceLocation2 location, int weight) {
      super(id, location, weight, EquipmentSlot.MAIN_HAND);
      this.setName(Json.e(RealmsLevelSummary.H("")));
   }

   @Override
   public int getMinCost(int level) {
      // Level 1 needs 12, level 2 needs 32.
      return 12 + (level - 1) * 20;
   }

   @Override
   public int getMaxLevel() {
      return 2;
   }

   @Override
   public int getMaxCost(int level) {
      // Uses this class's own minimum, so level 2 spans 32 to 57.
      return this.getMinCost(level) + 25;
   }
}
