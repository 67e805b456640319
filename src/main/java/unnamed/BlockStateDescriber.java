/*
 * Callable that describes a block as one formatted string built from its numeric id, its localized
 * name and its class's canonical name. If anything in that formatting throws, describe instead
 * returns a decoded prefix followed only by the numeric id, so the call still yields text.
 */
package unnamed;

import java.util.concurrent.Callable;

class BlockStateDescriber implements Callable {
   final World world;
   final Block3 blockState;

   BlockStateDescriber(World world, Block3 block) {
      this.world = world;
      this.blockState = block;
   }

   public String describe() {
      try {
         return String.format(ModelElement.unscrambleA(FontNameDecoder.decryptString("")), new Object[]{Integer.valueOf(Block3.getIdFromBlock(this.blockState)), this.blockState.getLocalizedName(), this.blockState.getClass().getCanonicalName()});
      } catch (Throwable e) {
         return SpawnConfig.xorDecodeHigh(OsDetector.decryptStringB("")) + Block3.getIdFromBlock(this.blockState);
      }
   }

   public Object call() {
      return this.describe();
   }
}
