// Stand-in for the host game's ways an item is used while held down.
package unnamed;

public enum EnumAction {
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW
}
