package unnamed;

final class CreativeTabTools extends CreativeTab
{
    CreativeTabTools(int par1, String par2Str) { super(par1, par2Str); }

    /**
     * the item for the tab to display
     */
    public Block2 getIconItem()
    {
        return RegistryEntries.toolsTabIcon;
    }
}
