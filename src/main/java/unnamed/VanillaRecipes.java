/*
 * Registers a fixed batch of block recipes on the given registry, in order: chests, furnace and
 * crafting table, sandstone and quartz variants, stone bricks and mossy blocks, bars, panes, lamp
 * and beacon, then the stone, dirt and prismarine families. Each shaped call passes pattern
 * strings from decoding calls first, then pairs of a key character and the item or stack it stands
 * for. Some calls wrap that list in an explicit Object[] and others pass it directly. Static XOR
 * decoders and an identity unpack sit alongside.
 */
package unnamed;

import com.pelroza.client.dev.ui.alt.AltManager;

import net.minecraft.client.model.ModelBox;
import net.minecraft.optifine.FileDownloadThread;
import net.minecraft.optifine.VersionCheckThread;

public class VanillaRecipes
{
    public void registerRecipes(RecipeRegistry recipes)
    {
        // Uses three shape strings, with '#' bound to planks; the first and third rows come from
        // the same decoding call.
        recipes.addShaped(new ItemStack2(Registry.chest), new Object[]
                {
                        FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), FileDownloadThread.e(AltManager.decode("")),
                        Character.valueOf('#'), Registry.planks
                });
        // Uses a single shape string. '#' is the chest registered just above and '-' the tripwire
        // hook, so this recipe takes a finished chest as an ingredient.
        recipes.addShaped(new ItemStack2(Registry.trappedChest), new Object[]
                {
                        VersionCheckThread.e(ModelBox.H_3("")),
                        Character.valueOf('#'), Registry.chest,
                        Character.valueOf('-'), Registry.tripwireHook
                });
        // Uses the same row calls as the chest, with '#' bound to obsidian and 'E' to an ender
        // eye.
        recipes.addShaped(new ItemStack2(Registry.enderChest), new Object[]
                {
                        FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), FileDownloadThread.e(AltManager.decode("")),
                        Character.valueOf('#'), Registry.obsidian,
                        Character.valueOf('E'), RegistryEntries.enderEye
                });
        // The middle and outer rows swap decoding calls compared with the chest; '#' is
        // cobblestone.
        recipes.addShaped(new ItemStack2(Registry.furnace), new Object[]
                {
                        VersionCheckThread.e(ModelBox.H_3("")), FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")),
                        Character.valueOf('#'), Registry.cobblestone
                });
        recipes.addShaped(new ItemStack2(Registry.craftingTable), new Object[]
                {
                        FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")),
                        Character.valueOf('#'), Registry.planks
                });
        // The sand ingredient is a stack carrying SAND variant metadata rather than the bare
        // block, which sets it apart from the red-sand recipe that follows.
        recipes.addShaped(new ItemStack2(Registry.sandstone), new Object[]
                {
                        FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")),
                        Character.valueOf('#'), new ItemStack2(Registry.sand, 1, BlockVariant.SAND.getMetadata())
                });
        recipes.addShaped(new ItemStack2(Registry.redSandstone), new Object[]
                {
                        FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")),
                        Character.valueOf('#'), new ItemStack2(Registry.sand, 1, BlockVariant.RED_SAND.getMetadata())
                });
        // Makes four smooth sandstone from default-variant sandstone; the output count and
        // metadata both go into the result stack.
        recipes.addShaped(new ItemStack2(Registry.sandstone, 4, BrickType.SMOOTH.getMetadata()), new Object[] {
                FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), Character.valueOf('#'), new ItemStack2(Registry.sandstone, 1, BrickType.DEFAULT.getMetadata())
        });
        recipes.addShaped(new ItemStack2(Registry.redSandstone, 4, BrickType.SMOOTH.getMetadata()), new Object[] {
                FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), Character.valueOf('#'), new ItemStack2(Registry.redSandstone, 1, BrickType.DEFAULT.getMetadata())
        });

        // The chiseled recipes decode their rows through FileDownloadThread.e and
        // VersionCheckThread.e alone, without the inner decoding call used in most other recipes.
        // Here the ingredient is a sandstone-type stone slab.
        recipes.addShaped(new ItemStack2(Registry.sandstone, 1, BrickType.CHISELED.getMetadata()), new Object[]
                {
                        FileDownloadThread.e(""), VersionCheckThread.e(""), Character.valueOf('#'), new ItemStack2(Registry.stoneSlab, 1, PropertyKeys.SAND.getMetadata())
                });
        // The red sandstone slab sits on stoneSlab2 with its own metadata, so this ingredient
        // names that block.
        recipes.addShaped(new ItemStack2(Registry.redSandstone, 1, BrickType.CHISELED.getMetadata()), new Object[]
                {
                        FileDownloadThread.e(""), VersionCheckThread.e(""), Character.valueOf('#'), new ItemStack2(Registry.stoneSlab2, 1, WoodVariant.RED_SANDSTONE.getMetadata())
                });

        recipes.addShaped(new ItemStack2(Registry.quartzBlock, 1, QuartzVariant.CHISELED.getMetadata()), new Object[]
                {
                        FileDownloadThread.e(""), VersionCheckThread.e(""), Character.valueOf('#'), new ItemStack2(Registry.stoneSlab, 1, PropertyKeys.QUARTZ.getMetadata())
                });
        // Makes two pillar-style quartz blocks (LINES_Y) from default-variant quartz.
        recipes.addShaped(new ItemStack2(Registry.quartzBlock, 2, QuartzVariant.LINES_Y.getMetadata()), new Object[] {
                FileDownloadThread.e(""), VersionCheckThread.e(""), Character.valueOf('#'), new ItemStack2(Registry.quartzBlock, 1, QuartzVariant.DEFAULT.getMetadata())
        });
        // Makes four stone bricks from a stone stack carrying STONE metadata rather than the bare
        // stone block.
        recipes.addShaped(new ItemStack2(Registry.stonebrick, 4), new Object[] {
                FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), Character.valueOf('#'), new ItemStack2(Registry.stone, 1, ItemMaterial.STONE.getMetadata())
        });
        recipes.addShaped(new ItemStack2(Registry.stonebrick, 1, StoneBrickBlock.CHISELED_META), new Object[] {
                FileDownloadThread.e(""), VersionCheckThread.e(""), Character.valueOf('#'), new ItemStack2(Registry.stoneSlab, 1, PropertyKeys.SMOOTHBRICK.getMetadata())
        });

        ItemStack2 brick = new ItemStack2(Registry.stonebrick, 1, StoneBrickBlock.MOSSY_META);
        // This is a shapeless recipe: one stone brick and one vine in any cells give one mossy
        // stone brick.
        recipes.addShapeless(brick, Registry.stonebrick,  Registry.vine);

        recipes.addShapeless(new ItemStack2(Registry.mossyCobblestone, 1), Registry.cobblestone,  Registry.vine);
        // Makes sixteen iron bars per craft. The arguments are passed directly rather than in an
        // array.
        recipes.addShaped(new ItemStack2(Registry.ironBars, 16), FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), '#', RegistryEntries.ironIngot);
        recipes.addShaped(new ItemStack2(Registry.glassPane, 16), new Object[]
                {
                FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), '#', Registry.glass
                });
        // 'R' is redstone and 'G' is glowstone across three shape rows.
        recipes.addShaped(new ItemStack2(Registry.redstoneLamp, 1), new Object[] {
                FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), FileDownloadThread.e(AltManager.decode("")), 'R', RegistryEntries.redstone, 'G', Registry.glowstone
        });
        // 'G' is glass, 'S' a nether star and 'O' obsidian.
        recipes.addShaped(new ItemStack2(Registry.beacon, 1), new Object[] {
                VersionCheckThread.e(ModelBox.H_3("")), FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), 'G', Registry.glass, 'S', RegistryEntries.netherStar, 'O', Registry.obsidian
        });
        // Turns nether brick items ('N') into the nether brick block.
        recipes.addShaped(new ItemStack2(Registry.netherBrick, 1), FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), 'N', RegistryEntries.netherbrick);
        // Makes two diorite per craft from cobblestone ('C') and quartz ('Q').
        recipes.addShaped(new ItemStack2(Registry.stone, 2, ItemMaterial.DIORITE.getMetadata()), new Object[] {
                FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), 'C', Registry.cobblestone, 'Q', RegistryEntries.quartz
        });
        // Granite comes from a diorite stack plus quartz, and andesite, two per craft, from
        // diorite plus cobblestone. Both take the diorite variant through the ingredient stack's
        // metadata.
        recipes.addShapeless(new ItemStack2(Registry.stone, 1, ItemMaterial.GRANITE.getMetadata()), new ItemStack2(Registry.stone, 1, ItemMaterial.DIORITE.getMetadata()), RegistryEntries.quartz);
        recipes.addShapeless(new ItemStack2(Registry.stone, 2, ItemMaterial.ANDESITE.getMetadata()), new ItemStack2(Registry.stone, 1, ItemMaterial.DIORITE.getMetadata()), Registry.cobblestone);
        // Makes four coarse dirt from plain-variant dirt ('D') and gravel ('G').
        recipes.addShaped(new ItemStack2(Registry.dirt, 4, SkullType.COARSE_DIRT.getMetadata()), new Object[] {
                FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), 'D', new ItemStack2(Registry.dirt, 1, SkullType.DIRT.getMetadata()), 'G', Registry.gravel
        });
        // Each of the three polished stones gives four from the matching raw variant under key
        // 'S'.
        recipes.addShaped(new ItemStack2(Registry.stone, 4, ItemMaterial.DIORITE_SMOOTH.getMetadata()), new Object[] {
                FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), 'S', new ItemStack2(Registry.stone, 1, ItemMaterial.DIORITE.getMetadata())
        });
        recipes.addShaped(new ItemStack2(Registry.stone, 4, ItemMaterial.GRANITE_SMOOTH.getMetadata()), new Object[] {
                FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), 'S', new ItemStack2(Registry.stone, 1, ItemMaterial.GRANITE.getMetadata())
        });
        recipes.addShaped(new ItemStack2(Registry.stone, 4, ItemMaterial.ANDESITE_SMOOTH.getMetadata()), new Object[] {
                FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), 'S', new ItemStack2(Registry.stone, 1, ItemMaterial.ANDESITE.getMetadata())
        });
        // The three prismarine variants share the shard ingredient 'S' and differ by the metadata
        // set on the output stack.
        recipes.addShaped(new ItemStack2(Registry.prismarine, 1, VariantBlock4.defaultMeta), new Object[] {
                FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), 'S', RegistryEntries.prismarineShard
        });
        recipes.addShaped(new ItemStack2(Registry.prismarine, 1, VariantBlock4.secondMeta), new Object[] {
                FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), FileDownloadThread.e(AltManager.decode("")), 'S', RegistryEntries.prismarineShard
        });
        // The third variant also needs black dye, passed as a dye stack whose damage is the BLACK
        // dye value.
        recipes.addShaped(new ItemStack2(Registry.prismarine, 1, VariantBlock4.thirdMeta), new Object[] {
                VersionCheckThread.e(ModelBox.H_3("")), FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), 'S', RegistryEntries.prismarineShard, 'I', new ItemStack2(RegistryEntries.dye, 1, DyeColor.BLACK.getDyeDamage())
        });
        // The output metadata is given as 0 explicitly; 'S' is prismarine shards and 'C'
        // prismarine crystals.
        recipes.addShaped(new ItemStack2(Registry.seaLantern, 1, 0), new Object[] {
                FileDownloadThread.e(AltManager.decode("")), VersionCheckThread.e(ModelBox.H_3("")), FileDownloadThread.e(AltManager.decode("")), 'S', RegistryEntries.prismarineShard, 'C', RegistryEntries.prismarineCrystals
        });
    }

    // XORs characters from the end, alternating between two keys
    public static String decodeText(String text)
    {
        // Uses xor and xor3; xor2 is only a step in building xor3. The last character takes xor.
        int xor = 2 ^ 5;
        xor = xor << 4;
        xor = xor ^ 3 << 1;
        int ylen = text.length();
        char[] tmp = new char[ylen];
        int xor2 = 3 ^ 5;
        xor2 = xor2 << 3;
        int xor3 = 5;
        xor3 = xor3 ^ xor2;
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
                tmp[ylen] = (char) (text.charAt(ylen)^xor3);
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
        // Follows the same alternating walk with its own keys: the last character takes xor and
        // the one before it xor2.
        int xor = 5 << 4;
        xor = xor ^ 5 << 1;
        int ylen = text.length();
        char[] tmp = new char[ylen];
        int xor2 = 1 << 3;
        xor2 = xor2 ^ (3 ^ 5);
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

    /**
     * Returns its argument unchanged.
     */
    public static String unpack(String s) {
        return s;
    }
}
