/*
 * Holds one configured effect entry: a type, label, enabled flag, count, weight and scale, each
 * with a getter and setter, plus two static string decoders. Defaults are type FILE, disabled,
 * count 1, weight 1 and scale 1.
 */
package unnamed;

public class EffectEntry {
    private EffectType type;
    private String label;
    private boolean enabled;
    private int count = 1;
    private float weight = 1.0f;
    private float scale = 1.0f;

    public EffectEntry() {
        this.type = EffectType.FILE;
        this.enabled = false;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public EffectType getType() {
        return type;
    }

    public float getWeight() {
        return weight;
    }

    /**
     * XORs each character while walking from the last one backwards, alternating two keys. Index
     * len-1 uses oddKey, len-2 uses evenKey and len-3 uses oddKey again, so a character's key
     * depends on its distance from the end, not on its index.
     */
    public static String xorDecodeA(String encoded) {
        int key1 = 5 << 4 ^ 3 << 1;
        int len = encoded.length();
        char[] buffer = new char[len];
        int evenKey = 5 << 4 ^ 5;
        int idx = len - 1;
        int oddKey = (2 ^ 5) << 4 ^ 5;

        while (idx >= 0) {
            int curIdx = idx;
            char curChar = encoded.charAt(curIdx);
            --idx;
            buffer[curIdx] = (char)(curChar ^ oddKey);
            if (idx < 0) break;

            int nextIdx = idx;
            char nextChar = encoded.charAt(nextIdx);
            --idx;
            buffer[nextIdx] = (char)(nextChar ^ evenKey);
        }

        return new String(buffer);
    }

    /**
     * Uses the same backward alternating XOR as xorDecodeA but with different keys; here the last
     * character takes evenKey and the one before it oddKey.
     */
    public static String xorDecodeB(String encoded) {
        int key1 = (3 ^ 5) << 4;
        int len = encoded.length();
        char[] buffer = new char[len];
        int oddKey = (3 ^ 5) << 4 ^ 4 << 1;
        int idx = len - 1;
        int evenKey = 5 << 3 ^ 1;

        while (idx >= 0) {
            int curIdx = idx;
            char curChar = encoded.charAt(curIdx);
            --idx;
            buffer[curIdx] = (char)(curChar ^ evenKey);
            if (idx < 0) break;

            int nextIdx = idx;
            --idx;
            char nextChar = encoded.charAt(nextIdx);
            buffer[nextIdx] = (char)(nextChar ^ oddKey);
        }

        return new String(buffer);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getCount() {
        return count;
    }

    public void setType(EffectType type) {
        this.type = type;
    }

    public float getScale() {
        return scale;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getLabel() {
        return label;
    }
}
