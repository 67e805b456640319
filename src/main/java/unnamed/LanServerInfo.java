/*
 * Holds one discovered server's message and address text with a timestamp from
 * GameClient.getSystemTime(), which LanServerList refreshes each time the same address is seen
 * again; it also carries static string transform helpers.
 */
package unnamed;

public class LanServerInfo
{
    private String motd;
    /**
     * Set at construction and reset by updateTimestamp whenever the address reappears.
     */
    private long timestamp;
    private String address;
    
    public String getAddress() {
        return this.address;
    }
    
    public String getMotd() {
        return this.motd;
    }
    
    public void updateTimestamp() {
        this.timestamp = GameClient.getSystemTime();
    }
    
    public LanServerInfo(final String motd, final String address) {
        this.motd = motd;
        this.address = address;
        this.timestamp = GameClient.getSystemTime();
    }
    
    // XORs the characters from the end, alternating between two keys
    public static String unscramble(final String text) {
        int seed = 4 << 3 ^ 5;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 5 << 4 ^ 3 << 1;
        int index;
        int cursor = index = length - 1;
        int firstKey = 4 << 3 ^ 4;
        // Walks down from the last index two characters per pass: for length 4, indices 3 and 1
        // take firstKey and 2 and 0 take secondKey, while for length 3, indices 2 and 0 take
        // firstKey, so a position's key depends on the string length. An empty string skips the
        // loop and gives an empty result.
        for (; cursor >= 0; cursor = index) {
            int current = index;
            char ch = text.charAt(current);
            index--;
            chars[current] = (char) (ch ^ firstKey);
            // An odd length stops here after index 0 takes firstKey.
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            chars[next] = (char) (text.charAt(next) ^ secondKey);
        }
        return new String(chars);
    }
    
    // XORs the characters from the end, alternating between two keys
    public static String unmask(final String text) {
        int seed = (2 ^ 5) << 3;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 1 << 3;
        int index;
        int cursor = index = length - 1;
        int firstKey = 5 << 3 ^ 2;
        // Same pairing as unscramble with different keys; the last character always takes
        // firstKey.
        for (; cursor >= 0; cursor = index) {
            int current = index;
            char ch = (char) (text.charAt(current) ^ firstKey);
            index--;
            chars[current] = ch;
            if (index < 0) {
                break;
            }
            int next = index;
            char nextChar = text.charAt(next);
            index--;
            chars[next] = (char) (nextChar ^ secondKey);
        }
        return new String(chars);
    }

    public static String scramble(String s) {
        return s;
    }
}
