// Stand-in for the host game's mount inventory screen: it holds what it was opened with and draws nothing of its own.
package unnamed;

public class HorseInventoryGui extends InteractiveScreen {
    private final PlayerInventory playerInventory;
    private final ItemContainer inventory;
    private final EntityCat mount;

    public HorseInventoryGui(PlayerInventory playerInventory, ItemContainer inventory, EntityCat mount) {
        this.playerInventory = playerInventory;
        this.inventory = inventory;
        this.mount = mount;
    }
}
