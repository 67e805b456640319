/*
 * Potion item whose behaviour comes from the stack's damage value, read as flag bits, or from an
 * effect list stored in its tag. getEffects reads the tag list when present; otherwise it asks
 * EnchantmentColorUtil for the list matching the damage and memoizes it in listCache. The name,
 * tooltip, harvest check and drinking all use these lists. A damage value with bit 16384 set makes
 * onBlockUpdate throw the potion at once. Other values start a use of length 32, and
 * getStateForPlacement applies the effects and hands back a glass bottle. The static variantMap is
 * filled once and feeds the creative listing.
 */
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.optifine.BlockModelUtils;

public class PotionItem extends Block2
{
    /**
     * Per-instance memo from damage value to effect list; a stored null reads back the same as a
     * miss, so it is recomputed on each request.
     */
    private Map listCache;
    /**
     * Shared by all instances and insertion-ordered, keyed by effect list: damage values that
     * yield equal lists collapse to one entry, the later value replacing the earlier one while
     * keeping the first position.
     */
    private static final Map variantMap;

    @Override
    public void getSubBlocks(Block2 entry, CreativeTab tab, List subItems)
    {
        super.getSubBlocks(entry, tab, subItems);

        // Built on the first call only: 16 indexes × 2 flag bits × 3 variants = 96 candidate
        // values are probed, and only those with non-empty effect lists are kept.
        if (variantMap.isEmpty())
        {
            for (int index = 0; index <= 15; ++index)
            {
                for (int color = 0; color <= 1; ++color)
                {
                    int state = index;

                    // Colour 0 sets bit 8192 and colour 1 sets bit 16384, the bit hasSpecialFlag
                    // tests, so every index is tried in both forms.
                    if (color == 0)
                    {
                        state = index | 8192;
                    }
                    else
                    {
                        state = index | 16384;
                    }

                    for (int variant = 0; variant <= 2; ++variant)
                    {
                        int damage = state;

                        // Variants add nothing, bit 32 or bit 64; e.g. index 5, colour 1, variant
                        // 2 gives 5 | 16384 | 64 = 16453.
                        if (variant == 0)
                        {
                            damage = state;
                        }
                        else if (variant == 1)
                        {
                            damage = state | 32;
                        }
                        else if (variant == 2)
                        {
                            damage = state | 64;
                        }

                        List effects = EnchantmentColorUtil.getEnchantmentList(damage, false);

                        if (effects != null && !effects.isEmpty())
                        {
                            variantMap.put(effects, damage);
                        }
                    }
                }
            }
        }

        // Adds one stack per distinct effect list, in first-insertion order, after whatever the
        // parent listing already added.
        Iterator iterator = variantMap.values().iterator();

        while (iterator.hasNext())
        {
            int damageValue = (Integer) iterator.next();
            subItems.add(new ItemStack2(entry, 1, damageValue));
        }
    }

    @Override
    public int getRenderColor(ItemStack2 stack, int renderPass)
    {
        // Passes above 0 get 16777215 (0xFFFFFF); only pass 0 takes the colour for the damage
        // flags.
        if (renderPass > 0)
        {
            return 16777215;
        }
        else
        {
            int colorForFlags = this.getColorForFlags(stack.getItemDamage());
            return colorForFlags;
        }
    }

