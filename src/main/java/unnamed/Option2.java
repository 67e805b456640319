/*
 * Immutable option record of id, name and enabled flag, plus two static helpers that rewrite a
 * string by XOR-ing each character with one of two keys. scramble and unscramble use different key
 * pairs.
 */
package unnamed;

public class Option2 {
    private final boolean enabled;
    private final String name;
    private final int id;

    public static String unscramble(String text) {
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 3;
        int index = length - 1;
        int firstKey = 1 << 3 ^ (3 ^ 5);

        // XORs the characters from the last one backwards, alternating between the two keys
        while (index >= 0) {
            chars[index] = (char)(text.charAt(index) ^ firstKey);
            index--;
            // For odd lengths the loop ends here after the first character. For a length of 3,
            // indexes 2 and 0 use firstKey and index 1 uses secondKey. An empty string gives an
            // empty string.
            if (index < 0) {
                break;
            }

            chars[index] = (char)(text.charAt(index) ^ secondKey);
            index--;
        }

        return new String(chars);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getName() {
        return this.name;
    }

    public Option2(int id, String name, boolean enabled) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }

    /**
     * This walks the string the same way as unscramble, so the key a character gets depends on its
     * distance from the end, not from the start.
     */
    public static String scramble(String text) {
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 2 << 3 ^ 4;
        int index = length - 1;
        int firstKey = (2 ^ 5) << 4 ^ 1 << 1;

        // XORs the characters from the last one backwards, alternating between the two keys
        while (index >= 0) {
            chars[index] = (char)(text.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }

            chars[index] = (char)(text.charAt(index) ^ secondKey);
            index--;
        }

        return new String(chars);
    }

    public int getId() {
        return this.id;
    }
}
