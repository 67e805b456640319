/*
 * Registers the five sword recipes from a material row and a sword row, then the bow and arrow
 * recipes. The loop works like the tool-table registration: column x of ingredients row 0 is the
 * material for column x of each later row, and pattern row y gives the shape for ingredients row
 * y+1. The instance initializer appears after registerRecipes but runs at construction, so both
 * tables are set before any call. Two static XOR decoders sit alongside; ConstantEnchantment uses
 * decodeTextAlt for its name.
 */
package unnamed;

import net.minecraft.block.state.BlockPistonStructureHelper;
import net.minecraft.client.ClientBrandRetriever;
import net.minecraft.optifine.ClearWater;
import net.minecraft.optifine.PlayerItemModel;

public class PatternRecipes
{
    /**
     * Has two rows, materials and then the sword made from each. With only one result row, the
     * inner loop runs once per material, giving five recipes.
     */
    private Object[][] ingredients;

    /**
     * Holds one shape of three strings, which is enough for the single sword row. Adding a result
     * row to ingredients needs a matching row here, or indexing pattern[y] fails.
     */
    private String[][] pattern = new String[][] {
            {"", "", PlayerItemModel.H(ClearWater.H(""))},
    };

    // XORs characters from the end, alternating between two keys
    public static String decodeText(String text)
    {
        // Applies the keys in the opposite order to the GridRecipes decoders: xor2 goes to the
        // last character, xor to the one before it, and they alternate down to index 0.
        int xor = 2 ^ 5;
        xor = xor << 4 ;
        xor = xor ^ 4<<1;
        int ylen = text.length();
        char[] tmp = new char[ylen];
        int xor2 = 3 ^ 5;
        xor2 = xor2 << 4;
        xor2 = xor2 ^ (2 << 2 ^ 1);
        ylen--;
        while (true)
        {
            if (ylen >= 0)
            {
                tmp[ylen] = (char) (text.charAt(ylen)^xor2);
                ylen--;
            }
            else
            {
                break;
            }
            if (ylen >= 0)
            {
                tmp[ylen] = (char) (text.charAt(ylen)^xor);
            }
            else
            {
                break;
            }
            ylen--;
        }
        return new String(tmp);
    }
    public void registerRecipes(RecipeRegistry recipes)
    {
        // first row holds the materials, each further row the results made from them
        for (int x = 0; x < this.ingredients[0].length; ++x)
        {
            Object item = this.ingredients[0][x];

            for (int y = 0; y < this.ingredients.length - 1; ++y)
            {
                Block2 tileentitytrappedchest = (Block2) this.ingredients[y + 1][x];
                recipes.addShaped(new ItemStack2(tileentitytrappedchest), new Object[] {this.pattern[y], '#', RegistryEntries.stick, 'X', item});
            }
        }
        // Makes one bow from three shape strings, with 'X' bound to string and '#' to sticks.
        recipes.addShaped(new ItemStack2(RegistryEntries.bow, 1), BlockPistonStructureHelper.H(ClientBrandRetriever.e("")), PlayerItemModel.H(ClearWater.H("")), BlockPistonStructureHelper.H(ClientBrandRetriever.e("")), 'X', RegistryEntries.string, '#', RegistryEntries.stick);
        // Makes four arrows per craft; the key maps 'Y' to feather, 'X' to flint and '#' to
        // sticks.
        recipes.addShaped(new ItemStack2(RegistryEntries.arrow, 4), "", PlayerItemModel.H(ClearWater.H("")), BlockPistonStructureHelper.H(ClientBrandRetriever.e("")), 'Y', RegistryEntries.feather, 'X', RegistryEntries.flint, '#', RegistryEntries.stick);
    }
    {
        // This block runs at construction, although it is written after the method that reads
        // ingredients.
        this.ingredients = new Object[][] {
                {Registry.planks, Registry.cobblestone, RegistryEntries.ironIngot, RegistryEntries.diamond, RegistryEntries.goldIngot},
                {RegistryEntries.woodenSword, RegistryEntries.stoneSword, RegistryEntries.ironSword, RegistryEntries.diamondSword, RegistryEntries.goldenSword}
        };
    }

    // XORs characters from the end, alternating between two keys
    public static String decodeTextAlt(String text)
    {
        // The characters are transformed with xor3 and xor2: the last character, the third from
        // last and so on take xor3, and the rest take xor2.
        int xor = 4 << 4;
        xor = xor ^ 1 << 1;
        int ylen = text.length();
        char[] tmp = new char[ylen];
        int xor2 = 3 << 3;
        xor2 = xor2 ^ 5;
        int xor3 = 3 ^ 5;
        ylen--;
        while (true)
        {
            if (ylen >= 0)
            {
                tmp[ylen] = (char) ((text.charAt(ylen)^xor3));
                ylen--;
            }
            else
            {
                break;
            }
            if (ylen >= 0)
            {
                tmp[ylen] = (char) (text.charAt(ylen)^xor2);
            }
            else
            {
                break;
            }
            ylen--;
        }
        return new String(tmp);
    }
}
