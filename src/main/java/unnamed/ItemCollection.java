/*
 * Wraps a collection of items as a metadata section and hands back the same reference it was
 * given.
 */
package unnamed;

import java.util.Collection;

public class ItemCollection implements MetadataSection {
   private final Collection items;

   public ItemCollection(Collection items) {
      this.items = items;
   }

   public Collection getItems() {
      return this.items;
   }
}
