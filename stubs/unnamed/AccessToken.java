// Stand-in for the host game's kind of sign-in a session holds: the text it was read from.
package unnamed;

public final class AccessToken {
    private final String text;

    private AccessToken(String text) {
        this.text = text;
    }

    public static AccessToken fromString(String text) {
        return new AccessToken(text);
    }

    public String getText() {
        return this.text;
    }
}
