/*
 * Single-stack drinkable item. Using it starts a use of length 32 with the drink action.
 * getStateForPlacement consumes one (except in creative mode), runs the player's food handling on
 * the server and records a stat.
 */
package unnamed;

public class FoodItem extends Block2
{
    @Override
    public EnumAction getMobilityFlag(ItemStack2 item)
    {
        return EnumAction.DRINK;
    }

    @Override
    public ItemStack2 onBlockUpdate(ItemStack2 item, World worldIn, PlayerEntity playerIn)
    {
            playerIn.setItemInUse(item, this.getExpDrop(item));
        return item;
    }

    public FoodItem()
    {
        this.setMaxStackSize(1);
        setMaterial(CreativeTab.tabSearch);
    }

    @Override
    public int getExpDrop(ItemStack2 parEntityPlayer)
    {
        return 32;
    }

    @Override
    public ItemStack2 getStateForPlacement(ItemStack2 stack, World world, PlayerEntity player)
    {
        if (!player.abilities.isCreativeMode)
        {
            --stack.stackSize;
        }

        if (!world.isRemote)
        {
            player.onFoodEaten();
        }

        player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);
        // Once the stack is used up, an empty bucket takes its place.
        return stack.stackSize <= 0 ? new ItemStack2(RegistryEntries.bucket) : stack;
    }
}
