/*
 * Holds one chunk column's block states as a flat array of 65536 short ids, with the index packed
 * from x, z and y. The coordinate accessors pack a position and pass it to the index accessors,
 * which check bounds and convert between states and ids through Block3.stateIds. Ids that map to
 * no state read back as air's default state. The class also has static helpers that XOR each
 * character with one of two keys, and three helpers that return their input unchanged.
 */
package unnamed;

import net.minecraft.event.ClickEvent;
import net.minecraft.realms.RealmsMth;

import wellevia.client.SVertexBuilder;

public class ChunkPrimer2 {

   private final BlockState defaultState;
   /**
    * One short per block: 65536 = 16 x 16 x 256 fits the packed index, so x and z must be 0-15 and
    * y 0-255.
    */
   private final short[] blockIds = new short[65536];

   public BlockState getBlockState(int index) {
      if (index >= 0 && index < this.blockIds.length) {
         BlockState iblockstate;
         // An id with no registered state (getById returning null) reads as the default state set
         // in the constructor.
         return (iblockstate = (BlockState)Block3.stateIds.getById(this.blockIds[index])) != null?iblockstate:this.defaultState;
      } else {
         throw new IndexOutOfBoundsException(ChunkData.xorDecodeA(RealmsMth.H_3("")));
      }
   }

   // index layout: x in bits 12-15, z in bits 8-11, y in bits 0-7
   public BlockState getBlockState(int x, int y, int z) {
      // Example: x=1, y=64, z=2 gives 4096 | 512 | 64 = 4672. The parts are not masked, and only
      // the combined index is range-checked.
      int i = x << 12 | z << 8 | y;
      return this.getBlockState(i);
   }

   public void setBlockState(int index, BlockState state) {
      if (index >= 0 && index < this.blockIds.length) {
         // Only the registry id is kept, narrowed to a short.
         this.blockIds[index] = (short)Block3.stateIds.getId(state);
      } else {
         throw new IndexOutOfBoundsException(SVertexBuilder.H(ClickEvent.e("")));
      }
   }

   // XOR-decodes from the last character backwards, alternating two keys
   public static String decodeText(String encoded) {
      int spare = 2 ^ 5;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = (2 ^ 5) << 4 ^ 1;
      int firstKey = (2 ^ 5) << 4;

      // Each pass handles two characters from the end: the later one with firstKey, the one before
      // it with secondKey.
      for(int index = length - 1; index >= 0; --index) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         // The post-decrement steps to the partner character, and it ends the loop when index 0
         // was just written, which covers odd lengths.
         if(index-- <= 0) {
            break;
         }

         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
      }

      return new String(chars);
   }

   public ChunkPrimer2() {
      // Air's default state is taken once here and returned by getBlockState for ids that map to
      // no state.
      this.defaultState = Registry.air.getDefaultState();
   }

   // XOR-decodes from the last character backwards, alternating two keys
   public static String decodeName(String encoded) {
      int spare = (3 ^ 5) << 3 ^ 1;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 4 << 4 ^ (2 ^ 5) << 1;
      int firstKey = 3;

      for(int index = length - 1; index >= 0; --index) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         if(index-- <= 0) {
            break;
         }

         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
      }

      return new String(chars);
   }

   public void setBlockState(int x, int y, int z, BlockState state) {
      // This uses the same packing as the three-argument getter, so reads and writes agree on
      // positions.
      int i = x << 12 | z << 8 | y;
      this.setBlockState(i, state);
   }

   /**
    * This and the next two helpers return their argument unchanged.
    */
   public static String decode(String s) {
      return s;
   }

   public static String decodeForward(String s) {
      return s;
   }

   public static String decodeReversed(String s) {
      return s;
   }
}
