// Stand-in for the host game's hopper screen: it holds what it was opened with and draws nothing of its own.
package unnamed;

public class HopperGui extends InteractiveScreen {
    private final PlayerInventory playerInventory;
    private final ItemContainer inventory;

    public HopperGui(PlayerInventory playerInventory, ItemContainer inventory) {
        this.playerInventory = playerInventory;
        this.inventory = inventory;
    }
}
