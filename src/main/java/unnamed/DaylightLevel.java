/*
 * Computes one float in the constructor from a GraphicsMode, a time, a duration and a factor, then
 * keeps it fixed. getValue returns that float, and getFraction maps it onto 0 to 1 over the span
 * from 2 to 4. Two XOR helpers sit beside it, and H and decode return their argument unchanged.
 */
package unnamed;

/**
 * Computes a scaled value from a category, two time values and an extra factor.
 */
public class DaylightLevel {

    private final GraphicsMode category;
    private final float value;

    /**
     * XORs the characters, from the last one backwards, with two alternating keys.
     */
    public static String decodeReversed(String encoded) {
        char[] cs = encoded.toCharArray();
        int k = cs.length - 1;
        int key = 2 << 3 ^ (3 ^ 5);
        int nextKey = 1 << 3 ^ 4;
        // Walks from the end two characters at a time, so with an odd length the first character
        // gets key and not nextKey.
        while (k >= 0) {
            cs[k--] ^= key;
            if (k >= 0) {
                cs[k--] ^= nextKey;
                continue;
            }
            break;
        }
        return new String(cs);
    }

    /**
     * NONE gives 0. Otherwise the base is 0.75 plus a time bonus of at most 0.25; duration adds up
     * to 1 (FULL) or 0.75, and the factor adds at most the time bonus. REDUCED halves the added
     * part, and the category multiplier scales the sum. Example: FULL with time 792000, duration
     * 1800000 and accel 0.4 gives a time bonus of 0.125 and an added part of 0.5 + 0.1, for 1.475
     * times the multiplier.
     */
    private float computeValue(final GraphicsMode category, final long time, final long duration, final float accel) {
        if (category == GraphicsMode.NONE) {
            return 0.0f;
        }
        final boolean isDifferent = category == GraphicsMode.FULL;
        final float morningBonus = MathHelper2.clampFloat((time - 72000.0f) / 1440000.0f, 0.0f, 1.0f) * 0.25f;
        float maxTotalBonus = 0.75f + morningBonus;
        float gunpowder = 0.0f;
        gunpowder += MathHelper2.clampFloat(duration / 3600000.0f, 0.0f, 1.0f) * (isDifferent ? 1.0f : 0.75f);
        gunpowder += MathHelper2.clampFloat(accel * 0.25f, 0.0f, morningBonus);
        if (category == GraphicsMode.REDUCED) {
            gunpowder *= 0.5f;
        }
        return category.getMultiplier() * (maxTotalBonus + gunpowder);
    }

    public float getValue() {
        return this.value;
    }

    /**
     * XORs the characters, from the last one backwards, with two alternating keys.
     */
    public static String decodeXor(String encoded) {
        char[] cs = encoded.toCharArray();
        int k = cs.length - 1;
        int key = 3 << 3 ^ 4;
        int nextKey = 5 << 4 ^ 3 << 1;
        while (k >= 0) {
            cs[k--] ^= key;
            if (k >= 0) {
                cs[k--] ^= nextKey;
                continue;
            }
            break;
        }
        return new String(cs);
    }

    public DaylightLevel(final GraphicsMode category, final long time, final long duration, final float accel) {
        this.category = category;
        this.value = this.computeValue(category, time, duration, accel);
    }

    /**
     * Example: a value of 3 gives 0.5; values below 2 give 0, and values above 4 give 1.
     */
    public float getFraction() {
        if (this.value < 2.0f) {
            return 0.0f;
        }
        if (this.value > 4.0f) {
            return 1.0f;
        }
        return (this.value - 2.0f) / 2.0f;
    }

    public static String H(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
