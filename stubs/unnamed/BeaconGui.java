// Stand-in for the host game's beacon screen: it holds what it was opened with and draws nothing of its own.
package unnamed;

public class BeaconGui extends InteractiveScreen {
    private final PlayerInventory playerInventory;
    private final ItemContainer inventory;

    public BeaconGui(PlayerInventory playerInventory, ItemContainer inventory) {
        this.playerInventory = playerInventory;
        this.inventory = inventory;
    }
}
