/*
 * Callable that reports the world's chunk provider by returning whatever its getProviderName gives
 * when the call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class ChunkProviderDescriber implements Callable {
   final World world;

   public Object call() {
      return this.describeChunkProvider();
   }

   public String describeChunkProvider() {
      return this.world.chunkProvider.getProviderName();
   }

   ChunkProviderDescriber(World world) {
      this.world = world;
   }
}
