/*
 * Immutable pair of chunk coordinates that turns into block coordinates by shifting each
 * coordinate left by 4, so one chunk spans 16 blocks on each axis. Start, end and center values
 * are all derived from that shift, and equals with hashCode lets the pair serve as a map key.
 * Static helpers pack two ints into a long and decode strings with two alternating XOR keys.
 */
package unnamed;

import net.minecraft.client.resources.Language;

public class ChunkPos {
   public final int chunkX;
   public final int chunkZ;

   /**
    * Chunk origin plus local offsets; e.g. chunk 2 with offsetX 5 gives (2 << 4) + 5 = 37. Offsets
    * outside 0..15 are not checked and land in neighbouring chunks.
    */
   public BlockPos2 toBlockPos(int offsetX, int y, int offsetZ) {
      return new BlockPos2((this.chunkX << 4) + offsetX, y, (this.chunkZ << 4) + offsetZ);
   }

   public String toString() {
      return Language.H("") + this.chunkX + Telemetry.decryptStringD(RealmsConnectThread.decodeSwapped("")) + this.chunkZ + Language.H("");
   }

   // XORs the characters from the end with two alternating keys
   public static String decryptA(String encoded) {
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = (2 ^ 5) << 4 ^ 5 << 1;
      int firstKey = (2 ^ 5) << 3 ^ (3 ^ 5);
      int index = length - 1;
      while(index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         --index;
         if(index < 0) {
            break;
         }
         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
         --index;
      }
      return new String(chars);
   }

   /**
    * The low int fills bits 0-31 and the high int bits 32-63; the 0xFFFFFFFF mask keeps a negative
    * low value from sign-extending over the high half, e.g. low -1 and high 0 give 4294967295.
    */
   public static long toLong(int low, int high) {
      return (long)low & 4294967295L | ((long)high & 4294967295L) << 32;
   }

   /**
    * Adding 8 picks the middle of the chunk's 0..15 local range.
    */
   public int getZCenter() {
      return (this.chunkZ << 4) + 8;
   }

   public int getXCenter() {
      return (this.chunkX << 4) + 8;
   }

   // XORs the characters from the end with two alternating keys
   public static String decryptB(String encoded) {
      // Walks from the last index downward, so the final character always uses firstKey and the
      // two keys alternate toward index 0.
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 2 << 3;
      int firstKey = (3 ^ 5) << 4;
      int index = length - 1;
      while(index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         --index;
         if(index < 0) {
            break;
         }
         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
         --index;
      }
      return new String(chars);
   }

   /**
    * Last block column of the chunk, inclusive; chunk -1 gives -16 + 15 = -1, because the shift
    * keeps negative chunks aligned.
    */
   public int getXEnd() {
      return (this.chunkX << 4) + 15;
   }

   public int getXStart() {
      return this.chunkX << 4;
   }

   public int getZEnd() {
      return (this.chunkZ << 4) + 15;
   }

   /**
    * Each coordinate goes through the same multiply-add step, but z is first XORed with a
    * constant, so equal x and z do not cancel to zero when the two results are XORed.
    */
   public int hashCode() {
      int xHash = 1664525 * this.chunkX + 1013904223;
      int zHash = 1664525 * (this.chunkZ ^ -559038737) + 1013904223;
      return xHash ^ zHash;
   }

   public ChunkPos(int x, int z) {
      this.chunkX = x;
      this.chunkZ = z;
   }

   /**
    * The chunk's center column at the given height, e.g. chunk (0, 0) gives block 8, y, 8.
    */
   public BlockPos2 blockPosAtY(int y) {
      return new BlockPos2(this.getXCenter(), y, this.getZCenter());
   }

   public int getZStart() {
      return this.chunkZ << 4;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ChunkPos)) {
         return false;
      } else {
         ChunkPos pos = (ChunkPos)other;
         return this.chunkX == pos.chunkX && this.chunkZ == pos.chunkZ;
      }
   }
}
