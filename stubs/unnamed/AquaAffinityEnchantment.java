// Stand-in for the host game's water mining enchantment.
package unnamed;

public class AquaAffinityEnchantment extends Enchantment2 {
    public AquaAffinityEnchantment(int id, ResourceLocation2 name, int weight) {
        super(id, name, weight, EquipmentSlot.ARMOR_HEAD);
    }
}
