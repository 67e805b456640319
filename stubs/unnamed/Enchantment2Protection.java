// Stand-in for the host game's protection enchantments: the kind of protection as state; an explosion's push is left as it is.
package unnamed;

public class Enchantment2Protection extends Enchantment2 {
    public final int protectionType;

    public Enchantment2Protection(int id, ResourceLocation2 name, int weight, int protectionType) {
        super(id, name, weight, EquipmentSlot.ARMOR);
        this.protectionType = protectionType;
    }

    public static double adjustKnockback(Entity2 entity, double knockback) {
        return knockback;
    }
}
