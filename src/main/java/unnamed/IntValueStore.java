/*
 * Keeps integer values keyed by integer id in a hash map: setProperty stores or replaces a value,
 * and getLimitFor reads it, returning 0 for an id that was never set. getFirstSlot reports how
 * many distinct ids are stored, and the title is the name given to the constructor.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class IntValueStore extends SlotInventory implements NamedContainer {
   private Map values = Maps.newHashMap();
   private String name;

   @Override
   public String getTitle()
   {
      return this.name;
   }

   @Override
   public void setProperty(int id, int value) {
      this.values.put(id, value);
   }

   @Override
   public TextComponent getCustomName() {
      return TextComponent.EMPTY;
   }

   public IntValueStore(String name, Component title, int size) {
      super(title, size);
      this.name = name;
   }

   @Override
   public int getLimitFor(int id)
   {
      return this.values.containsKey(id)?((Integer)this.values.get(id)).intValue():0;
   }

   @Override
   public boolean hasAny()
   {
      return false;
   }

   /**
    * Ignored; getCustomName always returns TextComponent.EMPTY.
    */
   @Override
   public void setCustomName(TextComponent customName)
   {
   }

   @Override
   public Menu createContainer(PlayerInventory inventory, PlayerEntity player) {
      throw new UnsupportedOperationException();
   }

   @Override
   public int getFirstSlot() {
      return this.values.size();
   }
}
