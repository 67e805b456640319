/*
 * A block on the desertHills material whose activation, on the server only, opens a
 * CraftingTableInteraction menu for the clicked position; the client side just reports the click
 * as handled.
 */
package unnamed;

public class BlockCraftingTable extends Block3
{
    protected BlockCraftingTable()
    {
        super(Material2.desertHills);
        this.setCreativeTab(CreativeTab.tabCombat);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ)
    {
        if (world.isRemote)
        {
            return true;
        }
        else
        {
            player.openMenu(new CraftingTableInteraction(world, pos));
            return true;
        }
    }
}
