// Stand-in for the host game's direct connect screen: the screen to answer and the server being typed.
package unnamed;

public class DirectConnectScreen extends InteractiveScreen {
    private final ConfirmCallback parent;
    private final ServerData2 serverData;

    public DirectConnectScreen(ConfirmCallback parent, ServerData2 serverData) {
        this.parent = parent;
        this.serverData = serverData;
    }

    public ServerData2 getServerData() {
        return this.serverData;
    }
}
