/*
 * Callback that gets one SlotInventory to visit.
 */
package unnamed;

public interface Visitor {

    void visit(SlotInventory inventory);
}
