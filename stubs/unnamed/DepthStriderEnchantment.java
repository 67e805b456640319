// Stand-in for the host game's water walking enchantment.
package unnamed;

public class DepthStriderEnchantment extends Enchantment2 {
    public DepthStriderEnchantment(int id, ResourceLocation2 name, int weight) {
        super(id, name, weight, EquipmentSlot.ARMOR_FEET);
    }
}
