// Stand-in for the host game's vertex element usages.
package unnamed;

public enum ElementUsage {
    POSITION,
    NORMAL,
    COLOR,
    UV,
    PADDING;

    public String getName() {
        return this.name().toLowerCase();
    }
}
