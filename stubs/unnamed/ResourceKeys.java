// Stand-in for a host class the code uses here only as a holder of string decoders that return their argument.
package unnamed;

public class ResourceKeys {
    public static String decode(String s) {
        return s;
    }

    public static String decodeKey(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }

    // also a set of crafting recipes the recipe registry asks to register (the stand-in adds none)
    public void registerRecipes(RecipeRegistry recipes) {
    }
}
