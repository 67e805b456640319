// Stand-in for the host game's resource pack status (its callers name it Enchantment3): what the client did with an offered resource pack.
package unnamed;

public enum Enchantment3 {
    SUCCESSFULLY_LOADED, DECLINED, FAILED_DOWNLOAD, ACCEPTED;
}
