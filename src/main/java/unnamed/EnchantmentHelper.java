/*
 * Reads pairs of enchantment id and level from an item's tag list, and turns them into modifiers,
 * lookups, hit effects and random table rolls. Effect methods share four static visitor objects:
 * each method sets or resets the visitor's fields, then visitEquipped walks an array of stacks and
 * visitItem passes each registered enchantment on a stack to visit. Because these visitors are
 * shared static state, calls must not run at once on several threads or nest inside each other.
 * Random enchanting runs from buildEnchantments through getEnchantmentDatas, which tests every
 * registered cost window, to WeightedRandom2 picks that addRandomEnchantment writes onto the
 * stack.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.renderer.ItemModelMesher;

public class EnchantmentHelper
{
    /**
     * Forwards straight to getDamageReductionAmount, so it uses the same shared visitor and the
     * same random roll.
     */
    public static int getEnchantmentModifierDamage(ItemStack2[] stacks, DamageSource source) { return getDamageReductionAmount(stacks, source); }
    /**
     * A single generator serves every damage reduction roll.
     */
    private static final Random RANDOM = new Random();
    /**
     * Visitors are reused rather than made per call; every caller must set their fields before
     * visiting.
     */
    private static final DamageModifierVisitor damageVisitor = new DamageModifierVisitor();
    private static final CreatureModifierVisitor creatureVisitor = new CreatureModifierVisitor();
    private static final UserVisitor userVisitor = new UserVisitor();
    private static final TargetVisitor targetVisitor = new TargetVisitor();

    public static Map getEnchantments(ItemStack2 stack)
    {
        // An insertion-ordered map from id to level, both widened from shorts; a repeated id keeps
        // the last level read.
        Map map = Maps.<Integer, Integer>newLinkedHashMap();
        // Enchanted books keep their enchantments in a separate stored list, so that list is read
        // for them instead of the normal one.
        ListTag enchantmentTag = stack.getItem() == RegistryEntries.ENCHANTED_BOOK ? RegistryEntries.ENCHANTED_BOOK.getStoredEnchantments(stack) : stack.getEnchantmentList();

        if (enchantmentTag != null)
        {
            for (int i = 0; i < enchantmentTag.size(); ++i)
            {
                short short1 = enchantmentTag.getCompound(i).getShort("");
                short short2 = enchantmentTag.getCompound(i).getShort(StatValue.xorDecodeB(KeyDecoder.decode("")));
                map.put((int)short1, (int)short2);
            }
        }

        return map;
    }

    /**
     * Returns the efficiency enchantment modifier on the specified entity. Parameter: entity
     */
    public static int getEfficiencyModifier(EntityLivingBase2 user)
    {
        // Only the held item counts, not the armour.
        return getEnchantmentLevel(Enchantment2.EFFICIENCY.id, user.getDefaultItem());
    }

    /**
     * Returns the highest depth strider level among the entity's equipment.
     */
    public static int getDepthStriderModifier(Entity2 e)
    {
        // The highest level across all equipment, not a sum.
        return getMaxEnchantmentLevel(Enchantment2.DEPTH_STRIDER.id, e.getEquipment());
    }

    /**
     * Returns a randomized damage reduction from the enchantments on the given stacks, capped at 25 before rolling.
     */
    public static int getDamageReductionAmount(ItemStack2[] stacks, DamageSource source)
    {
        // The visitor only adds, so total must be cleared before visiting.
        damageVisitor.total = 0;
        damageVisitor.source = source;
        visitEquipped(damageVisitor, stacks);

        if (damageVisitor.total > 25)
        {
            damageVisitor.total = 25;
        }

        // Gives half the capped total rounded up, plus a random 0 to half rounded down; total 25
        // gives 13 + nextInt(13), so 13 to 25, and total 0 always gives 0. A negative total makes
        // the bound 0 or less and nextInt throws.
        return (damageVisitor.total + 1 >> 1) + RANDOM.nextInt((damageVisitor.total >> 1) + 1);
    }

    /**
     * Returns the first equipped stack that carries the given enchantment.
     */
    public static ItemStack2 getItemWithEnchantment(Enchantment2 enchantment, EntityLivingBase2 entity)
    {
        // Equipment is scanned in array order and the first stack with a positive level wins; null
        // slots are skipped.
        ItemStack2[] aitemstack = entity.getEquipment();

        for (ItemStack2 itemstack : aitemstack)
        {
            if (itemstack != null && getEnchantmentLevel(enchantment.id, itemstack) > 0)
            {
                return itemstack;
            }
        }

        return null;
    }

    /**
     * Applies the target-damaged effects of the user's equipment and, for players, of the held item.
     */
    public static void applyTargetEnchantments(EntityLivingBase2 user, Entity2 target)
    {
        targetVisitor.user = user;
        targetVisitor.target = target;

        // A null user skips both passes, because instanceof is false for null.
        if (user != null)
        {
            visitEquipped(targetVisitor, user.getEquipment());
        }

        // For players the held item is visited again after the equipment pass.
        if (user instanceof PlayerEntity)
        {
            visitItem(targetVisitor, user.getDefaultItem());
        }
    }

    /**
     * Whether the specified player has the aqua affinity enchantment.
     */
    public static boolean hasAquaAffinity(EntityLivingBase2 user)
    {
        return getMaxEnchantmentLevel(Enchantment2.AQUA_AFFINITY.id, user.getEquipment()) > 0;
    }

    public static int getLuckOfSeaModifier(EntityLivingBase2 user)
    {
        return getEnchantmentLevel(Enchantment2.LUCK_OF_THE_SEA.id, user.getDefaultItem());
    }

    public static float getCreatureModifier(ItemStack2 itemStack, CreatureAttribute creatureAttribute) {
        // The shared visitor only accumulates, so it is reset first; only this one stack is
        // visited, not the equipment.
        creatureVisitor.modifier = 0.0F;
        creatureVisitor.creatureType = creatureAttribute;
        visitItem(creatureVisitor, itemStack);
        return creatureVisitor.modifier;
    }

    /**
     * Returns the fire aspect modifier on the specified entity. Parameter: player
     */
    public static int getFireAspectModifier(EntityLivingBase2 user)
    {
        return getEnchantmentLevel(Enchantment2.FIRE_ASPECT.id, user.getDefaultItem());
    }

    /**
     * Rolls the enchantment level offered for the given option index, with the power capped at 15.
     */
    public static int getEnchantmentLevelForRoll(Random random, int numberOfEnchantmentsToGive, int levelForRoll, ItemStack2 stack) {
        Block2 item = stack.getItem();
        // A value of 0 or less from the item's getLightLevel means nothing can be offered, so 0 is
        // returned.
        int i = item.getLightLevel();

        if (i <= 0)
        {
            return 0;
        }
        else
        {
            if (levelForRoll > 15)
            {
                levelForRoll = 15;
            }

            // With p the capped power, j runs from 1 + p/2 to 8 + p/2 + p; p 15 gives 8 to 30. A
            // negative levelForRoll makes nextInt throw.
            int j = random.nextInt(8) + 1 + (levelForRoll >> 1) + random.nextInt(levelForRoll + 1);

            if (numberOfEnchantmentsToGive == 0)
            {
                // Option 0 gets a third of j but never less than 1, so j 8 gives 2.
                return Math.max(j / 3, 1);
            }
            else
            {
                // Option 1 gets two thirds plus one, so j 30 gives 21; any other option gets at
                // least twice the power, so 30 at power 15.
                return numberOfEnchantmentsToGive == 1 ? j * 2 / 3 + 1 : Math.max(j, levelForRoll * 2);
            }
        }
    }


    private static void visitEquipped(EnchantmentVisitor visitor, ItemStack2[] stacks)
    {
        // Null slots are passed on and ignored by visitItem; a null array throws here.
        ItemStack2[] aitemstack = stacks;
        int i = aitemstack.length;

        for (int j = 0; j < i; ++j)
        {
            ItemStack2 itemstack = aitemstack[j];
            visitItem(visitor, itemstack);
        }
    }

    public static int getRespirationModifier(Entity2 e)
    {
        return getMaxEnchantmentLevel(Enchantment2.RESPIRATION.id, e.getEquipment());
    }

    /**
     * Returns the knockback enchantment modifier on the specified entity. Parameter: player
     */
    public static int getKnockbackModifier(EntityLivingBase2 user)
    {
        return getEnchantmentLevel(Enchantment2.KNOCKBACK.id, user.getDefaultItem());
    }

    public static int getEnchantmentLevel(int enchID, ItemStack2 stack)
    {
        // Returns 0 for a null stack, for a stack without a list, or when no entry matches;
        // otherwise the level of the first matching entry.
        if (stack == null)
        {
            return 0;
        }
        else
        {
            ListTag nbttaglist = stack.getEnchantmentList();

            if (nbttaglist == null)
            {
                return 0;
            }
            else
            {
                for (int i = 0; i < nbttaglist.size(); ++i)
                {
                    short short1 = nbttaglist.getCompound(i).getShort("");
                    short short2 = nbttaglist.getCompound(i).getShort(BufferSnapshot.decodeXorE(ItemModelMesher.H("")));

                    if (short1 == enchID)
                    {
                        return short2;
                    }
                }

                return 0;
            }
        }
    }

    /**
     * Ids with no registered enchantment are skipped; levels go to the visitor as stored,
     * including 0 or negative values.
     */
    private static void visitItem(EnchantmentVisitor visitor, ItemStack2 stack) {
        if (stack == null) {
            return;
        }
        ListTag nbttaglist = stack.getEnchantmentList();

        if (nbttaglist == null) {
            return;
        }
        for (int i = 0; i < nbttaglist.size(); ++i) {
            short ench_id = nbttaglist.getCompound(i).getShort("");
            short ench_level = nbttaglist.getCompound(i).getShort(BufferSnapshot.decodeXorE(KeyDecoder.decode("")));

            if (Enchantment2.getById(ench_id) != null) {
                visitor.visit(Enchantment2.getById(ench_id), ench_level);
            }
        }
    }

    public static int getFortuneModifier(EntityLivingBase2 user)
    {
        return getEnchantmentLevel(Enchantment2.FORTUNE.id, user.getDefaultItem());
    }

    public static int getLootingModifier(EntityLivingBase2 user)
    {
        return getEnchantmentLevel(Enchantment2.LOOTING.id, user.getDefaultItem());
    }

    public static boolean hasSilkTouch(EntityLivingBase2 user)
    {
        return getEnchantmentLevel(Enchantment2.SILK_TOUCH.id, user.getDefaultItem()) > 0;
    }

    /**
     * Returns the possible enchantments in an enchantment table.
     */
    public static Map getEnchantmentDatas(int enchantmentLevel, ItemStack2 stack)
    {
        Block2 item = stack.getItem();
        Map map = null;
        // Plain books accept every enchantment, whatever its slot type.
        boolean flag = stack.getItem() == RegistryEntries.BOOK;

        for (Enchantment2 enchantment : Enchantment2.ENCHANTMENTS)
        {
            if (enchantment != null && (enchantment.type.appliesTo(item) || flag))
            {
                // When several levels of one enchantment fit, each later and higher level
                // overwrites the earlier one under the same id. Sharpness at power 25 fits level 2
                // (12..32) and level 3 (23..43), so level 3 is kept.
                for (int i = enchantment.getMinLevel(); i <= enchantment.getMaxLevel(); ++i)
                {
                    if (enchantmentLevel >= enchantment.getMinCost(i) && enchantmentLevel <= enchantment.getMaxCost(i))
                    {
                        if (map == null)
                        {
                            map = Maps.<Integer, EnchantmentData>newHashMap();
                        }

                        map.put(enchantment.id, new EnchantmentData(enchantment, i));
                    }
                }
            }
        }

        // Null, not an empty map, when nothing fits, so callers must check for null.
        return map;
    }

    public static int getLureModifier(EntityLivingBase2 user)
    {
        return getEnchantmentLevel(Enchantment2.LURE.id, user.getDefaultItem());
    }

    public static int getMaxEnchantmentLevel(int enchID, ItemStack2[] stacks)
    {
        // A null array gives 0, and null slots count as 0 through getEnchantmentLevel.
        if (stacks == null)
        {
            return 0;
        }
        else
        {
            int i = 0;
            ItemStack2[] aitemstack = stacks;
            int j = stacks.length;

            for (int k = 0; k < j; ++k)
            {
                ItemStack2 itemstack = aitemstack[k];
                int l = getEnchantmentLevel(enchID, itemstack);

                if (l > i)
                {
                    i = l;
                }
            }

            return i;
        }
    }

    /**
     * Set the enchantments for an ItemStack.  Args: enchantmentMap, itemstack
     */
    public static void setEnchantments(Map enchantmentMap, ItemStack2 stack)
    {
        ListTag nbttaglist = new ListTag();
        // Keys and values must both be Integers, or the casts below throw ClassCastException.
        Iterator iterator = enchantmentMap.keySet().iterator();

        while (true)
        {
            if (!iterator.hasNext())
            {
                // A non-empty list is written to the item tag except on enchanted books, whose
                // entries went to the stored list in the loop; an empty list removes the key if
                // the stack has a tag at all.
                if (nbttaglist.size() > 0)
                {
                    if (stack.getItem() != RegistryEntries.ENCHANTED_BOOK)
                    {
                        stack.setTagValue(BufferSnapshot.decodeXorE(KeyDecoder.decode("")), nbttaglist);
                    }
                }
                else if (stack.hasTagCompound())
                {
                    stack.getTagCompound().remove(StatValue.xorDecodeB(ItemModelMesher.H("")));
                }

                break;
            }

            int i = ((Integer)iterator.next()).intValue();
            Enchantment2 enchantment = Enchantment2.getById(i);

            // Ids with no registered enchantment are left out of the written list.
            if (enchantment != null)
            {
                CompoundTag nbttagcompound = new CompoundTag();
                nbttagcompound.putShort("", (short)i);
                String s = ItemModelMesher.H("");
                // The level is narrowed to a short, so values past 32767 wrap.
                nbttagcompound.putShort(StatValue.xorDecodeB(s), (short)((Integer)enchantmentMap.get(Integer.valueOf(i))).intValue());
                nbttaglist.add(nbttagcompound);

                if (stack.getItem() == RegistryEntries.ENCHANTED_BOOK)
                {
                    RegistryEntries.ENCHANTED_BOOK.addStoredEnchantment(stack, new EnchantmentData(enchantment, ((Integer)enchantmentMap.get(Integer.valueOf(i))).intValue()));
                }
            }
        }
    }

    public static void applyUserEnchantments(EntityLivingBase2 user, Entity2 target)
    {
        userVisitor.target = target;
        userVisitor.user = user;

        // A null user skips the equipment pass.
        if (user != null)
        {
            visitEquipped(userVisitor, user.getEquipment());
        }

        // Unlike applyTargetEnchantments, this tests the target rather than the user for being a
        // player before it visits the user's held item.
        if (target instanceof PlayerEntity)
        {
            visitItem(userVisitor, user.getDefaultItem());
        }
    }

    /**
     * Adds a random set of enchantments to the stack; a book becomes an enchanted book.
     */
    public static ItemStack2 addRandomEnchantment(Random rand, ItemStack2 itemStackIn, int numberOfEnchantmentsToGive) {


        // Rolling comes before the book swap, because getEnchantmentDatas only opens every
        // enchantment while the item is still the plain book.
        List list = buildEnchantments(rand, itemStackIn, numberOfEnchantmentsToGive);
        boolean flag = itemStackIn.getItem() == RegistryEntries.BOOK;

        // The book becomes an enchanted book even when the roll returns null.
        if (flag)
        {
            itemStackIn.setItem(RegistryEntries.ENCHANTED_BOOK);
        }

        if (list != null)
        {
            Iterator iterator = list.iterator();

            while (iterator.hasNext())
            {
                EnchantmentData data = (EnchantmentData)iterator.next();

                if (flag)
                {
                    RegistryEntries.ENCHANTED_BOOK.addStoredEnchantment(itemStackIn, data);
                }
                else
                {
                    itemStackIn.addEnchantment(data.enchantment, data.level);
                }
            }
        }

        return itemStackIn;
    }

    /**
     * Create a list of random EnchantmentData (enchantments) that can be added together to the ItemStack, the 3rd
     * parameter is the total enchantability level.
     */
    public static List buildEnchantments(Random random, ItemStack2 itemStackIn, int enchantmenLevel) {
        Block2 item = itemStackIn.getItem();
        int i = item.getLightLevel();

        // A value of 0 or less from getLightLevel means the item cannot be enchanted, so null is
        // returned.
        if (i <= 0)
        {
            return null;
        }
        else
        {
            i = i / 2;
            // Halved value i, then 1 plus two rolls of 0..i/4; getLightLevel 10 gives i 5 and a
            // result of 1 to 5.
            i = 1 + random.nextInt((i >> 1) + 1) + random.nextInt((i >> 1) + 1);
            int j = i + enchantmenLevel;
            // f spreads the power by up to 15 percent either way; with i 3, power 30 and f 1.0, j
            // is 33 and k is (int)33.5 = 33.
            float f = 1.0F + (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F;
            int k = (int)((float)j * f + 0.5F);

            if (k < 1)
            {
                k = 1;
            }

            List list = null;
            // Power k chooses which enchantments and levels fit their cost windows.
            Map map = getEnchantmentDatas(k, itemStackIn);

            // If nothing fits, null is returned, not an empty list.
            if (map != null && !map.isEmpty())
            {
                EnchantmentData enchantmentdata = (EnchantmentData)WeightedRandom2.pick(random, map.values());

                if (enchantmentdata != null)
                {
                    list = Lists.<EnchantmentData>newArrayList();
                    list.add(enchantmentdata);

                    // Each extra pick happens with chance (k + 1) / 50 and k halves every round,
                    // so k 33 gives 34/50, then 17/50, then 9/50, and so on down to 1/50.
                    while (random.nextInt(50) <= k)
                    {
                        // drop every candidate that clashes with an enchantment already chosen
                        Iterator iterator = map.keySet().iterator();

                        while (iterator.hasNext())
                        {
                            Integer integer = (Integer)iterator.next();
                            boolean compatible = true;

                            for (Object chosen : list)
                            {
                                // The chosen enchantment is asked, not the candidate; under the
                                // base rule and DamageEnchantment's rule a chosen enchantment
                                // rejects itself, so its id is removed and cannot be picked twice.
                                if (!((EnchantmentData)chosen).enchantment.isCompatible(Enchantment2.getById(integer.intValue())))
                                {
                                    compatible = false;
                                    break;
                                }
                            }

                            if (!compatible)
                            {
                                iterator.remove();
                            }
                        }

                        // Once every candidate is gone the loop keeps rolling but adds nothing.
                        if (!map.isEmpty())
                        {
                            list.add((EnchantmentData)WeightedRandom2.pick(random, map.values()));
                        }

                        k >>= 1;
                    }
                }
            }

            return list;
        }
    }
}
