package unnamed;

final class CreativeTabBuildingBlocks extends CreativeTab
{
    CreativeTabBuildingBlocks(int par1, String par2Str) { super(par1, par2Str); }

    /**
     * the item for the tab to display
     */
    public Block2 getIconItem()
    {
        return Block2.getBlock(Registry.buildingBlocksTabIcon);
    }
}
