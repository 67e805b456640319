// Stand-in for the host game's BannerRecipes as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class BannerRecipes {
    public static String decodeTextAlt(String s) {
        return s;
    }
}
