// Stand-in for the host game's silk touch enchantment.
package unnamed;

public class Enchantment2SilkTouch extends Enchantment2 {
    public Enchantment2SilkTouch(int id, ResourceLocation2 name, int weight) {
        super(id, name, weight, EquipmentSlot.DIGGER);
    }
}
