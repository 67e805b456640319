/*
 * Immutable pair of a version name and a protocol number, plus two static XOR string helpers
 * following the same position rule as the ones in ServerPlayers and ServerStatus.
 */
package unnamed;

public class ServerVersion {

    private final String name;
    private final int protocol;

    public ServerVersion(String name, int protocol) {
        this.name = name;
        this.protocol = protocol;
    }

    public String getName() {
        return name;
    }

    public int getProtocol() {
        return protocol;
    }

    /**
     * From the last index down, characters alternate between firstKey and secondKey, with the last
     * one always using firstKey; a length of 2 gives index 1 firstKey and index 0 secondKey.
     */
    public static String decryptXor(String encrypted) {
        int seed = 4 << 3 ^ (2 ^ 5);
        int length = encrypted.length();
        char[] result = new char[length];
        int secondKey = 3 << 3 ^ (2 ^ 5);
        int firstKey = (2 ^ 5) << 3 ^ (3 ^ 5);

        // walks from the last character down, alternating the two keys
        for (int i = length - 1; i >= 0; i--) {
            result[i] = (char) (encrypted.charAt(i) ^ firstKey);
            i--;

            if (i < 0) break;
            result[i] = (char) (encrypted.charAt(i) ^ secondKey);
        }

        return new String(result);
    }

    /**
     * Same alternation with its own pair of keys, so it does not undo decryptXor.
     */
    public static String decryptXorAlt(String encrypted) {
        int seed = 5 << 4 ^ (3 ^ 5) << 1;
        int length = encrypted.length();
        char[] result = new char[length];
        int secondKey = 5 << 4 ^ 5 << 1;
        int firstKey = 5 << 4 ^ 2 << 1;

        // walks from the last character down, alternating the two keys
        for (int i = length - 1; i >= 0; i--) {
            result[i] = (char) (encrypted.charAt(i) ^ firstKey);
            i--;

            if (i < 0) break;
            result[i] = (char) (encrypted.charAt(i) ^ secondKey);
        }

        return new String(result);
    }

}
