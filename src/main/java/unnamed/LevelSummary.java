/*
 * Immutable summary of one saved level: display and folder names, last-played time, size on disk,
 * version text and three flags. Natural order puts the most recently played first and breaks ties
 * by name, so sorting a list gives newest first.
 */
package unnamed;

public class LevelSummary implements Comparable {

    private final String name;
    public String getName() {
        return name;
    }
    private final String folderName;
    public boolean getLocked() {
        return locked;
    }
    private final long lastPlayed;
    private final long sizeOnDisk;
    private final ChatComponent versionInfo;
    private final boolean cheatsAllowed;
    private final boolean hardcore;
    private final boolean locked;

    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for any other type.
        return compareByTime((LevelSummary) obj);
    }

    public LevelSummary(String s, String s1, long i, long j,
        ChatComponent ichatcomponent, boolean flag, boolean flag1, boolean flag2) {
        name = s;
        folderName = s1;
        lastPlayed = i;
        sizeOnDisk = j;
        versionInfo = ichatcomponent;
        cheatsAllowed = flag;
        hardcore = flag1;
        locked = flag2;
    }

    public String getFolderName() {
        return folderName;
    }

    public long getLastPlayed() {
        return lastPlayed;
    }

    public int compareByTime(LevelSummary other) {
        // Reversed order: 100 against 200 returns 1, so the level played at 200 sorts first.
        if (lastPlayed < other.lastPlayed) {
            return 1;
        } else if (lastPlayed > other.lastPlayed) {
            return -1;
        } else {
            // Equal times fall back to case-sensitive name order, so distinct names never compare
            // as equal.
            return name.compareTo(other.name);
        }
    }

    public long getSizeOnDisk() {
        return sizeOnDisk;
    }

    public boolean getCheatsAllowed() {
        return cheatsAllowed;
    }

    public ChatComponent getVersionInfo() {
        return versionInfo;
    }

    public boolean getHardcore() {
        return hardcore;
    }

    // XORs from the last character backwards, alternating two keys
    public static String unscrambleA(String encoded) {
        int length = encoded.length();
        char[] buffer = new char[length];
        int init = (2 ^ 5) << 4 ^ 5 << 1;
        int xor = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);
        // For even lengths index 0 takes xor; for odd lengths it takes init and the break ends the
        // loop.
        for (int i = length - 1; i >= 0; i -= 2) {
            buffer[i] = (char) (encoded.charAt(i) ^ init);
            if (i - 1 < 0) break;
            buffer[i - 1] = (char) (encoded.charAt(i - 1) ^ xor);
        }
        return new String(buffer);
    }

    // XORs from the last character backwards, alternating two keys
    public static String unscrambleB(String encoded) {
        int length = encoded.length();
        char[] buffer = new char[length];
        int init = (2 ^ 5) << 3 ^ 2;
        int xor = 5 << 3;
        // Same walk with another key pair; a one-character string uses only init.
        for (int i = length - 1; i >= 0; i -= 2) {
            buffer[i] = (char) (encoded.charAt(i) ^ init);
            if (i - 1 < 0) break;
            buffer[i - 1] = (char) (encoded.charAt(i - 1) ^ xor);
        }
        return new String(buffer);
    }
}
