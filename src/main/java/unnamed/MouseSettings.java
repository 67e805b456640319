/*
 * Holds mouse options (X and Y inversion, axis swap, smoothing, two sensitivities) and a set of
 * public boolean flags, and moves the options to and from a nested compound tag. load changes
 * fields only when the nested compound is present, and keeps the current sensitivities and
 * smoothing when their own checks fail. save writes all seven option values every time. The speed
 * accessors and sendCommandFeedback read and write the same storage as the sensitivity fields and
 * isCreativeMode. Two static helpers transform strings by XORing characters with alternating keys.
 */
package unnamed;

import net.minecraft.client.gui.spectator.categories.SpectatorDetails;
import net.minecraft.client.stream.IngestServerTester;

public class MouseSettings
{
    /**
     * Reads the isCreativeMode field, not creativeMode.
     */
    public boolean isCreativeMode() { return this.isCreativeMode; }
    public boolean invertX;
    /**
     * Defaults to 0.05 and is the same value that getFlySpeed and setFlySpeed use.
     */
    private float sensitivityX = 0.05F;
    public boolean enabled;
    public boolean invertY;
    public boolean swapAxes;
    /**
     * Starts true, and load replaces it only when the type-1 check on its tag passes.
     */
    public boolean smoothing = true;
    public boolean creativeMode;
    public boolean isCreativeMode;
    public boolean instabuild;
    public boolean needsNewTarget;
    public boolean flying;
    public boolean isFlying;
    public boolean allowFlying;
    public boolean allowEdit = true;
    public boolean mayAttack = true;
    public boolean disableDamage;
    public boolean invulnerable;
    /**
     * Defaults to 0.1 and is the same value that getWalkSpeed and setWalkSpeed use.
     */
    private float sensitivityY = 0.1F;

    public float getSensitivityX()
    {
        return this.sensitivityX;
    }

    public void load(CompoundTag settings)
    {
        // Nothing is read unless the settings tag holds an entry of type 10, the one then fetched
        // with getCompound, so without it every field keeps its current value.
        if (settings.hasTagOfType(IngestServerTester.H(PlayerController.unscrambleStringAlt("")), 10))
        {
            CompoundTag compoundtag = settings.getCompound(SlotPair.xorDecodeOdd(SpectatorDetails.H("")));
            String s = PlayerController.unscrambleStringAlt("");
            String s1 = SpectatorDetails.H("");
            String s2 = PlayerController.unscrambleStringAlt("");
            String s3 = SpectatorDetails.H("");
            // These four booleans are read with no presence check of their own.
            this.enabled = compoundtag.getBoolean(IngestServerTester.H(PlayerController.unscrambleStringAlt("")));
            this.invertX = compoundtag.getBoolean(SlotPair.xorDecodeOdd(s3));
            this.invertY = compoundtag.getBoolean(IngestServerTester.H(s2));
            this.swapAxes = compoundtag.getBoolean(SlotPair.xorDecodeOdd(s1));

            // Both sensitivities are read together, and only when this type-99 check passes;
            // otherwise they keep their defaults of 0.05 and 0.1 or earlier values.
            if (compoundtag.hasTagOfType(IngestServerTester.H(s), 99))
            {
                String s4 = SpectatorDetails.H("");
                this.sensitivityX = compoundtag.getFloat(SlotPair.xorDecodeOdd(PlayerController.unscrambleStringAlt("")));
                this.sensitivityY = compoundtag.getFloat(IngestServerTester.H(s4));
            }

            if (compoundtag.hasTagOfType(SlotPair.xorDecodeOdd(SpectatorDetails.H("")), 1))
            {
                this.smoothing = compoundtag.getBoolean(IngestServerTester.H(PlayerController.unscrambleStringAlt("")));
            }
        }
    }

