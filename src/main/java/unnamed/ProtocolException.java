/*
 * Checked exception holding only a message, declared by the registry's listing call, plus two
 * static helpers that undo a per-character XOR with two alternating keys.
 */
package unnamed;

public class ProtocolException extends Exception {

    public ProtocolException(String s) {
        super(s);
    }

    // XORs from the last character backwards, alternating two keys
    public static String unscrambleA(String str) {
        int length = str.length();
        char[] chars = new char[length];
        int key1 = 4 << 3 ^ (2 ^ 5);
        int key2 = (3 ^ 5) << 3 ^ 3;
        // Even-length input starts index 0 on key2 and odd-length input on key1; an empty string
        // returns empty.
        for (int i = length - 1; i >= 0; i -= 2) {
            chars[i] = (char) (str.charAt(i) ^ key1);
            if (i - 1 < 0) break;
            chars[i - 1] = (char) (str.charAt(i - 1) ^ key2);
        }
        return new String(chars);
    }

    // XORs from the last character backwards, alternating two keys
    public static String unscrambleB(String str) {
        int length = str.length();
        char[] chars = new char[length];
        int key1 = 1 << 3 ^ 4;
        int key2 = 5 << 3 ^ 3;
        // Same walk with another key pair; a one-character string uses only key1.
        for (int i = length - 1; i >= 0; i -= 2) {
            chars[i] = (char) (str.charAt(i) ^ key1);
            if (i - 1 < 0) break;
            chars[i - 1] = (char) (str.charAt(i - 1) ^ key2);
        }
        return new String(chars);
    }
}
