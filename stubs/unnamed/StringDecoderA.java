// Stand-in for the host game's StringDecoderA: the exception the save converter throws, and a holder of string decoders that return their argument.
package unnamed;

public class StringDecoderA extends Exception {
    public StringDecoderA(String message) {
        super(message);
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeKey(String s) {
        return s;
    }

    public static String unscrambleA(String s) {
        return s;
    }
}