    @Override
    public String getLocalizedName(ItemStack2 stack)
    {
        String name;


        // Damage 0 gets a fixed translated name with no effect lookup.
        if (stack.getItemDamage() == 0)
        {
            name = BlockModelUtils.e(PackingNode.unscramble(""));
            return Translations.translate(name).trim();
        }
        else
        {
            name = "";

            // Stacks with bit 16384 get an extra translated prefix ahead of the effect part.
            if (hasSpecialFlag(stack.getItemDamage()))
            {
                name = Translations.translate(RailConnector.unscrambleEven(ResourcePackEntry
                        .xorTextB(""))).trim() + BlockModelUtils.e(PackingNode.unscramble(""));
            }

            // Effects are looked up through RegistryEntries.potion, not through this instance.
            List effects = RegistryEntries.potion.getEffects(stack);

            if (effects != null && !effects.isEmpty())
            {
                // Only the first effect names the potion: its name plus a suffix is translated.
                String effectName = ((PotionEffectState)effects.get(0)).getName();

                effectName += RailConnector.unscrambleEven(ResourcePackEntry.xorTextB(""));

                return name + Translations.translate(effectName).trim();
            }
            else
            {
                // With no effects, the name is the translated level name for the damage value
                // followed by the parent's localized name.
                name = EnchantmentColorUtil.getLevelName(stack.getItemDamage());
                return Translations.translate(name).trim() + BlockModelUtils.e(PackingNode.unscramble(""))
                        + super.getLocalizedName(stack);
            }
        }
    }

    @Override
    public boolean canHarvestWith(ItemStack2 stack)
    {
        // True whenever the stack carries at least one effect, from either the tag or the damage
        // value.
        List effects = getEffects(stack);
        return effects != null && !effects.isEmpty();
    }

    public PotionItem()
    {
        listCache = Maps.newHashMap();
        setMaxStackSize(1);
        setTranslucent(true);
        setLightOpacity(0);
        setMaterial(CreativeTab.tabMisc);
    }

    public List getEffects(ItemStack2 stack)
    {
        // Tag data takes priority: when the tag holds the list key with type 9, each entry of type
        // 10 is read and null results are skipped. This list is rebuilt on every call and never
        // cached.
        if (stack.hasTagCompound()
                && stack.getTagCompound().hasKey(RailConnector.unscrambleEven(ResourcePackEntry.xorTextB("")), 9))
        {
            List effects = Lists.newArrayList();
            ListTag tagList = stack.getTagCompound().getTagList(BlockModelUtils.e(PackingNode.unscramble("")), 10);

            for (int index = 0; index < tagList.size(); ++index)
            {
                PotionEffectState effect = PotionEffectState.readFromNBT(tagList.getCompound(index));

                if (effect != null)
                {
                    effects.add(effect);
                }
            }

            return effects;
        }
        else
        {
            // Otherwise falls back to the damage-keyed cache, the same path as getEffectsForFlags.
            List effects = (List)this.listCache.get(stack.getItemDamage());

            if (effects == null)
            {
                effects = EnchantmentColorUtil.getEnchantmentList(stack.getItemDamage(), false);
                this.listCache.put(stack.getItemDamage(), effects);
            }

            return effects;
        }
    }

