// Stand-in for the host game's CraftingResult as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class CraftingResult {
    public static String decodeBinaryB(String s) {
        return s;
    }
}
