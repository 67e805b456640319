/*
 * Callable used as a crash report detail. It reads free, total and maximum memory from the Runtime
 * and returns each one in bytes followed by megabytes.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.optifine.VersionCheckThread;

class MemoryInfoCallable implements Callable {
   final CrashReport report;

   MemoryInfoCallable(CrashReport report) {
      this.report = report;
   }

   public String getMemoryInfo() {
      Runtime runtime;
      long maxMemory = (runtime = Runtime.getRuntime()).maxMemory();
      long totalMemory = runtime.totalMemory();
      long freeMemory = runtime.freeMemory();
      // Integer division truncates, so 1610612736 bytes is 1536 MB and 1000000 bytes is 0 MB.
      long maxMegabytes = maxMemory / 1024L / 1024L;
      long totalMegabytes = totalMemory / 1024L / 1024L;
      long freeMegabytes = freeMemory / 1024L / 1024L;
      return freeMemory + VersionCheckThread.e(StringKeys.decode("")) + freeMegabytes + FormatException.xorDecodeAlt(UiScreen.decodeOddXor("")) + totalMemory + VersionCheckThread.e(StringKeys.decode("")) + totalMegabytes + FormatException.xorDecodeAlt(UiScreen.decodeOddXor("")) + maxMemory + VersionCheckThread.e(StringKeys.decode("")) + maxMegabytes + FormatException.xorDecodeAlt(UiScreen.decodeOddXor(""));
   }

   @Override
   public Object call() {
      return this.getMemoryInfo();
   }
}
