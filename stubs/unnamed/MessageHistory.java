// Stand-in for the host game's MessageHistory as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class MessageHistory {
    public static String decodeMessage(String s) {
        return s;
    }
    public static String decodeXorB(String s) {
        return s;
    }
}
