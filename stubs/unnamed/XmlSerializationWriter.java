// Stand-in for the host game's XmlSerializationWriter as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class XmlSerializationWriter {
    public static String unscramble(String s) {
        return s;
    }
}
