// Stand-in for the host game's protection enchantments: the kind of protection as state.
package unnamed;

public class Enchantment2Protection extends Enchantment2 {
    public final int protectionType;

    public Enchantment2Protection(int id, ResourceLocation2 name, int weight, int protectionType) {
        super(id, name, weight, EquipmentSlot.ARMOR);
        this.protectionType = protectionType;
    }
}
