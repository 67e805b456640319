/*
 * Tag with id 4 that holds one long, stored as eight big-endian bytes. The numeric accessors
 * narrow it by masking or widen it by casting.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends NumericTag {
   private long data;

   LongTag() {
   }

   public LongTag(long data) {
      this.data = data;
   }

   @Override
   void write(DataOutput output) throws IOException {
      output.writeLong(this.data);
   }

   @Override
   void load(DataInput input, int depth, NBTSizeTracker tracker) throws IOException {
      // The tracker is charged 64 bits, which counts as 8 bytes.
      tracker.add(64L);
      this.data = input.readLong();
   }

   @Override
   public byte getTagId() {
      return (byte)4;
   }

   @Override
   public String toString() {
      return "" + this.data + BlockFaceUv.unscrambleF("");
   }

   @Override
   public Tag copy() {
      return new LongTag(this.data);
   }

   @Override
   public boolean equals(Object other) {
      if(!super.equals(other)) {
         return false;
      } else {
         LongTag tag;
         return this.data == (tag = (LongTag)other).data;
      }
   }

   @Override
   public int hashCode() {
      // The high 32 bits are folded onto the low 32 bits, in the same way as Long.hashCode.
      return super.hashCode() ^ (int)(this.data ^ this.data >>> 32);
   }

   @Override
   public long asLong() {
      return this.data;
   }

   @Override
   public int asInt() {
      // Masking with -1L keeps every bit, and the int cast keeps the low 32, so 4294967297L
      // becomes 1.
      return (int)(this.data & -1L);
   }

   @Override
   public short asShort() {
      // Only the low 16 bits are kept, so 65537L becomes 1.
      return (short)((int)(this.data & 65535L));
   }

   @Override
   public byte asByte() {
      return (byte)((int)(this.data & 255L));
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
