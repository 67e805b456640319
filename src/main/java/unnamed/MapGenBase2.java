/*
 * Drives a carver over the chunks around one target chunk. generate seeds rand from the world seed
 * and draws two multipliers from it. It then visits every chunk within range of the origin, a 17
 * by 17 square with the default range of 8, reseeding rand for each chunk before calling carve.
 * Here carve does nothing; subclasses override it to write into the origin chunk's primer, so each
 * chunk's work depends only on the world seed and its coordinates.
 */
package unnamed;

import java.util.Random;

public class MapGenBase2 {

   protected int range;

   protected Random rand;

   /**
    * Points at the same Random object as rand after construction, so a draw through either one
    * advances the shared sequence.
    */
   protected Random random;

   /**
    * Assigned at the start of generate, so overrides that read it during carve rely on generate
    * having run first.
    */
   protected World world;

   public MapGenBase2() {
      this.range = 8;
      this.rand = new Random();
      this.random = this.rand;
   }

   protected void carve(World worldIn, int chunkX, int chunkZ, int originX, int originZ,
         ChunkPrimer2 primer) {
   }

   public void generate(ChunkProvider provider, World worldIn, int originX, int originZ,
         ChunkPrimer2 primer) {
      int radius = range;
      this.world = worldIn;
      this.rand.setSeed(worldIn.getSeed());
      long xSeed = this.rand.nextLong();
      long zSeed = this.rand.nextLong();

      // Every chunk within range gets its own seed and may carve into the origin chunk
      for (int chunkX = originX - radius; chunkX <= originX + radius; ++chunkX) {
         for (int chunkZ = originZ - radius; chunkZ <= originZ + radius; ++chunkZ) {
            long xPart = chunkX * xSeed;
            long zPart = chunkZ * zSeed;
            // For chunk (0, 0) both products are zero, so the seed equals the world seed; other
            // chunks mix in multiples of xSeed and zSeed.
            this.rand.setSeed(xPart ^ zPart ^ worldIn.getSeed());
            this.carve(worldIn, chunkX, chunkZ, originX, originZ, primer);
         }
      }

   }

   // XORs the characters from the end with two alternating keys
   public static String decodeReversed(String inputString) {
      int key1 = (2 << 3) ^ 5;
      final char[] chars = new char[inputString.length()];
      // Index i runs from the last character down; each pass handles up to two characters, key3 on
      // the first and key2 on the next, and an empty input gives an empty string.
      int i = chars.length - 1;
      int key2 = (5 << 3) ^ 1;
      int key3;
      for (key3 = (3 ^ 5) << 4 ^ 4 << 1; i >= 0;) {
         chars[i] = (char) (inputString.charAt(i) ^ key3);
         --i;

         if (i < 0) {
            break;
         }
         chars[i] = (char) (inputString.charAt(i) ^ key2);
         --i;
      }

      return new String(chars);
   }

   // XORs the characters from the end with two alternating keys
   public static String decodeForward(String inputString) {
      int key1 = (5 << 3) ^ (3 ^ 5);


      final char[] chars = new char[inputString.length()];
      int i = chars.length - 1;
      int key2 = (2 ^ 5) << 4 ^ 3;
      int key3;
      for (key3 = 5<<4^3<<1; i >= 0;) {
         chars[i] = (char) (inputString.charAt(i) ^ key3);
         --i;

         if (i < 0) {
            break;
         }
         chars[i] = (char) (inputString.charAt(i) ^ key2);
         --i;
      }

      return new String(chars);
   }

   public static String decode(String s) {
      return s;
   }

   public static String decodeString(String s) {
      return s;
   }

   public static String decodeText(String s) {
      return s;
   }

   protected void recursiveGenerate(World worldIn, int chunkX, int chunkZ, int originX, int originZ, ChunkPrimer2 primer) {
   }
}
