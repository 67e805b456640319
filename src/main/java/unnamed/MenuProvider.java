package unnamed;

public interface MenuProvider extends Nameable {

    String getTitle();

    Menu createContainer(PlayerInventory inventory, PlayerEntity player);

    // the name the server player uses for it
    default String getGuiID() { return this.getTitle(); }
}
