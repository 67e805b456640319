/*
 * Recolours one leather piece by blending colours from a crafting grid. matches accepts exactly
 * one leather ColoredItem plus at least one dye stack and nothing else. getCraftingResult repeats
 * that scan, sums each colour's channels and writes the blend onto a one-item copy of the leather.
 * getRemainingItems returns parent items for slots whose item has a parent.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class DyeingRecipe implements CraftingRecipe {

    @Override
    public ItemStack2 getRecipeOutput() {
        return null;
    }

    @Override
    public int getRecipeSize() {
        return 10;
    }

    @Override
    public boolean matches(CraftingGrid grid, World world) {
        ItemStack2 leather = null;
        List dyes = Lists.newArrayList();

        for(int i = 0; i < grid.size2(); ++i) {
            ItemStack2 stack = grid.getItem(i);
            if (stack != null) {
                if (stack.getItem() instanceof ColoredItem) {
                    ColoredItem ma = (ColoredItem)stack.getItem();
                    // A coloured item of another material, or a second leather piece, rejects the
                    // whole grid.
                    if (ma.getMaterial2() != ArmorType.LEATHER) {
                        return false;
                    }

                    if (leather != null) {
                        return false;
                    }

                    leather = stack;
                } else {
                    // Any other occupied slot must hold the dye item; empty slots are skipped.
                    if (stack.getItem() != RegistryEntries.dye) {
                        return false;
                    }

                    dyes.add(stack);
                }
            }
        }

        return leather != null && !dyes.isEmpty();
    }

    @Override
    public ItemStack2 getCraftingResult(CraftingGrid grid) {
        ItemStack2 leather = null;
        int[] array = new int[3];
        int maxComponent = 0;
        int i = 0;
        ColoredItem ma = null;

        for(int i1 = 0; i1 < grid.size2(); ++i1) {
            ItemStack2 stack = grid.getItem(i1);
            if (stack != null) {
                if (stack.getItem() instanceof ColoredItem) {
                    ma = (ColoredItem)stack.getItem();
                    if (ma.getMaterial2() != ArmorType.LEATHER) {
                        return null;
                    }

                    if (leather != null) {
                        return null;
                    }

                    // The copy leaves the grid stack untouched, and setting the size to one makes
                    // a stacked input still yield a single result.
                    leather = stack.copy();
                    leather.stackSize = 1;
                    // An existing colour joins the average as one more entry, so re-dyeing blends
                    // with the old colour instead of replacing it.
                    if (ma.hasColor(stack)) {
                        int j = ma.getColor(leather);
                        float red1 = (float)(j >> 16 & 255) / 255.0F;
                        float green1 = (float)(j >> 8 & 255) / 255.0F;
                        float blue1 = (float)(j & 255) / 255.0F;
                        maxComponent = (int)((float)maxComponent + Math.max(red1, Math.max(green1, blue1)) * 255.0F);
                        array[0] = (int)((float)array[0] + red1 * 255.0F);
                        array[1] = (int)((float)array[1] + green1 * 255.0F);
                        array[2] = (int)((float)array[2] + blue1 * 255.0F);
                        ++i;
                    }
                } else {
                    if (stack.getItem() != RegistryEntries.dye) {
                        return null;
                    }

                    // Each dye stack counts once regardless of its size; its colour is chosen by
                    // the damage value and scaled from 0..1 to 0..255.
                    float[] ia = ColoredSheep.getColorComponents(DyeColor.fromMetadata(stack.getItemDamage()));
                    int j = (int)(ia[0] * 255.0F);
                    int k = (int)(ia[1] * 255.0F);
                    int l = (int)(ia[2] * 255.0F);
                    maxComponent += Math.max(j, Math.max(k, l));
                    array[0] += j;
                    array[1] += k;
                    array[2] += l;
                    ++i;
                }
            }
        }

        if (ma == null) {
            return null;
        } else {
            // i counts the averaged colours, and maxComponent holds the sum of each colour's
            // brightest channel.
            int i1 = array[0] / i;
            int i2 = array[1] / i;
            int i3 = array[2] / i;
            float f3 = (float)maxComponent / (float)i;
            float max2 = (float)Math.max(i1, Math.max(i2, i3));
            // Channels are rescaled so the largest equals the mean brightest channel: red
            // (255,0,0) plus blue (0,0,255) averages to (127,0,127) with mean 255, giving
            // (255,0,255).
            i1 = (int)((float)i1 * f3 / max2);
            i2 = (int)((float)i2 * f3 / max2);
            i3 = (int)((float)i3 * f3 / max2);
            // Packs red, green and blue as 0xRRGGBB.
            i1 = (i1 << 8) + i2;
            i1 = (i1 << 8) + i3;
            ma.setColor(leather, i1);
            return leather;
        }
    }

    @Override
    public ItemStack2[] getRemainingItems(CraftingGrid grid) {
        ItemStack2[] remaining = new ItemStack2[grid.size2()];

        for(int i = 0; i < remaining.length; ++i) {
            ItemStack2 stack = grid.getItem(i);
            // Only slots whose item has a parent get an entry, a new one-item stack of that
            // parent; the rest stay null.
            if (stack != null && stack.getItem().hasParent()) {
                remaining[i] = new ItemStack2(stack.getItem().getParent());
            }
        }

        return remaining;
    }
}
