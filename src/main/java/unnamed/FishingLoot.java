/*
 * Weighted entry holding a template stack; generateLoot hands out a copy that it may damage and
 * enchant according to the flags set by the chaining setters.
 */
package unnamed;

import java.util.Random;

public class FishingLoot extends WeightedEntry {
    private final ItemStack2 stack;
    private float damageFactor;
    private boolean enchanted;

    public ItemStack2 generateLoot(Random rand) {
        // The template is copied so each catch is a separate stack and the shared table entry
        // stays unchanged.
        ItemStack2 itemstack = stack.copy();

        if (damageFactor > 0.0F) {
            // i is the damage cap, and j is max damage minus a random amount below i, clamped to
            // [1, i]. With max damage 100 and factor 0.9, i is 90 and j falls between 11 and 100
            // before the cap lowers it to 90. With factor 0.25, j always comes out as exactly i.
            int i = (int) (damageFactor * stack.getMaxDamage());
            int j = itemstack.getMaxDamage() - rand.nextInt(rand.nextInt(i) + 1);

            if (j > i) {
                j = i;
            }

            if (j < 1) {
                j = 1;
            }

            itemstack.setItemDamage(j);
        }

        if (this.enchanted) {
            // Enchants the copy, passing level 30 to the helper.
            EnchantmentHelper.addRandomEnchantment(rand, itemstack, 30);
        }

        return itemstack;
    }

    public FishingLoot(ItemStack2 itemStack, int weight) {
        super(weight);
        stack = itemStack;
    }

    /**
     * Returns this so the loot tables can chain setters in their declarations.
     */
    public FishingLoot setDamageFactor(float factor) {
        damageFactor = factor;
        return this;
    }

    public FishingLoot setEnchanted() {
        enchanted = true;
        return this;
    }
}
