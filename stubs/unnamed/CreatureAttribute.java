// Stand-in for the host game's creature kinds that enchantments tell apart.
package unnamed;

public enum CreatureAttribute {
    UNDEFINED,
    UNDEAD,
    ARTHROPOD
}
