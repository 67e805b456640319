/*
 * Ordered list of tags, all of one element type id, with id 9 for the list itself. The element
 * type is fixed by the first add or setTag while it is 0, and later tags with another id are
 * dropped with a warning. On the wire it is the element type byte, an int count, then each
 * element's payload with no id or name of its own. The typed getters return a default instead of
 * throwing when the index is out of range or the element has another id.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

import net.minecraft.client.renderer.block.model.BlockPart;
import net.minecraft.item.crafting.RecipesTools;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ListTag extends Tag {
   /**
    * These three methods are aliases for add, size and getCompound.
    */
   public void appendTag(Tag tag) { this.add(tag); }
   public int tagCount() { return this.size(); }
   public CompoundTag getCompoundTagAt(int index) { return this.getCompound(index); }
   private static final Logger LOGGER = LogManager.getLogger();
   private List tags = Lists.newArrayList();
   /**
    * 0 means the element type is not yet fixed.
    */
   private byte type = 0;

   @Override
   void write(DataOutput output) throws IOException {
      ListTag target;
      if (!this.tags.isEmpty()) {
         // The type is recomputed from the first element on every write, so a list that has been
         // emptied writes type 0.
         this.type = ((Tag)this.tags.get(0)).getTagId();
         target = this;
      } else {
         this.type = 0;
         target = this;
      }

      output.writeByte(target.type);
      output.writeInt(this.tags.size());
      int index;
      int current = index = 0;

      for(ListTag list = this; current < list.tags.size(); list = this) {
         ((Tag)this.tags.get(index)).write(output);
         ++index;
         current = index;
      }

   }

   @Override
   void load(DataInput input, int depth, NBTSizeTracker tracker) throws IOException {
      // Nesting deeper than 512 levels is refused, and each element loads at depth + 1, so deeply
      // nested lists stop here.
      if(depth > 512) {
         throw new RuntimeException(BlockPart.e(BufferUtil.decodeStringB("")));
      } else {
         // Only the header's single byte is charged here; each element charges its own size as it
         // loads.
         tracker.add(8L);
         this.type = input.readByte();
         int count = input.readInt();
         // Loading replaces any existing elements instead of appending to them.
         this.tags = Lists.newArrayList();

         for(int index = 0; index < count; index++) {
            Tag element;
            (element = Tag.createTag(this.type)).load(input, depth + 1, tracker);
            this.tags.add(element);
         }

      }
   }

   @Override
   public byte getTagId() {
      return (byte)9;
   }

   @Override
   public String toString() {
      String text = BlockPart.e(IntHashMap2.xorDecodeB(""));
      int index = 0;

      for(Object element : this.tags) {
         // Each entry is rendered as index:element followed by a comma, including after the last
         // one.
         text = text + "" + index + ':' + (Tag)element + ',';
         index++;
      }

      return text + RecipesTools.H("");
   }

   @Override
   public Tag copy() {
      ListTag copy = new ListTag();
      // The fixed type is copied even for an empty list, which matters because equals compares it.
      copy.type = this.type;

      for(Object element : this.tags) {
         copy.tags.add(((Tag)element).copy());
      }

      return copy;
   }

   @Override
   public boolean hasNoTags() {
      return this.tags.isEmpty();
   }

   @Override
   public boolean equals(Object other) {
      // The type takes part in equality, so two empty lists with different fixed types are not
      // equal.
      return super.equals(other) && this.type == ((ListTag)other).type && this.tags.equals(((ListTag)other).tags);
   }

   @Override
   public int hashCode() {
      return super.hashCode() ^ this.tags.hashCode();
   }

   public Tag get(int index) {
      // An index out of range gives a new EndTag rather than an exception.
      return index >= 0 && index < this.tags.size()?(Tag)this.tags.get(index):new EndTag();
   }

   public void setTag(int index, Tag tag) {
      // Only existing positions can be replaced; an index out of range is logged and ignored.
      if(index >= 0 && index < this.tags.size()) {
         ListTag target;
         if(this.type == 0) {
            this.type = tag.getTagId();
            target = this;
         } else {
            if(this.type != tag.getTagId()) {
               LOGGER.warn(RecipesTools.H(IntHashMap2.xorDecodeB("")));
               return;
            }

            target = this;
         }

         target.tags.set(index, tag);
      } else {
         LOGGER.warn(BlockPart.e(BufferUtil.decodeStringB("")));
      }
   }

   public void add(Tag tag) {
      ListTag target;
      if(this.type == 0) {
         this.type = tag.getTagId();
         target = this;
      } else {
         // A tag whose id differs from the fixed type is logged and not added.
         if(this.type != tag.getTagId()) {
            LOGGER.warn(RecipesTools.H(BufferUtil.decodeStringB("")));
            return;
         }

         target = this;
      }

      target.tags.add(tag);
   }

   public Tag removeTag(int index) {
      // There is no bounds check here, so a bad index throws from List.remove, and the type stays
      // fixed even if the list becomes empty.
      return (Tag)this.tags.remove(index);
   }

   public int size() {
      return this.tags.size();
   }

   public CompoundTag getCompound(int index) {
      if(index >= 0 && index < this.tags.size()) {
         Tag tag;
         // Any element that is not a compound (id 10) gives a new empty compound instead.
         return (tag = (Tag)this.tags.get(index)).getTagId() == 10?(CompoundTag)tag:new CompoundTag();
      } else {
         return new CompoundTag();
      }
   }

   public int[] getIntArray(int index) {
      if(index >= 0 && index < this.tags.size()) {
         Tag tag;
         // For an int array (id 11) this returns the backing array itself, not a copy.
         return (tag = (Tag)this.tags.get(index)).getTagId() == 11?((IntArrayTag)tag).getIntArray():new int[0];
      } else {
         return new int[0];
      }
   }

   public double getDouble(int index) {
      if(index >= 0 && index < this.tags.size()) {
         Tag tag;
         return (tag = (Tag)this.tags.get(index)).getTagId() == 6?((DoubleTag)tag).asDouble():0.0D;
      } else {
         return 0.0D;
      }
   }

   public float getFloat(int index) {
      if(index >= 0 && index < this.tags.size()) {
         Tag tag;
         return (tag = (Tag)this.tags.get(index)).getTagId() == 5?((FloatTag)tag).asFloat():0.0F;
      } else {
         return 0.0F;
      }
   }

   public String getString(int index) {
      if(index >= 0 && index < this.tags.size()) {
         Tag tag;
         // Non-string elements (any id but 8) fall back to their toString form instead of a
         // default.
         return (tag = (Tag)this.tags.get(index)).getTagId() == 8?tag.describe():tag.toString();
      } else {
         return "";
      }
   }

   public int getTagType() {
      return this.type;
   }
}
