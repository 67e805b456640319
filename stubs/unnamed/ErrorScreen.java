// Stand-in for the host game's plain error screen: a title and a message.
package unnamed;

public class ErrorScreen extends InteractiveScreen {
    private final String title;
    private final String message;

    public ErrorScreen(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return this.title;
    }

    public String getMessage() {
        return this.message;
    }
}