    @Override
    public void addInformation(ItemStack2 stack, PlayerEntity playerIn, List tooltip, boolean advanced)
    {
        // Damage 0 stacks get no tooltip lines from this method.
        if (stack.getItemDamage() != 0)
        {
            List effects = RegistryEntries.potion.getEffects(stack);
            Multimap attributeModifiers = HashMultimap.create();
            Iterator iterator;

            if (effects != null && !effects.isEmpty())
            {
                iterator = effects.iterator();

                while (iterator.hasNext())
                {
                    PotionEffectState effect = (PotionEffectState)iterator.next();
                    String line = Translations.translate(effect.getName()).trim();

                    Potion2 potion = Potion2.potionTypes[effect.getPotionId()];
                    // Each attribute modifier of the effect's potion is re-created with its amount
                    // scaled by the amplifier and collected under the attribute's name, to be
                    // listed after all effect lines.
                    Map modifierMap = potion.getAttributeModifierMap();

                    if (modifierMap != null && modifierMap.size() > 0)
                    {
                        Iterator modifierIterator = modifierMap.entrySet().iterator();

                        while (modifierIterator.hasNext())
                        {
                            Map.Entry modifierEntry = (Map.Entry)modifierIterator.next();
                            AttributeModifier2 modifier = (AttributeModifier2)modifierEntry.getValue();
                            AttributeModifier2 scaledModifier = new AttributeModifier2(modifier.getName(), potion
                                    .getAttributeModifierAmount(effect.getAmplifier(), modifier), modifier.getOperation());
                            attributeModifiers.put(((Attribute)modifierEntry.getKey()).getName(), scaledModifier);
                        }
                    }

                    // Amplifier 0 adds nothing; a higher one appends a translated level key built
                    // from the amplifier number.
                    if (effect.getAmplifier() > 0)
                    {
                        line += RailConnector.unscrambleEven(ResourcePackEntry.xorTextB(""))
                                + Translations.translate(
                                BlockModelUtils.e(PackingNode.unscramble("")) + effect.getAmplifier()).trim();
                    }

                    // Duration text is appended only when the duration is above 20.
                    if (effect.getDuration() > 20)
                    {
                        line = line + RailConnector.unscrambleEven(ResourcePackEntry.xorTextB(""))
                                + Potion2.getPotionLocalizedName(effect)
                                + BlockModelUtils.e(PackingNode.unscramble(""));
                    }

                    // The line's prefix depends on whether the potion type reports a bad effect.
                    if (potion.isBadEffect())
                    {
                        tooltip.add(ScoreComparison.BAD + line);
                    }
                    else
                    {
                        tooltip.add(ScoreComparison.GOOD + line);
                    }
                }
            }
            else
            {
                // Without effects the tooltip gets a single line with the good prefix.
                String noEffects = Translations.translate(RailConnector.unscrambleEven(ResourcePackEntry
                        .xorTextB(""))).trim();
                tooltip.add(ScoreComparison.GOOD + noEffects);
            }

            if (!attributeModifiers.isEmpty())
            {
                // A blank line separates the effect lines from the modifier header.
                tooltip.add("");
                tooltip.add(ScoreComparison.HEADER
                        + Translations.translate(BlockModelUtils.e(PackingNode.unscramble(""))));

                iterator = attributeModifiers.entries().iterator();

                while (iterator.hasNext())
                {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    AttributeModifier2 modifier = (AttributeModifier2)entry.getValue();
                    AttributeModifier2 displayedModifier = modifier;
                    double amount = modifier.getAmount();
                    double displayAmount;

                    // Operations 1 and 2 are shown as the amount times 100, others as the raw
                    // amount; e.g. operation 1 with amount 0.25 displays 25.
                    if (modifier.getOperation() != 1 && displayedModifier.getOperation() != 2)
                    {
                        displayAmount = displayedModifier.getAmount();
                    }
                    else
                    {
                        displayAmount = displayedModifier.getAmount() * 100.0D;
                    }

                    // The sign comes from the raw amount: negatives are shown as positive numbers
                    // with the bad prefix, and zero amounts are not listed. The format key is a
                    // fixed prefix plus the operation number.
                    if (amount > 0.0D)
                    {
                        tooltip.add(ScoreComparison.MODIFIER_GOOD
                                + Translations.format(RailConnector
                                                .unscrambleEven(ResourcePackEntry.xorTextB(""))
                                                + displayedModifier.getOperation(),
                                        new Object[] {ItemStack2.DECIMAL_FORMAT.format(displayAmount),
                                                Translations.translate(
                                                        BlockModelUtils.e(PackingNode.unscramble(""))
                                                                + (String) entry.getKey()) }));
                    }
                    else if (amount < 0.0D)
                    {
                        tooltip.add(ScoreComparison.BAD + Translations
                                .format(RailConnector.unscrambleEven(ResourcePackEntry.xorTextB(""))
                                                + displayedModifier.getOperation(),
                                        new Object[] {ItemStack2.DECIMAL_FORMAT.format(displayAmount * -1.0D),
                                                Translations.translate(
                                                        BlockModelUtils.e(PackingNode.unscramble(""))
                                                                + (String) entry.getKey()) }));
                    }
                }
            }
        }
    }

    @Override
    public EnumAction getMobilityFlag(ItemStack2 stack)
    {
        return EnumAction.DRINK;
    }

