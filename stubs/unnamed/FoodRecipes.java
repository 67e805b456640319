// Stand-in for the host game's FoodRecipes as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class FoodRecipes {
    public static String decodeString(String s) {
        return s;
    }
    public static String decodeStringAlt(String s) {
        return s;
    }
}
