package unnamed;

final class CreativeTabTransport extends CreativeTab
{
    CreativeTabTransport(int par1, String par2Str) { super(par1, par2Str); }

    /**
     * the item for the tab to display
     */
    public Block2 getIconItem()
    {
        return RegistryEntries.transportTabIcon;
    }
}
