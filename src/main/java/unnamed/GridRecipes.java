/*
 * Registers the pickaxe, shovel, axe and hoe recipes for five materials from two parallel tables,
 * plus one shears recipe. An instance initializer fills patternRows and patternItems at
 * construction, so registerRecipes can be called right away. For each tool, registerRecipes pairs
 * column x of the material row with column x of each result row, and uses row y of patternRows as
 * the shape for result row y+1. Two static XOR decoders sit beside the recipe code and take no
 * part in it.
 */
package unnamed;

import net.minecraft.optifine.CacheLocalByte;
import net.minecraft.optifine.PlayerConfigurationParser;
import net.minecraft.util.CombatTracker;

public class GridRecipes
{
    /**
     * Holds one shape per result row: entry y gives the pattern strings for patternItems row y+1,
     * so it needs at least patternItems.length - 1 entries.
     */
    private String[][] patternRows;

    /**
     * Row 0 lists the materials bound to 'X'. Rows 1 to 4 list the tool made from the material in
     * the same column, so every row needs at least as many columns as row 0.
     */
    private Object[][] patternItems;

    // XORs characters from the end, alternating between two keys
    public static String decodeText(String text)
    {
        // Both keys are built at run time from small shifts and XORs. The first key goes to the
        // last character and to every second character before it.
        int xor = 2 ^ 5;
        xor = xor << 4;
        xor = xor ^ (2 ^ 5);
        int ylen = text.length();
        char[] tmp = new char[ylen];
        int xor2 = 2 << 3;
        xor2 = xor2 ^ 2;
        ylen--;
        while (true)
        {
            if (ylen >= 0)
            {
                tmp[ylen] = (char) (text.charAt(ylen)^xor);
                ylen--;
            }
            else
            {
                break;
            }
            // After each first-key step the index is checked again before the second key is used.
            // For a 4-character input, indexes 3 and 1 take xor and indexes 2 and 0 take xor2. A
            // 3-character input ends on index 0 with xor.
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
    // XORs characters from the end, alternating between two keys
    public static String decodeTextAlt(String text)
    {
        // Walks the text the same way as decodeText but with different run-time keys: counted back
        // from the end, positions alternate xor, then xor2.
        int xor = 4 << 4;
        xor = xor ^ 5 << 1;
        int ylen = text.length();
        char[] tmp = new char[ylen];
        int xor2 = 1 << 3;
        xor2 = xor2 ^ 2;
        ylen--;
        while (true)
        {
            if (ylen >= 0)
            {
                tmp[ylen] = (char) (text.charAt(ylen)^xor);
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
    {
        // The instance initializer runs on every construction before any constructor body, so both
        // tables exist before registerRecipes reads them. The four shape rows line up with the
        // four tool rows below.
        this.patternRows = new String[][]
                {
                        {PlayerConfigurationParser.e(CacheLocalByte.e("")), TextDecoder.decode(CombatTracker.e("")), PlayerConfigurationParser.e(CacheLocalByte.e(""))},
                        {"", TextDecoder.decode(CombatTracker.e("")), PlayerConfigurationParser.e(CacheLocalByte.e(""))},
                        {TextDecoder.decode(CombatTracker.e("")), PlayerConfigurationParser.e(CacheLocalByte.e("")), TextDecoder.decode(CombatTracker.e(""))},
                        {PlayerConfigurationParser.e(CacheLocalByte.e("")), TextDecoder.decode(CombatTracker.e("")), PlayerConfigurationParser.e(CacheLocalByte.e(""))}
                };
        this.patternItems = new Object[][]
                {
                        {Registry.planks, Registry.cobblestone, RegistryEntries.ironIngot, RegistryEntries.diamond, RegistryEntries.goldIngot},
                        {RegistryEntries.woodenPickaxe, RegistryEntries.stonePickaxe, RegistryEntries.ironPickaxe, RegistryEntries.diamondPickaxe, RegistryEntries.goldenPickaxe},
                        {RegistryEntries.woodenShovel, RegistryEntries.stoneShovel, RegistryEntries.ironShovel, RegistryEntries.diamondShovel, RegistryEntries.goldenShovel},
                        {RegistryEntries.woodenAxe, RegistryEntries.stoneAxe, RegistryEntries.ironAxe, RegistryEntries.diamondAxe, RegistryEntries.goldenAxe},
                        {RegistryEntries.woodenHoe, RegistryEntries.stoneHoe, RegistryEntries.ironHoe, RegistryEntries.diamondHoe, RegistryEntries.goldenHoe}
                };
    }
    public void registerRecipes(RecipeRegistry recipes)
    {
        // first row holds the materials, each further row the results made from them
        for (int x = 0; x < this.patternItems[0].length; ++x)
        {
            Object item = this.patternItems[0][x];

            // y stops at length - 1 because row 0 is the material row. With 5 materials and 4 tool
            // rows this registers 20 recipes.
            for (int y = 0; y < this.patternItems.length - 1; ++y)
            {
                Block2 tileentitytrappedchest = (Block2) this.patternItems[y + 1][x];
                // Each recipe gets the shape for its tool row, then '#' mapped to sticks and 'X'
                // mapped to the current material, so all five pickaxes share patternRows[0].
                recipes.addShaped(new ItemStack2(tileentitytrappedchest), new Object[] {this.patternRows[y], '#', RegistryEntries.stick, 'X', item});
            }
        }
        // Shears are added after the loop and outside the tables, from two shape strings with '#'
        // bound to iron ingots.
        recipes.addShaped(new ItemStack2(RegistryEntries.shears), TextDecoder.decode(CombatTracker.e("")), PlayerConfigurationParser.e(CacheLocalByte.e("")), '#', RegistryEntries.ironIngot);
    }
}