    @Override
    public int getExpDrop(ItemStack2 stack)
    {
        // Fixed use length that onBlockUpdate passes to setItemInUse.
        return 32;
    }

    public List getEffectsForFlags(int flags)
    {
        // The same memo as the fallback in getEffects, keyed by the raw flags.
        List effects = (List)this.listCache.get(flags);

        if (effects == null)
        {
            effects = EnchantmentColorUtil.getEnchantmentList(flags, false);
            this.listCache.put(flags, effects);
        }

        return effects;
    }

    public boolean hasEffectsForFlags(int flags)
    {
        List effects = this.getEffectsForFlags(flags);

        if (effects != null && !effects.isEmpty())
        {
            Iterator iterator = effects.iterator();
            PotionEffectState effect;

            // Scans until it reaches an effect whose potion type reports isReady, returning true
            // there and false if the list runs out first.
            do
            {
                if (!iterator.hasNext())
                {
                    return false;
                }

                effect = (PotionEffectState)iterator.next();
            }
            while (!Potion2.potionTypes[effect.getPotionId()].isReady());

            return true;
        }
        else
        {
            return false;
        }
    }

    public static boolean hasSpecialFlag(int flags)
    {
        // Bit 16384, the bit the second colour branch in getSubBlocks sets; e.g. 16453 has it and
        // 8197 does not.
        return (flags & 16384) != 0;
    }

    @Override
    public ItemStack2 getStateForPlacement(ItemStack2 stack, World worldIn, PlayerEntity player)
    {
        // The stack shrinks only when the player's needsNewTarget ability is false; the same flag
        // gates the bottle handling below.
        if (!player.abilities.needsNewTarget)
        {
            --stack.stackSize;
        }

        if (!worldIn.isRemote)
        {
            // Effects are applied only where isRemote is false, each as a new PotionEffectState
            // built from the listed one.
            List effects = this.getEffects(stack);

            if (effects != null)
            {
                Iterator iterator = effects.iterator();

                while (iterator.hasNext())
                {
                    PotionEffectState effect = (PotionEffectState)iterator.next();
                    player.addPotionEffect(new PotionEffectState(effect));
                }
            }
        }

        player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);

        if (!player.abilities.needsNewTarget)
        {
            // An emptied stack is replaced by a glass bottle; otherwise a bottle is added to the
            // inventory and the reduced stack is returned.
            if (stack.stackSize <= 0)
            {
                return new ItemStack2(RegistryEntries.glassBottle);
            }

            player.inventory.addItemStackToInventory(new ItemStack2(RegistryEntries.glassBottle));
        }

        return stack;
    }

    public int getColorForFlags(int flags)
    {
        return EnchantmentColorUtil.getColorCached(flags, false);
    }

    @Override
    public ItemStack2 onBlockUpdate(ItemStack2 stack, World worldIn, PlayerEntity player)
    {
        // Potions with bit 16384 are thrown at once: the stack shrinks, a sound plays with pitch
        // 0.4 / (r*0.4 + 0.8), which lies between about 0.33 and 0.5, and the projectile spawns
        // only where isRemote is false.
        if (hasSpecialFlag(stack.getItemDamage()))
        {
            if (!player.abilities.needsNewTarget)
            {
                --stack.stackSize;
            }

            worldIn.playSound((Entity2) player, RailConnector.unscrambleEven(ResourcePackEntry.xorTextB("")), 0.5F,
                    0.4F / (random.nextFloat() * 0.4F + 0.8F));

            if (!worldIn.isRemote)
            {
                worldIn.spawnEntityInWorld(new ThrownPotion(worldIn, player, stack));
            }

            player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);

            return stack;
        }
        else
        {
            // Other potions start a use of length getExpDrop (32), and the stack is returned
            // unchanged.
            player.setItemInUse(stack, this.getExpDrop(stack));
            return stack;
        }
    }

    static
    {
        variantMap = Maps.newLinkedHashMap();
    }
}
