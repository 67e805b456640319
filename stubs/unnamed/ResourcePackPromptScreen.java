// Stand-in for the host game's server resource pack prompt screen: it holds what it was opened with and draws nothing of its own.
package unnamed;

public class ResourcePackPromptScreen extends InteractiveScreen {
    private final ClientPlayHandler handler;
    private final String hash;
    private final String url;

    public ResourcePackPromptScreen(ClientPlayHandler handler, String hash, String url) {
        this.handler = handler;
        this.hash = hash;
        this.url = url;
    }
}
