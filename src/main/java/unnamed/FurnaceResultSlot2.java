/*
 * An output slot fed from a CraftingGrid; players can take from it but not place into it. Amounts
 * taken build up in pendingExperience, which onTake passes to the stack when positive and then
 * clears. onTake then checks the stack's item against a fixed set of items and item types and
 * awards each matching AchievementList stat. After a take, onSlotUpdate removes one item from each
 * occupied grid slot and puts back any leftovers that RecipeRegistry reports.
 */
package unnamed;

public class FurnaceResultSlot2 extends ItemSlot
{
    private int pendingExperience;
    private final PlayerEntity player;
    private final CraftingGrid inputInventory;

    @Override
    protected void onCrafting(ItemStack2 stack, int amount)
    {
        this.pendingExperience += amount;
        this.onTake(stack);
    }

    @Override
    public boolean isItemValid(ItemStack2 stack)
    {
        return false;
    }

    @Override
    public void onSlotUpdate(PlayerEntity player, ItemStack2 stack)
    {
        this.onTake(stack);
        // Leftovers are computed from the grid before anything is removed from it.
        ItemStack2[] remaining = RecipeRegistry.getInstance().getRemainingItems(this.inputInventory, player.world);

        for (int index = 0; index < remaining.length; ++index)
        {
            ItemStack2 current = this.inputInventory.getItem(index);
            ItemStack2 leftover = remaining[index];

            if (current != null)
            {
                // Exactly one item is taken from each occupied slot, regardless of how many the
                // recipe used.
                this.inputInventory.takeItem(index, 1);
            }

            if (leftover != null)
            {
                // A leftover fills its grid slot only if that slot became empty. Otherwise it goes
                // to the player's inventory, and if addItemStack fails it is dropped at the
                // player.
                if (this.inputInventory.getItem(index) == null)
                {
                    this.inputInventory.insertAt(index, leftover);
                }
                else if (!this.player.inventory.addItemStack(leftover))
                {
                    this.player.dropItem(leftover, false);
                }
            }
        }
    }

    @Override
    protected void onTake(ItemStack2 stack)
    {
        // The experience call is skipped when nothing was counted since the last reset.
        if (this.pendingExperience > 0)
        {
            stack.onItemStartUsing(this.player.world, this.player, this.pendingExperience);
        }

        this.pendingExperience = 0;

        if (stack.getItem() == Block2.getBlock(Registry.achievementAt4_Neg1Block))
        {
            this.player.addStat(AchievementList.achievementAt4_Neg1);
        }

        if (stack.getItem() instanceof PickaxeItem)
        {
            this.player.addStat(AchievementList.achievementAt4_2);
        }

        if (stack.getItem() == Block2.getBlock(Registry.achievementAt3_4Block))
        {
            this.player.addStat(AchievementList.achievementAt3_4);
        }

        if (stack.getItem() instanceof ItemHoe2)
        {
            this.player.addStat(AchievementList.achievementAt2_Neg3);
        }

        if (stack.getItem() == RegistryEntries.achievementAtNeg1_Neg3Item)
        {
            this.player.addStat(AchievementList.achievementAtNeg1_Neg3);
        }

        if (stack.getItem() == RegistryEntries.achievementAt0_Neg5Item)
        {
            this.player.addStat(AchievementList.achievementAt0_Neg5);
        }

        // Adds a second stat, on top of the PickaxeItem stat above, for any pickaxe whose material
        // is not ArmorMaterial.baseMaterial.
        if (stack.getItem() instanceof PickaxeItem && ((PickaxeItem)stack.getItem()).getToolMaterial() != ArmorMaterial.baseMaterial)
        {
            this.player.addStat(AchievementList.achievementAt6_2);
        }

        if (stack.getItem() instanceof WeaponItem)
        {
            this.player.addStat(AchievementList.achievementAt6_Neg1);
        }

        if (stack.getItem() == Block2.getBlock(Registry.achievementAtNeg4_4Block))
        {
            this.player.addStat(AchievementList.achievementAtNeg4_4);
        }

        if (stack.getItem() == Block2.getBlock(Registry.achievementAtNeg3_6Block))
        {
            this.player.addStat(AchievementList.achievementAtNeg3_6);
        }

        // Requires item damage 1, so other damage values of the same item earn no stat.
        if (stack.getItem() == RegistryEntries.achievementAt6_4Item && stack.getItemDamage() == 1)
        {
            this.player.addStat(AchievementList.achievementAt6_4);
        }
    }

    public FurnaceResultSlot2(PlayerEntity player, CraftingGrid inputInventory, ItemContainer inventory, int slotIndex, int xPosition, int yPosition)
    {
        super(inventory, slotIndex, xPosition, yPosition);
        this.player = player;
        this.inputInventory = inputInventory;
    }

    @Override
    public ItemStack2 takeStack(int count)
    {
        if (this.hasStack())
        {
            // Counts only what can actually leave the slot: asking for 10 from a stack of 4 adds
            // 4.
            this.pendingExperience += Math.min(count, this.getStack().stackSize);
        }

        return super.takeStack(count);
    }
}
