// Stand-in for the host game's command block screen: it holds what it was opened with and draws nothing of its own.
package unnamed;

public class ServerEditScreen extends InteractiveScreen {
    private final CommandBlockLogic commandBlock;

    public ServerEditScreen(CommandBlockLogic commandBlock) {
        this.commandBlock = commandBlock;
    }
}
