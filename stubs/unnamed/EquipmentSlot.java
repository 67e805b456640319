// Stand-in for the host game's kinds of item an enchantment may go on.
package unnamed;

public enum EquipmentSlot {
    ALL,
    ANY,
    ARMOR,
    ARMOR_FEET,
    ARMOR_LEGS,
    ARMOR_TORSO,
    ARMOR_HEAD,
    WEAPON,
    DIGGER,
    TOOL,
    HANDS,
    MAIN_HAND,
    FISHING_ROD,
    BREAKABLE,
    BOW;

    public boolean appliesTo(Block2 item) {
        return this == ALL;
    }
}
