/*
 * Callable whose call produces a string for one block position by passing the stored position to
 * CrashReport2.formatLocation.
 */
package unnamed;

import java.util.concurrent.Callable;

class BlockPosDescriber implements Callable {
   final World world;
   final BlockPos2 pos;

   public Object call() {
      return this.describe();
   }

   BlockPosDescriber(World world, BlockPos2 pos) {
      this.world = world;
      this.pos = pos;
   }

   public String describe() {
      return CrashReport2.formatLocation(this.pos);
   }
}
