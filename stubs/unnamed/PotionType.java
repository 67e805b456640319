// Stand-in for the host game's kinds of fish.
package unnamed;

public enum PotionType {
    COD,
    SALMON,
    CLOWNFISH,
    PUFFERFISH,
    SPECIAL,
    E,
    i,
    j,
    m;

    /**
     * Always COD here; the host game picks the kind from a fish stack's metadata.
     */
    public static PotionType fromStack(ItemStack2 stack) {
        return COD;
    }

    public int id() {
        return ordinal();
    }

    public int getMetadata() {
        return ordinal();
    }

    public int getDataValue() {
        return ordinal();
    }

    public String getName() {
        return name();
    }

    public int getHealAmount() {
        return 0;
    }

    public float getSaturation() {
        return 0.0F;
    }

    public int getSplashHealAmount() {
        return 0;
    }

    public float getSplashSaturation() {
        return 0.0F;
    }

    public boolean hasSplashForm() {
        return false;
    }

    public boolean isBrewable() {
        return false;
    }
}
