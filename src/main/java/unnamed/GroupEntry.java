/*
 * Holds an item template with a count range and a weight from WeightedEntry. Each of the two
 * populate methods, which have the same body, runs one roll after another: WeightedRandom2.pick
 * chooses an entry by weight, a count is drawn, and copies of the template go into random slots of
 * the container. combineEntries builds a new list, so the base list is left as it was.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Represents a weighted item entry that stacks some amount of items within a random range.
 */
public class GroupEntry extends WeightedEntry {

    /**
     * Template that is only copied, never inserted; the ItemStack2 constructor below stores the
     * given object itself.
     */
    private ItemStack2 stack;
    private int maxCount;
    private int minCount;

    /**
     * Creates a weighted item entry using the block and meta value.
     */
    public GroupEntry(final Block2 block, final int meta, final int min, final int max, final int weight) {
        super(weight);
        // The template always has a stack size of 1; the real count is set on each copy.
        this.stack = new ItemStack2(block, 1, meta);
        this.minCount = min;
        this.maxCount = max;
    }

    /**
     * Joins the given entry list and optional entries into one list.
     */
    public static List combineEntries(final List base, final GroupEntry... extra) {
        final ArrayList list = Lists.newArrayList(base);
        Collections.addAll(list, extra);
        return list;
    }

    /**
     * Fills a slot inventory with weighted random items.
     */
    public static void populateInventory(final Random random, final List entries, final ItemContainer inventory, final int rolls) {
        for (int roll = 0; roll < rolls; ++roll) {
            // Every entry must be a GroupEntry, or the cast fails; a total weight of 0 or less
            // makes pick throw IllegalArgumentException.
            final GroupEntry grp = (GroupEntry) WeightedRandom2.pick(random, entries);
            // Uniform in [min, max]: for min 2 and max 5, nextInt(4) gives 0 to 3, so the count is
            // 2 to 5; max below min makes nextInt throw.
            final int count = grp.minCount + random.nextInt(grp.maxCount - grp.minCount + 1);
            // A count that fits in one stack goes in as one copy; a larger count is split into
            // single items, each in its own random slot.
            if (grp.stack.getMaxStackSize() >= count) {
                final ItemStack2 copy = grp.stack.copy();
                copy.stackSize = count;
                // A container with size2() of 0 makes nextInt throw; different rolls may choose
                // the same slot index.
                inventory.insertAt(random.nextInt(inventory.size2()), copy);
            }
            else {
                for (int j = 0; j < count; ++j) {
                    final ItemStack2 copy2 = grp.stack.copy();
                    copy2.stackSize = 1;
                    inventory.insertAt(random.nextInt(inventory.size2()), copy2);
                }
            }
        }
    }

    /**
     * Fills an item container with weighted random items.
     */
    public static void populateContainer(final Random random, final List entries, final ItemContainer inventory, final int rolls) {
        for (int roll = 0; roll < rolls; ++roll) {
            final GroupEntry grp = (GroupEntry) WeightedRandom2.pick(random, entries);
            final int count = grp.minCount + random.nextInt(grp.maxCount - grp.minCount + 1);
            if (grp.stack.getMaxStackSize() >= count) {
                final ItemStack2 copy = grp.stack.copy();
                copy.stackSize = count;
                inventory.insertAt(random.nextInt(inventory.size2()), copy);
            }
            else {
                for (int j = 0; j < count; ++j) {
                    final ItemStack2 copy2 = grp.stack.copy();
                    copy2.stackSize = 1;
                    inventory.insertAt(random.nextInt(inventory.size2()), copy2);
                }
            }
        }
    }

    public GroupEntry(final ItemStack2 stack, final int min, final int max, final int weight) {
        super(weight);
        this.stack = stack;
        this.minCount = min;
        this.maxCount = max;
    }
}
