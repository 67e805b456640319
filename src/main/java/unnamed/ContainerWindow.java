/*
 * Thin SlotInventory subclass whose constructors forward title and slot count, the String form
 * also passing false.
 */
package unnamed;

public class ContainerWindow extends SlotInventory {
    public ContainerWindow(Component title, int slots) {
        super(title, slots);
    }

    public ContainerWindow(String title, int slots) {
        super(title, false, slots);
    }
}
