/*
 * A Callable that returns three JVM system properties joined by two separators. The property names
 * and the separators come from helper methods applied to the string arguments.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.nbt.CompressedStreamTools;

class ReportTask implements Callable<String> {
   final CrashReport owner;

   public String call() {
      return this.buildReport();
   }

   public String buildReport() {
      // System.getProperty gives null for an unset property, and string concatenation writes that
      // as "null".
      return System.getProperty(BiomeDecorator2.decodeText(BandwidthTest.unscrambleForward("")))
            + CompressedStreamTools.e(BoundingBox.unscrambleString(""))
            + System.getProperty(BiomeDecorator2.decodeText(BandwidthTest.unscrambleForward("")))
            + CompressedStreamTools.e(BoundingBox.unscrambleString(""))
            + System.getProperty(BiomeDecorator2.decodeText(BandwidthTest.unscrambleForward("")));
   }

   ReportTask(CrashReport owner) {
      this.owner = owner;
   }
}
