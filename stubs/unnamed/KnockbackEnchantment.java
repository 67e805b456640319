// Stand-in for the host game's knockback enchantment.
package unnamed;

public class KnockbackEnchantment extends Enchantment2 {
    public KnockbackEnchantment(int id, ResourceLocation2 name, int weight) {
        super(id, name, weight, EquipmentSlot.WEAPON);
    }
}
