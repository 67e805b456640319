// Stand-in for the host game's brewing stand screen: it holds what it was opened with and draws nothing of its own.
package unnamed;

public class BrewingStandGui extends InteractiveScreen {
    private final PlayerInventory playerInventory;
    private final ItemContainer inventory;

    public BrewingStandGui(PlayerInventory playerInventory, ItemContainer inventory) {
        this.playerInventory = playerInventory;
        this.inventory = inventory;
    }
}
