// Stand-in for the host game's renderers that draw differently inside an inventory view.
package unnamed;

public interface InventoryAware {
    void setInventoryMode(boolean inventoryMode);
}
