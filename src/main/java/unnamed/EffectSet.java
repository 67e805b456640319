/*
 * Groups a sound category, an enabled flag and a mutable list of EffectEntry objects.
 * EffectSetDeserializer fills the set by adding to the list that getEntries returns. Two static
 * helpers decode strings with a backward, alternating two-key XOR.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class EffectSet {
    private SoundCategory config;
    private final List entries = Lists.newArrayList();
    private boolean enabled;

    public SoundCategory getConfig() {
        return this.config;
    }

    /**
     * Returns the live list, not a copy, so callers that add to it change this set.
     */
    public List getEntries() {
        return this.entries;
    }

    /**
     * The last character is XORed with oddKey, the one before it with evenKey, and so on down to
     * index 0. For a three-character input, indexes 2 and 0 use oddKey and index 1 uses evenKey.
     */
    public static String xorDecodeA(String encoded) {
        int key1 = 3 << 3 ^ 5;
        int len = encoded.length();
        char[] result = new char[len];
        int evenKey = 3 << 3 ^ 2;
        int idx = len - 1;
        int oddKey = 2;

        while (idx >= 0) {
            int curIdx = idx;
            result[curIdx] = (char) (encoded.charAt(curIdx) ^ oddKey);
            --idx;
            if (idx < 0) break;

            int nextIdx = idx;
            char nextChar = encoded.charAt(nextIdx);
            --idx;
            result[nextIdx] = (char) (nextChar ^ evenKey);
        }

        return new String(result);
    }

    /**
     * Same scheme as xorDecodeA, with different key values.
     */
    public static String xorDecodeB(String encoded) {
        int key1 = 2 << 3 ^ (2 ^ 5);
        int len = encoded.length();
        char[] result = new char[len];
        int evenKey = 4 << 4 ^ (3 << 2 ^ 3);
        int idx = len - 1;
        int oddKey = 5 << 4 ^ 1 << 1;

        while (idx >= 0) {
            int curIdx = idx;
            char curChar = encoded.charAt(curIdx);
            --idx;
            result[curIdx] = (char) (curChar ^ oddKey);

            if (idx < 0) break;

            int nextIdx = idx;
            --idx;
            char nextChar = encoded.charAt(nextIdx);
            result[nextIdx] = (char) (nextChar ^ evenKey);
        }

        return new String(result);
    }

    public void setConfig(SoundCategory spec) {
        this.config = spec;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
