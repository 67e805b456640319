package unnamed;

final class CreativeTabBrewing extends CreativeTab
{
    CreativeTabBrewing(int par1, String par2Str) { super(par1, par2Str); }

    /**
     * the item for the tab to display
     */
    public Block2 getIconItem()
    {
        return Block2.getBlock(Registry.brewingTabIcon);
    }
}
