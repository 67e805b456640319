// Stand-in for the host game's thorns enchantment.
package unnamed;

public class ThornsEnchantment extends Enchantment2 {
    public ThornsEnchantment(int id, ResourceLocation2 name, int weight) {
        super(id, name, weight, EquipmentSlot.ARMOR_TORSO);
    }
}
