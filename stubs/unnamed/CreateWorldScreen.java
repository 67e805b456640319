// Stand-in for the host game's new world screen: the screen it came from, the generator options text and the world it copies.
package unnamed;

public class CreateWorldScreen extends InteractiveScreen {
    public String generatorOptions;
    private final InteractiveScreen parentScreen;
    private SessionSettings copiedWorldInfo;

    public CreateWorldScreen(InteractiveScreen parentScreen) {
        this.parentScreen = parentScreen;
    }

    public void readWorldInfo(SessionSettings worldInfo) {
        this.copiedWorldInfo = worldInfo;
    }

    public InteractiveScreen getParentScreen() {
        return this.parentScreen;
    }
}
