/*
 * Ties a block position to a block, a count and a range, all set only by the constructor and read
 * through getters. equals gives it value equality and toString a labelled text form. The class
 * also carries two alternating-XOR string decoders and two pass-through helpers.
 */
package unnamed;

import net.minecraft.client.resources.data.IMetadataSerializer;
import net.minecraft.optifine.PlayerItemModel;
import net.minecraft.server.management.UserListEntry;

public class TileEntry {

    private int range; //范围
    private int count; //数量
    private Block3 block;
    private BlockPos2 pos;

	public TileEntry(BlockPos2 p, Block3 b, int count, int range) {
		this.pos = p;
		this.count = count;
		this.range = range;
		this.block = b;
	}

	public int getRange() {
		return range;
	}

	public Block3 getBlock() {
		return block;
	}

	public static String decode(String input) {
	      int unusedKey = 3 << 3 ^ 2;
	      int secondKey = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
	      int firstKey = 5 << 4 ^ (2 << 2 ^ 3);
	      char[] result = new char[input.length()];
	      // Uses the same alternating XOR as SpawnerLogic.decode. In a 2-character input, the last
	      // character uses firstKey and the first uses secondKey.
	      for (int i = input.length() - 1; i >= 0; --i) {
	         // keys alternate, starting with the first key on the last character
	         if ((input.length() - 1 - i) % 2 == 0) {
	            result[i] = (char)(input.charAt(i) ^ firstKey);
	         }
	         else {
	            result[i] = (char)(input.charAt(i) ^ secondKey);
	         }
	      }
	      return new String(result);
	   }

	public static String decodeText(String input) {
	      int unusedKey = 5 << 4 ^ (2 << 2 ^ 1);
	      int secondKey = 1 << 3 ^ 4;
	      int firstKey = (2 ^ 5) << 4 ^ 1;
	      char[] result = new char[input.length()];
	      // Uses the same scheme with a different key pair, and an empty input gives an empty
	      // string.
	      for (int i = input.length() - 1; i >= 0; --i) {
	         // keys alternate, starting with the first key on the last character
	         if ((input.length() - 1 - i) % 2 == 0) {
	            result[i] = (char)(input.charAt(i) ^ firstKey);
	         }
	         else {
	            result[i] = (char)(input.charAt(i) ^ secondKey);
	         }
	      }
	      return new String(result);
	   }

   @Override
   public boolean equals(Object o) {
      if (!(o instanceof TileEntry)) {
         return false;
      } else {
    	  TileEntry t = (TileEntry)o;
         // Positions compare with equals but blocks compare by reference. Two entries are
         // therefore equal only when they hold the very same block object, along with an equal
         // position, count and range.
         return this.pos.equals(t.pos) && this.count == t.count && this.range == t.range && this.block == t.block;
      }
   }

   public int getCount() {
	   return count;
   }

   public BlockPos2 getPos() {
	   return pos;
   }

   @Override
   public String toString() {
      // Joins the fields in the order position, count, range, block, each preceded by a decoded
      // label.
      return UserListEntry.e(TextDecoder.decode("")) + this.pos + IMetadataSerializer.e(PlayerItemModel.e("")) + this.count + UserListEntry.e(TextDecoder.decode("")) + this.range + IMetadataSerializer.e(PlayerItemModel.e("")) + this.block;
   }

    /**
     * Both helpers return their argument unchanged.
     */
    public static String decodeString(String s) {
        return s;
    }

    public static String decodeStringAlt(String s) {
        return s;
    }
}
