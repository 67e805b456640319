// Stand-in for the host game's StringUnpacker as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringUnpacker {
    public static String unpack(String s) {
        return s;
    }
}
