package unnamed;

final class CreativeTabMaterials extends CreativeTab
{
    CreativeTabMaterials(int par1, String par2Str) { super(par1, par2Str); }

    /**
     * the item for the tab to display
     */
    public Block2 getIconItem()
    {
        return RegistryEntries.materialsTabIcon;
    }
}
