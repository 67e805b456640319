// Stand-in for the host game's trading screen: it holds what it was opened with and draws nothing of its own.
package unnamed;

public class BookViewGui extends InteractiveScreen {
    private final PlayerInventory playerInventory;
    private final Merchant merchant;
    private final World world;

    public BookViewGui(PlayerInventory playerInventory, Merchant merchant, World world) {
        this.playerInventory = playerInventory;
        this.merchant = merchant;
        this.world = world;
    }

    public Merchant getMerchant() {
        return this.merchant;
    }
}
