package unnamed;

final class CreativeTabCombat extends CreativeTab
{
    CreativeTabCombat(int par1, String par2Str) { super(par1, par2Str); }

    /**
     * the item for the tab to display
     */
    public Block2 getIconItem()
    {
        return Block2.getBlock(Registry.combatTabIcon);
    }

    /**
     * Gets the damage value of the icon stack.
     */
    public int getIconDamage()
    {
        return PlantType.PAEONY.getMeta();
    }
}
