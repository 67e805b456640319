// Stand-in for the host game's lock button icons: each names its place on the widget texture.
package unnamed;

public enum ButtonIcon {
    PRESSED,
    PRESSED_HOVER,
    PRESSED_DISABLED,
    RELEASED,
    RELEASED_HOVER,
    RELEASED_DISABLED;

    public int getU() {
        return this.ordinal() * 20;
    }

    public int getV() {
        return 0;
    }
}
