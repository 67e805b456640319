// Stand-in for the host game's anvil screen: it holds what it was opened with and draws nothing of its own.
package unnamed;

public class EditSignScreen extends InteractiveScreen {
    private final PlayerInventory playerInventory;
    private final World world;

    public EditSignScreen(PlayerInventory playerInventory, World world) {
        this.playerInventory = playerInventory;
        this.world = world;
    }
}
