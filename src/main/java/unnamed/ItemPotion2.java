/*
 * Item that draws and fires arrows. onBlockUpdate starts using the stack for getExpDrop ticks when
 * the player is in creative mode or carries an arrow. onBlockHarvested receives the remaining
 * ticks, turns the time held into arrow power and spawns the arrow. Enchantment levels on the
 * stack add damage, knockback or fire. Creative mode or the INFINITY enchantment spares the
 * player's arrow. It stacks to one and sits in the materials tab.
 */
package unnamed;

public class ItemPotion2 extends Block2
{
    public static final String[] tooltips = new String[] {ConnectionTarget.reverseXorDecode(ItemModelCache.decodeString("")), MouseHelper2.decodeStringA(ResourceLocation2.unscrambleReversed("")), ConnectionTarget.reverseXorDecode(ItemModelCache.decodeString(""))};

    public ItemPotion2()
    {
        this.maxStackSize = 1;
        this.setLightOpacity(384);
        this.setMaterial(CreativeTab.tabMaterials);
    }

    public int getLightLevel()
    {
        return 1;
    }

    public ItemStack2 onBlockUpdate(ItemStack2 par1ItemStack, World par2World, PlayerEntity par3Result)
    {
        // Only creative mode or carrying an arrow lets use begin; INFINITY is checked only on
        // release.
        if (par3Result.abilities.isCreativeMode || par3Result.inventory.hasItem(RegistryEntries.arrow))
        {
            par3Result.setItemInUse(par1ItemStack, this.getExpDrop(par1ItemStack));
        }

        return par1ItemStack;
    }

    public void onBlockHarvested(ItemStack2 stack, World world, PlayerEntity player, int timeLeft)
    {
        boolean flag = player.abilities.isCreativeMode || EnchantmentHelper.getEnchantmentLevel(Enchantment2.INFINITY.id, stack) > 0;

        if (flag || player.inventory.hasItem(RegistryEntries.arrow))
        {
            // Ticks held equal 72000 minus timeLeft, divided by 20 and then curved by (f²+2f)/3.
            // Holding for 20 ticks gives f=1, or (1+2)/3=1. Holding for 10 ticks gives 0.5 and
            // then about 0.417. Holding for 2 ticks gives 0.1 and then 0.07, which is below 0.1,
            // so nothing is fired or consumed.
            float f = (float)(this.getExpDrop(stack) - timeLeft) / 20.0F;
            f = (f * f + f * 2.0F) / 3.0F;

            if ((double)f < 0.1D)
            {
                return;
            }

            // The clamp caps power at 1 for any longer hold, so the speed argument f*2 never
            // exceeds 2.
            if (f > 1.0F)
            {
                f = 1.0F;
            }

            ArrowEntity entityarrow = new ArrowEntity(world, player, f * 2.0F);

            // Only a full-power release, reached by holding for at least 20 ticks, makes the arrow
            // critical.
            if (f == 1.0F)
            {
                entityarrow.setCritical(true);
            }

            int i = EnchantmentHelper.getEnchantmentLevel(Enchantment2.POWER.id, stack);

            if (i > 0)
            {
                // Each Power level adds 0.5 plus a flat 0.5; for example, level 3 adds 2.0 to the
                // base damage.
                entityarrow.setDamage(entityarrow.getDamage() + (double)i * 0.5D + 0.5D);
            }

            int j = EnchantmentHelper.getEnchantmentLevel(Enchantment2.PUNCH.id, stack);

            if (j > 0)
            {
                entityarrow.setKnockbackStrength(j);
            }

            if (EnchantmentHelper.getEnchantmentLevel(Enchantment2.FLAME.id, stack) > 0)
            {
                entityarrow.setFire(100);
            }

            // Each shot costs the stack one point of durability.
            stack.onPlayerUse(1, player);
            // Pitch combines a random term between 1/1.6 and 1/1.2 with half the power, so
            // stronger shots sound higher.
            world.playSoundAtEntity((Entity2)player, MouseHelper2.decodeStringA(ResourceLocation2.unscrambleReversed("")), 1.0F, 1.0F / (itemRand.nextFloat() * 0.4F + 1.2F) + f * 0.5F);

            // When no arrow is consumed, the spawned arrow gets pickupType 2; otherwise one arrow
            // is removed from the inventory.
            if (flag)
            {
                entityarrow.pickupType = 2;
            }
            else
            {
                player.inventory.consumeInventoryItem(RegistryEntries.arrow);
            }

            player.addStat(ObjectRegistry.itemStats[getIdFor(this)]);

            // The sound, stat and arrow consumption run on both sides, but the arrow entity is
            // spawned only where world.isRemote is false.
            if (!world.isRemote)
            {
                world.spawnEntityInWorld(entityarrow);
            }
        }
    }

    /**
     * This is the full use duration that onBlockUpdate starts with and that onBlockHarvested
     * subtracts timeLeft from.
     */
    public int getExpDrop(ItemStack2 par1ItemStack)
    {
        return 72000;
    }

    public EnumAction getMobilityFlag(ItemStack2 par1ItemStack)
    {
        return EnumAction.DRINK;
    }

    public ItemStack2 getStateForPlacement(ItemStack2 par1ItemStack, World par2World, PlayerEntity par3Result)
    {
        return par1ItemStack;
    }
}
