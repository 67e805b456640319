// Stand-in for the host game's book recipes: it adds no recipe; also a holder of a string decoder that returns its argument.
package unnamed;

public class BookRecipes {
    public void registerRecipes(RecipeRegistry registry) {
    }

    public static String decode(String s) {
        return s;
    }
}
