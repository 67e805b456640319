/*
 * Tag with id 3 that holds one int, stored as four big-endian bytes. The numeric accessors narrow
 * it by masking or widen it by casting.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends NumericTag {
   private int data;

   IntTag() {
   }

   public IntTag(int data) {
      this.data = data;
   }

   @Override
   void write(DataOutput output) throws IOException {
      output.writeInt(this.data);
   }

   @Override
   void load(DataInput input, int depth, NBTSizeTracker tracker) throws IOException {
      // The tracker is charged 32 bits, which counts as 4 bytes.
      tracker.add(32L);
      this.data = input.readInt();
   }

   @Override
   public byte getTagId() {
      return (byte)3;
   }

   @Override
   public String toString() {
      return "" + this.data;
   }

   @Override
   public Tag copy() {
      return new IntTag(this.data);
   }

   @Override
   public boolean equals(Object other) {
      if(!super.equals(other)) {
         return false;
      } else {
         IntTag tag = (IntTag)other;
         return this.data == tag.data;
      }
   }

   @Override
   public int hashCode() {
      return super.hashCode() ^ this.data;
   }

   @Override
   public long asLong() {
      return (long)this.data;
   }

   @Override
   public int asInt() {
      return this.data;
   }

   @Override
   public short asShort() {
      // Only the low 16 bits are kept, so 65537 becomes 1 and 40000 becomes -25536.
      return (short)(this.data & '\uffff');
   }

   @Override
   public byte asByte() {
      // Only the low 8 bits are kept, so 200 becomes -56.
      return (byte)(this.data & 255);
   }

   @Override
   public double asDouble() {
      return (double)this.data;
   }

   @Override
   public float asFloat() {
      return (float)this.data;
   }
}
