// Stand-in for the host game's add/edit server screen: the screen to answer and the server being edited.
package unnamed;

public class AddServerScreen extends InteractiveScreen {
    private final ConfirmCallback parent;
    private final ServerData2 serverData;

    public AddServerScreen(ConfirmCallback parent, ServerData2 serverData) {
        this.parent = parent;
        this.serverData = serverData;
    }

    public ServerData2 getServerData() {
        return this.serverData;
    }
}
