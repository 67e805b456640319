/*
 * Adds up the size charged during a tag read and throws once that total passes maxSize.
 */
package unnamed;

public class NBTSizeTracker {
   public static final NBTSizeTracker UNLIMITED = new UnlimitedSizeTracker(0L);
   private final long maxSize;
   private long bytesRead;

   public NBTSizeTracker(long maxSize) {
      this.maxSize = maxSize;
   }

   // The argument is a size in bits
   public void add(long bytesRead) {
      // Bits are converted to bytes on each call and rounded down, so add(32) adds 4 and add(4)
      // adds nothing.
      this.bytesRead += bytesRead / 8L;
      // The test is strictly greater, so a total equal to maxSize is still allowed.
      if(this.bytesRead > this.maxSize) {
         throw new RuntimeException(ChunkSerializer.xorDecodeD(ShaderHandle.xorDecodeB("")) + this.bytesRead + InvalidStateError.decodeText(EntityRenderDispatcher2.unscrambleString("")) + this.maxSize);
      }
   }
}
