// Stand-in for the host game's enchanting table screen: it holds what it was opened with and draws nothing of its own.
package unnamed;

public class EnchantingGui extends InteractiveScreen {
    private final PlayerInventory playerInventory;
    private final World world;
    private final MenuProvider nameable;

    public EnchantingGui(PlayerInventory playerInventory, World world, MenuProvider nameable) {
        this.playerInventory = playerInventory;
        this.world = world;
        this.nameable = nameable;
    }
}
