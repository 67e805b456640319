/*
 * Holds the maximum and online player counts, fixed at construction, and an optional array of
 * sample profiles set afterwards. It also has two static string helpers that XOR each character
 * with one of two keys chosen by position.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class ServerPlayers {

    /**
     * Stays null until setSample is called; the JSON adapter only sets it for a non-empty array.
     */
    private GameProfile[] sample;

    private final int maxPlayers;
    private final int onlinePlayers;

    public ServerPlayers(int maxPlayers, int online) {
        this.maxPlayers = maxPlayers;
        this.onlinePlayers = online;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public int getOnlinePlayers() {
        return onlinePlayers;
    }

    public GameProfile[] getSample() {
        return sample;
    }

    public void setSample(GameProfile[] sample) {
        this.sample = sample;
    }

    /**
     * Works from the end of the string: the last character and every second one before it use
     * firstKey, the others use secondKey. For length 5, indices 4, 2 and 0 get firstKey and 3 and
     * 1 get secondKey; for length 4, indices 3 and 1 get firstKey and 2 and 0 get secondKey.
     */
    public static String decryptXor(String encrypted) {
        int seed = 5 << 3 ^ 2;
        int length = encrypted.length();
        char[] result = new char[length];
        int secondKey = (3 ^ 5) << 4 ^ 3 << 1;
        int firstKey = 4 << 3 ^ 1;

        // walks from the last character down, alternating the two keys
        for (int i = length - 1; i >= 0; i--) {
            result[i] = (char) (encrypted.charAt(i) ^ firstKey);
            // This extra decrement, together with the loop's own, moves two steps per pass; the
            // break stops the pass when an odd-length string runs out before its secondKey slot.
            i--;

            if (i < 0) break;
            result[i] = (char) (encrypted.charAt(i) ^ secondKey);
        }

        return new String(result);
    }

    /**
     * Same position rule as decryptXor, but with its own pair of keys, so the two methods give
     * different results for the same input.
     */
    public static String decryptXorAlt(String encrypted) {
        int seed = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
        int length = encrypted.length();
        char[] result = new char[length];
        int secondKey = 4 << 3 ^ 1;
        int firstKey = (2 ^ 5) << 4 ^ 2 << 1;

        // walks from the last character down, alternating the two keys
        for (int i = length - 1; i >= 0; i--) {
            result[i] = (char) (encrypted.charAt(i) ^ firstKey);
            i--;

            if (i < 0) break;
            result[i] = (char) (encrypted.charAt(i) ^ secondKey);
        }

        return new String(result);
    }

    // the names its callers use for these
    public int getOnline() {
        return this.getOnlinePlayers();
    }

    public int getOnlinePlayerCount() {
        return this.getOnlinePlayers();
    }

    public GameProfile[] getPlayerProfiles() {
        return this.getSample();
    }
}
