/*
 * Receives the updates a menu pushes out: property values, all slot contents, a single slot, and a
 * whole inventory.
 */
package unnamed;

import java.util.List;

public interface ContainerListener {

   void sendProgressBar(Menu menu, int id, int value);

   void sendAllContents(Menu menu, List items);

   void sendSlotContents(Menu menu, int slot, ItemStack2 stack);

   void sendInventory(Menu menu, ItemContainer inventory);
}
