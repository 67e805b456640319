/*
 * Defers formatting a BlockPos2 for a crash report: each call() runs CrashReport2.formatLocation
 * on the stored position again, with nothing cached.
 */
package unnamed;

import java.util.concurrent.Callable;

final class LazyNameCallable implements Callable {
   final BlockPos2 owner;

   public String computeName() {
      return CrashReport2.formatLocation(this.owner);
   }

   LazyNameCallable(BlockPos2 owner) {
      this.owner = owner;
   }

   @Override
   public Object call() {
      return this.computeName();
   }
}
