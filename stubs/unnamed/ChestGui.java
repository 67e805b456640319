// Stand-in for the host game's container screen of the player's inventory and another inventory.
package unnamed;

public class ChestGui extends InteractiveScreen {
    private final PlayerInventory playerInventory;
    private final ItemContainer inventory;

    public ChestGui(PlayerInventory playerInventory, ItemContainer inventory) {
        this.playerInventory = playerInventory;
        this.inventory = inventory;
    }

    public ItemContainer getInventory() {
        return this.inventory;
    }
}
