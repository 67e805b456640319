// Stand-in for the host game's player skin parts: each a bit of the shown-parts mask.
package unnamed;

public enum SkinPart {
    CAPE,
    BODY,
    LEFT_SLEEVE,
    RIGHT_SLEEVE,
    LEFT_LEG,
    RIGHT_LEG,
    HAT,
    LEFT_ARM;

    public int getMask() {
        return 1 << this.ordinal();
    }

    public String getPartName() {
        return this.name().toLowerCase();
    }

    public int getId() {
        return this.ordinal();
    }

    public SkinPart getMode() {
        return this;
    }

    public String getDisplayString() {
        return this.getPartName();
    }
}