    public void save(CompoundTag settings)
    {
        // A new compound is built on each call, so the stored entry holds exactly the seven values
        // written below.
        CompoundTag compoundtag = new CompoundTag();
        String s = SpectatorDetails.H("");
        String s1 = PlayerController.unscrambleStringAlt("");
        String s2 = SpectatorDetails.H("");
        String s3 = PlayerController.unscrambleStringAlt("");
        String s4 = SpectatorDetails.H("");
        String s5 = PlayerController.unscrambleStringAlt("");
        String s6 = SpectatorDetails.H("");
        compoundtag.putBoolean(IngestServerTester.H(PlayerController.unscrambleStringAlt("")), this.enabled);
        compoundtag.putBoolean(SlotPair.xorDecodeOdd(s6), this.invertX);
        compoundtag.putBoolean(IngestServerTester.H(s5), this.invertY);
        compoundtag.putBoolean(SlotPair.xorDecodeOdd(s4), this.swapAxes);
        compoundtag.putBoolean(IngestServerTester.H(s3), this.smoothing);
        compoundtag.putFloat(SlotPair.xorDecodeOdd(s2), this.sensitivityX);
        compoundtag.putFloat(IngestServerTester.H(s1), this.sensitivityY);
        // The nested compound is attached to the settings tag last, after all seven values are in
        // it.
        settings.put(SlotPair.xorDecodeOdd(s), compoundtag);
    }

    public void setSensitivityY(float sensitivityY)
    {
        this.sensitivityY = sensitivityY;
    }

    public float getSensitivityY()
    {
        return this.sensitivityY;
    }

    public void setSensitivityX(float sensitivityX)
    {
        this.sensitivityX = sensitivityX;
    }

    /**
     * Returns a string of the same length in which each character is XORed with one of two keys,
     * chosen by its distance from the end of the string.
     */
    public static String unscramble(String scrambled)
    {
        int unusedKey = 5 << 4 ^ (3 << 2 ^ 1);
        int j = scrambled.length();
        char[] achar = new char[j];
        int secondKey = 2 << 3 ^ 1;
        int firstKey = 5 << 4 ^ (2 ^ 5);

        // Walks backwards from the last character, alternating between the two keys
        for (int k = j - 1; k >= 0; --k)
        {
            char c3 = scrambled.charAt(k);
            achar[k] = (char)(c3 ^ firstKey);

            // The inner decrement moves on to the preceding character. For length 3, indices 2 and
            // 0 use firstKey and index 1 uses secondKey, and the loop ends once k drops below
            // zero.
            if (--k < 0)
            {
                break;
            }

            c3 = scrambled.charAt(k);
            achar[k] = (char)(c3 ^ secondKey);
        }

        return new String(achar);
    }

    /**
     * Uses the same backward, alternating XOR walk as unscramble, but with its own pair of keys.
     */
    public static String scramble(String unscrambled)
    {
        int unusedKey = (2 ^ 5) << 4 ^ 3;
        int j = unscrambled.length();
        char[] achar = new char[j];
        int secondKey = (3 ^ 5) << 4 ^ 1;
        int firstKey = (3 ^ 5) << 3 ^ (3 ^ 5);

        // Walks backwards from the last character, alternating between the two keys
        for (int k = j - 1; k >= 0; --k)
        {
            char c2 = (char)(unscrambled.charAt(k) ^ firstKey);
            achar[k] = c2;

            if (--k < 0)
            {
                break;
            }

            char c3 = unscrambled.charAt(k);
            achar[k] = (char)(c3 ^ secondKey);
        }

        return new String(achar);
    }

    /**
     * Fly and walk speeds share storage with the X and Y sensitivities, so setting one changes the
     * other.
     */
    public float getFlySpeed() { return this.getSensitivityX(); }

    public float getWalkSpeed() { return this.getSensitivityY(); }

    public void setFlySpeed(float speed) { this.setSensitivityX(speed); }

    public void setWalkSpeed(float speed) { this.setSensitivityY(speed); }

    /**
     * Returns the same isCreativeMode flag as isCreativeMode().
     */
    public boolean sendCommandFeedback() { return this.isCreativeMode; }
}
