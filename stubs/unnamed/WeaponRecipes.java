// Stand-in for the host game's WeaponRecipes as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class WeaponRecipes {
    public static String decodeText(String s) {
        return s;
    }
    public static String decodeTextAlt(String s) {
        return s;
    }
}
