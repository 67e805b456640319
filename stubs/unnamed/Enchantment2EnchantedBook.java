// Stand-in for the host game's breathing enchantment.
package unnamed;

public class Enchantment2EnchantedBook extends Enchantment2 {
    public Enchantment2EnchantedBook(int id, ResourceLocation2 name, int weight) {
        super(id, name, weight, EquipmentSlot.ARMOR_HEAD);
    }
}
