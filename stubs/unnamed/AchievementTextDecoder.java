// Stand-in for the host game's AchievementTextDecoder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class AchievementTextDecoder {
    public static String xorDecodeAlt(String s) {
        return s;
    }
}
