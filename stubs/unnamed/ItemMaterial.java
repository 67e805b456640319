// Stand-in for the host game's stone kinds that the recipes name by this name, each with its metadata.
package unnamed;

public enum ItemMaterial {
    STONE, DIORITE, GRANITE, ANDESITE, DIORITE_SMOOTH, GRANITE_SMOOTH, ANDESITE_SMOOTH;

    public int getMetadata() {
        return this.ordinal();
    }
}
