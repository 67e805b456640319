// Stand-in for the host game's player inventory screen: a container screen with nothing of its own here.
package unnamed;

public class InventoryScreen extends ContainerScreen {
}
