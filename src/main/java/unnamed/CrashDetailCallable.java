/*
 * Supplies a text detail for an indexed block: call formats the index, the block's name and its
 * class's canonical name into one string.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.optifine.Mipmaps;

final class CrashDetailCallable implements Callable {
   final int index;
   final Block2 source;

   public String describe() {
      try {
         Object[] args = new Object[]{Integer.valueOf(this.index), this.source.getName(), this.source.getClass().getCanonicalName()};
         return String.format(DyeRecipes.decodeStringAlt(Mipmaps.H("")), args);
      } catch (Throwable e) {
         return DataEntry.decode(CombatTracker2.decryptString("")) + this.index;
      }
   }

   @Override
   public Object call() {
      return this.describe();
   }

   CrashDetailCallable(int index, Block2 source) {
      this.index = index;
      this.source = source;
   }
}
