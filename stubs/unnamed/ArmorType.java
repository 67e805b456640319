// Stand-in for the host game's armour materials.
package unnamed;

public enum ArmorType {
    LEATHER,
    CHAIN,
    IRON,
    GOLD,
    DIAMOND;

    /**
     * Zero for every type here, unlike the host game.
     */
    public int getDurability(int armorType) {
        return 0;
    }

    public int getEnchantability() {
        return 0;
    }

    public String getName() {
        return name();
    }

    public String getName(int armorType) {
        return name();
    }

    public Block2 getRepairItem() {
        return null;
    }
}
