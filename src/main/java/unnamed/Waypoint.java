/*
 * Holds a position as a SpawnLocation together with a yaw and a pitch. It also provides two static
 * string decoders and a pass-through e. withRotation and the copy constructor keep the same
 * SpawnLocation object, so a change made to the origin through one waypoint shows in the other.
 */
package unnamed;

public class Waypoint {

    public SpawnLocation origin;
    public float yaw;
    public float pitch;

    public Waypoint(float x, float y, float z, float yaw, float pitch) {
        this(new SpawnLocation(x, y, z), yaw, pitch);
    }

    public Waypoint(SpawnLocation orig, float yaw, float pitch) {
        origin = orig;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public Waypoint withRotation(float newYaw, float newPitch) {
        return new Waypoint(this, newYaw, newPitch);
    }

    public Waypoint(Waypoint wp, float yaw, float pitch) {
        this.origin = wp.origin;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    // XORs characters from the end, alternating between two keys
    public static String decodeReversed(String encoded) {
        int length = encoded.length();
        char[] decoded = new char[length];
        int keyA = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int keyB = 3 << 3 ^ 4;
        int keyC = 2 ^ 5;
        // Characters are taken in pairs from the end: the last gets keyB, the one before it keyA,
        // and so on. With length 3, indices 2, 1 and 0 get keyB, keyA and keyB; with an even
        // length, index 0 gets keyA.
        int r4 = length - 1;
        while (r4 >= 0) {
            char ch = encoded.charAt(r4--);
            // r4 has already been decremented, so r4 + 1 is the index just read.
            decoded[r4 + 1] = (char) (ch ^ keyB);
            if (r4 < 0) {
                break;
            }
            decoded[r4] = (char) (encoded.charAt(r4--) ^ keyA);
        }
        return new String(decoded);
    }

    // XORs characters from the end, alternating between two keys
    public static String decode(String encoded) {
        int length = encoded.length();
        char[] decoded = new char[length];
        int keyA = 4 << 3 ^ (2 ^ 5);
        int keyB = 4 << 3 ^ (3 ^ 5);
        int keyC = (3 ^ 5) << 4 ^ 5 << 1;
        // Same pairing as decodeReversed, except that the earlier character of each pair gets
        // keyC.
        int r4 = length - 1;
        while (r4 >= 0) {
            char ch = encoded.charAt(r4--);
            decoded[r4 + 1] = (char) (ch ^ keyB);
            if (r4 < 0) {
                break;
            }
            decoded[r4] = (char) (encoded.charAt(r4--) ^ keyC);
        }
        return new String(decoded);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String e(String s) {
        return s;
    }
}
