// Stand-in for the host game's save access error (the session lock was taken); its decoder hands text back unchanged.
package unnamed;

public class SpawnDataException extends Exception {
    public SpawnDataException(String message) {
        super(message);
    }

    public static String xorDecodeHigh(String s) {
        return s;
    }
}
