// Stand-in for the host game's enchantments that bring more loot.
package unnamed;

public class LootBonusEnchantment extends Enchantment2 {
    public LootBonusEnchantment(int id, ResourceLocation2 name, int weight, EquipmentSlot type) {
        super(id, name, weight, type);
    }
}
