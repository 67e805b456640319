/*
 * Mutable holder for a server status: version, a favicon component, a description string and the
 * player summary, each set through its setter and null until then. The JSON adapter only writes
 * fields that are non-null. Two static string helpers XOR characters by position using the same
 * scheme as in ServerPlayers.
 */
package unnamed;

public class ServerStatus {

    private ServerVersion version;

    private Component favicon;

    private String description;

    private ServerPlayers players;

    public ServerVersion getVersion() {
        return version;
    }

    public void setVersion(ServerVersion version) {
        this.version = version;
    }

    public Component getFavicon() {
        return favicon;
    }

    public void setFavicon(Component favicon) {
        this.favicon = favicon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ServerPlayers getPlayers() {
        return players;
    }

    public void setPlayers(ServerPlayers players) {
        this.players = players;
    }

    /**
     * Going from the last index down, the last character and every second one before it use
     * firstKey and the rest use secondKey; for length 3, indices 2 and 0 get firstKey and index 1
     * gets secondKey.
     */
    public static String decryptXor(String encrypted) {
        int seed = 5 << 3 ^ 5;
        int length = encrypted.length();
        char[] result = new char[length];
        int secondKey = 3 << 3 ^ 5;
        int firstKey = 4 << 4 ^ 2 << 1;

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
     * Same position rule with its own pair of keys.
     */
    public static String decryptXorAlt(String encrypted) {
        int seed = (2 ^ 5) << 4 ^ 5 << 1;
        int length = encrypted.length();
        char[] result = new char[length];
        int secondKey = 5 << 4 ^ 4 << 1;
        int firstKey = 5 << 3 ^ 2;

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
