/*
 * Tracks one attribute's base value and its modifiers keyed by UUID. The default methods are
 * alternate names that forward to the abstract ones.
 */
package unnamed;

import java.util.Collection;
import java.util.UUID;

public interface AttributeMap {
   AttributeModifier2 getModifier(UUID uuid);

   Attribute getAttribute();

   void removeModifier(AttributeModifier2 modifier);

   double getBaseValue();

   double getTotalValue();

   boolean hasModifier(AttributeModifier2 modifier);

   void setBaseValue(double value);

   void addModifier(AttributeModifier2 modifier);

   Collection getAllModifiers();

   Collection getModifiersByOperation(int operation);

   void updateAll();

   default double getAttributeValue() { return getTotalValue(); }

   default void applyModifier(AttributeModifier2 modifier) { addModifier(modifier); }

   default Collection getModifiers() { return getAllModifiers(); }

   /**
    * Iterates over a snapshot, so removeModifier may change the underlying collection during the
    * loop without disturbing the iteration.
    */
   default void removeAllModifiers() {
      for (Object modifier : new java.util.ArrayList(getAllModifiers())) {
         removeModifier((AttributeModifier2) modifier);
      }
   }
}
