package unnamed;

final class CreativeTabFood extends CreativeTab
{
    CreativeTabFood(int par1, String par2Str) { super(par1, par2Str); }

    /**
     * the item for the tab to display
     */
    public Block2 getIconItem()
    {
        return Block2.getBlock(Registry.foodTabIcon);
    }
}
