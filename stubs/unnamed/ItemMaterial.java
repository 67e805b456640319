// Stand-in for the host game's stone kinds that the recipes name by this name, each with its metadata.
package unnamed;

public enum ItemMaterial {
    STONE, DIORITE, GRANITE, ANDESITE, DIORITE_SMOOTH, GRANITE_SMOOTH, ANDESITE_SMOOTH;
    // the names InventoryItemRenderer gives the kinds: the seven listed in a row, in metadata order
    public static final ItemMaterial G = STONE;
    public static final ItemMaterial B = DIORITE;
    public static final ItemMaterial k = GRANITE;
    public static final ItemMaterial h = ANDESITE;
    public static final ItemMaterial C = DIORITE_SMOOTH;
    public static final ItemMaterial m = GRANITE_SMOOTH;
    public static final ItemMaterial E = ANDESITE_SMOOTH;

    public int getMetadata() {
        return this.ordinal();
    }
}
