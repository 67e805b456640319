// Stand-in for the host game's Scrambler as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class Scrambler {
    public static String unscrambleLeft(String s) {
        return s;
    }
}
