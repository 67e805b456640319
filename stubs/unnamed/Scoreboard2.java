// Stand-in for the host game's Scoreboard2 as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class Scoreboard2 {
    public static String unscrambleD(String s) {
        return s;
    }
}
