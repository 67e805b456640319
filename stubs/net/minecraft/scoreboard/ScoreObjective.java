// Stand-in for a host game class that the code uses only as a holder of text decoders, which hand text back unchanged.
package net.minecraft.scoreboard;

public class ScoreObjective {
    public static String e(String s) {
        return s;
    }

    public static String H_4(String s) {
        return s;
    }
}
