/*
 * A Callable that returns two JVM system properties with a separator between them. The names and
 * the separator come from helper methods applied to the string arguments.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.client.renderer.chunk.ChunkCompileTaskGenerator;
import net.minecraft.optifine.BlockModelUtils;
import net.minecraft.world.biome.BiomeCache;

class SystemInfoTask implements Callable<String> {
   final CrashReport owner;

   public String call() {
      return this.buildInfo();
   }

   public String buildInfo() {
      // An unset property shows up as "null" in the joined string.
      return System.getProperty(ProtocolException.unscrambleA(BlockModelUtils.H("")))
            + BiomeCache.H(ChunkCompileTaskGenerator.e(""))
            + System.getProperty(ProtocolException.unscrambleA(BlockModelUtils.H("")));
   }

   SystemInfoTask(CrashReport owner) {
      this.owner = owner;
   }
}
