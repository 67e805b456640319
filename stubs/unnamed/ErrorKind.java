// Stand-in for the host game's kinds of broadcast error screen: each has a message and, for some, a details text.
package unnamed;

public enum ErrorKind {
    UNKNOWN,
    GENERIC,
    GL_CAPS,
    AUTH_FAILED,
    BROADCAST_FAILED,
    MAC_UNSUPPORTED,
    UNSUPPORTED_OS,
    NOT_CONNECTED,
    NOT_LOGGED_IN,
    DISCONNECTED,
    TIMEOUT,
    DETAILED;

    private final Component message = new FormattedComponent(ScrollingList.unscrambleString(""));
    private final Component details = null;

    public Component getMessage() {
        return this.message;
    }

    public Component getDetails() {
        return this.details;
    }
}
