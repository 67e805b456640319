/*
 * Tag with id 11 that holds an int array and stores it as a four-byte count followed by each int
 * in order. load charges the size tracker before it allocates. copy makes an independent array,
 * but getIntArray returns the backing array, so changes to it show in the tag.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import wellevia.client.MultiTexID;

public class IntArrayTag extends Tag {
   private int[] data;

   IntArrayTag() {
   }

   public IntArrayTag(int[] data) {
      this.data = data;
   }

   @Override
   void write(DataOutput output) throws IOException {
      output.writeInt(this.data.length);
      int index;
      int current = index = 0;

      // The loop walks the elements by index and writes each one after the count.
      for(IntArrayTag tag = this; current < tag.data.length; tag = this) {
         output.writeInt(this.data[index]);
         ++index;
         current = index;
      }

   }

   @Override
   void load(DataInput input, int depth, NBTSizeTracker tracker) throws IOException {
      int count = input.readInt();
      // Each element is charged as 32 bits, which the tracker counts as 4 bytes, so a count of
      // 1000 adds 4000 bytes before the array exists.
      tracker.add(32L * (long)count);
      this.data = new int[count];

      for(int index = 0; index < count; ) {
         this.data[index++] = input.readInt();
      }

   }

   @Override
   public byte getTagId() {
      return (byte)11;
   }

   @Override
   public String toString() {
      String text = ServerVersion.decryptXor("");
      int[] values = this.data;
      int length = values.length;

      for(int index = 0; index < length; index++) {
         text = text + values[index] + TextLabel.unscrambleD(MultiTexID.e(""));
      }

      return text + ServerVersion.decryptXor("");
   }

   @Override
   public Tag copy() {
      int[] copied;
      System.arraycopy(this.data, 0, copied = new int[this.data.length], 0, this.data.length);
      return new IntArrayTag(copied);
   }

   @Override
   public boolean equals(Object other) {
      // Element-wise comparison means two tags with equal contents in different arrays are equal.
      return super.equals(other) && Arrays.equals(this.data, ((IntArrayTag)other).data);
   }

   @Override
   public int hashCode() {
      return super.hashCode() ^ Arrays.hashCode(this.data);
   }

   public int[] getIntArray() {
      return this.data;
   }
}
