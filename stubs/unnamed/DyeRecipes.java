// Stand-in for the host game's DyeRecipes as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class DyeRecipes {
    public static String decodeStringAlt(String s) {
        return s;
    }
}
