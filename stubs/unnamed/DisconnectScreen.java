// Stand-in for the host game's disconnected screen: it holds what it was opened with and draws nothing of its own.
package unnamed;

public class DisconnectScreen extends InteractiveScreen {
    private final InteractiveScreen parentScreen;
    private final String title;
    private final Component reason;

    public DisconnectScreen(InteractiveScreen parentScreen, String title, Component reason) {
        this.parentScreen = parentScreen;
        this.title = title;
        this.reason = reason;
    }
}
