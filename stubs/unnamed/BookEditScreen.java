// Stand-in for the host game's book screen: the player, the book and whether it can be written.
package unnamed;

public class BookEditScreen extends InteractiveScreen {
    private final PlayerEntity player;
    private final ItemStack2 book;
    private final boolean editable;

    public BookEditScreen(PlayerEntity player, ItemStack2 book, boolean editable) {
        this.player = player;
        this.book = book;
        this.editable = editable;
    }

    public ItemStack2 getBook() {
        return this.book;
    }

    public boolean isEditable() {
        return this.editable;
    }
}
