// Stand-in for the host game's crafting table screen: it holds what it was opened with and draws nothing of its own.
package unnamed;

public class CraftingGui extends InteractiveScreen {
    private final PlayerInventory playerInventory;
    private final World world;

    public CraftingGui(PlayerInventory playerInventory, World world) {
        this.playerInventory = playerInventory;
        this.world = world;
    }
}
