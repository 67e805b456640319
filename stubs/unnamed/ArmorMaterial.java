// Stand-in for the host game's tool materials.
package unnamed;

public enum ArmorMaterial {
    WOOD,
    STONE,
    IRON,
    DIAMOND,
    GOLD,
    baseMaterial;

    /**
     * Zero or null for every material here, unlike the host game's own values.
     */
    public float getAttackDamage() {
        return 0.0F;
    }

    public float getDamageVsEntity() {
        return 0.0F;
    }

    public int getDurability() {
        return 0;
    }

    public int getMaxUses() {
        return 0;
    }

    public float getEfficiency() {
        return 0.0F;
    }

    public int getEnchantability() {
        return 0;
    }

    public int getHarvestLevel() {
        return 0;
    }

    public Block2 getRepairItem() {
        return null;
    }
}
