/*
 * Stores an attribute's parent, name, base value and save flag, which starts false; subclasses
 * supply computeValue. Equality and hashing use only the name, and equals accepts any Attribute
 * with the same name.
 */
package unnamed;

import net.minecraft.client.renderer.BlockFluidRenderer;
import net.minecraft.nbt.CompressedStreamTools;

public abstract class BaseAttribute implements Attribute {
   private final Attribute parent;
   private final String name;
   private final double base;
   private boolean saved;

   protected BaseAttribute(Attribute parent, String name, double base) {
      this.parent = parent;
      this.name = name;
      this.base = base;
      // A null name is rejected because hashCode and equals dereference it.
      if(name == null) {
         throw new IllegalArgumentException(CompressedStreamTools.e(BlockFluidRenderer.e("")));
      }
   }

   @Override
   public double getBase() {
      return this.base;
   }

   @Override
   public boolean isSaved() {
      return this.saved;
   }

   /**
    * Returns this so the call can be chained.
    */
   public BaseAttribute setSaved(boolean saved) {
      this.saved = saved;
      return this;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public int hashCode() {
      return this.name.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof Attribute && this.name.equals(((Attribute)other).getName());
   }

   @Override
   public Attribute getParent() {
      return this.parent;
   }
}
