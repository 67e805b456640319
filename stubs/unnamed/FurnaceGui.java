// Stand-in for the host game's furnace screen: it holds what it was opened with and draws nothing of its own.
package unnamed;

public class FurnaceGui extends InteractiveScreen {
    private final PlayerInventory playerInventory;
    private final ItemContainer inventory;

    public FurnaceGui(PlayerInventory playerInventory, ItemContainer inventory) {
        this.playerInventory = playerInventory;
        this.inventory = inventory;
    }
}
