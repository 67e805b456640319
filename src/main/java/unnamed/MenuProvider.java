package unnamed;

public interface MenuProvider extends Nameable {

    String getTitle();

    Menu createContainer(PlayerInventory inventory, PlayerEntity player);
}
