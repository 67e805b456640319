// Stand-in for the host game's options screen: the screen it came from and the options it edits.
package unnamed;

public class GameOptionsScreen extends InteractiveScreen {
    private final InteractiveScreen parentScreen;
    private final PackConfig options;

    public GameOptionsScreen(InteractiveScreen parentScreen, PackConfig options) {
        this.parentScreen = parentScreen;
        this.options = options;
    }
}
