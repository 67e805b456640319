/*
 * Represents a banner with a base color and an optional list of pattern tags, loaded from saved
 * data or an item stack and saved back. The pattern, color and key getters call updateCache, which
 * rebuilds three parallel values. These are a pattern list that begins with the base pattern, a
 * matching list of dye colors, and a string key joining the base color with each pattern's hash
 * name and color. Both loaders null the pattern and color lists and set initialized, which forces
 * a rebuild on the next getter. The static helpers read or edit banner data directly on an item
 * stack.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.world.gen.structure.StructureStart;

public class TileEntityBanner extends BlockEntity {
   private boolean initialized;
   private String patternKey;
   private ListTag patternList;
   private int baseColor;
   private List patterns;
   private List patternColors;

   public static int getBaseColorFromStack(ItemStack2 stack) {
      CompoundTag tag;
      // Uses the stored integer when the sub-compound holds one. Otherwise it returns the raw item
      // damage, which is not masked here.
      return (tag = stack.getSubCompound(ModelElement.unscrambleA(StructureStart.e("")), false)) != null && tag.contains(ChunkEntry.unscrambleRight(cvn.H("")))?tag.getInt(ModelElement.unscrambleA(StructureStart.e(""))):stack.getItemDamage();
   }

   public String getPatternKey() {
      this.updateCache();
      return this.patternKey;
   }

   @Override
   public Packet2 getUpdatePacket() {
      CompoundTag tag = new CompoundTag();
      this.writeToNBT(tag);
      // Sends the full saved data with update type 6.
      return new S35PacketUpdateTileEntity(this.pos, 6, tag);
   }

   public List getPatternColors() {
      this.updateCache();
      return this.patternColors;
   }

   // Removes the topmost pattern and clears the emptied tag data from the stack.
   public static void removePattern(ItemStack2 stack) {
      CompoundTag tag;
      if((tag = stack.getSubCompound(ChunkEntry.unscrambleRight(cvn.H("")), false)) != null && tag.hasTagOfType(ModelElement.unscrambleA(StructureStart.e("")), 9)) {
         ListTag list;
         if((list = tag.getList(ChunkEntry.unscrambleRight(cvn.H("")), 10)).size() <= 0) {
            // An empty list leaves the stack untouched.
            return;
         }

         list.removeTag(list.size() - 1);

         // When the last pattern goes, the list key is removed, and then the whole tag if nothing
         // is left, so no empty tag stays on the stack.
         if(list.isEmpty()) {
            stack.getTagCompound().remove(ModelElement.unscrambleA(StructureStart.e("")));
            if(stack.getTagCompound().isEmpty()) {
               stack.setTagCompound((CompoundTag)null);
            }
         }
      }

   }

   public int getBaseColor() {
      return this.baseColor;
   }

   public List getPatterns() {
      this.updateCache();
      return this.patterns;
   }

   @Override
   public void writeToNBT(CompoundTag tag) {
      String colorKey = cvn.H("");
      super.writeToNBT(tag);
      tag.putInt(ChunkEntry.unscrambleRight(colorKey), this.baseColor);
      if(this.patternList != null) {
         tag.put(ModelElement.unscrambleA(StructureStart.e("")), this.patternList);
      }

   }

   public void readFromStack(ItemStack2 stack) {
      // Cleared first so a stack without pattern data leaves no old list behind.
      this.patternList = null;
      if(stack.hasTagCompound() && stack.getTagCompound().hasTagOfType(ChunkEntry.unscrambleRight(cvn.H("")), 10)) {
         CompoundTag tag = stack.getTagCompound().getCompound(ModelElement.unscrambleA(StructureStart.e("")));
         if(tag.contains(ChunkEntry.unscrambleRight(cvn.H("")))) {
            // Copies the list so later edits to the stack do not reach this entity.
            this.patternList = (ListTag)tag.getList(ModelElement.unscrambleA(StructureStart.e("")), 10).copy();
         }

         if(tag.hasTagOfType(ChunkEntry.unscrambleRight(cvn.H("")), 99)) {
            this.baseColor = tag.getInt(ModelElement.unscrambleA(StructureStart.e("")));
         } else {
            // Masks to 0–15; e.g. damage 18 gives 2.
            this.baseColor = stack.getItemDamage() & 15;
         }
      } else {
         this.baseColor = stack.getItemDamage() & 15;
      }

      this.patterns = null;
      this.patternColors = null;
      // Sets an empty key here but null in readFromNBT. Either way the pattern list is null, so
      // the next getter rebuilds.
      this.patternKey = "";
      this.initialized = true;
   }

   @Override
   public void readFromNBT(CompoundTag tag) {
      String patternsKey = cvn.H("");
      String colorKey = StructureStart.e("");
      super.readFromNBT(tag);
      this.baseColor = tag.getInt(ChunkEntry.unscrambleRight(colorKey));
      this.patternList = tag.getList(ModelElement.unscrambleA(patternsKey), 10);
      this.patterns = null;
      this.patternColors = null;
      this.patternKey = null;
      this.initialized = true;
   }

   public static int getPatternCount(ItemStack2 stack) {
      CompoundTag tag;
      return (tag = stack.getSubCompound(ChunkEntry.unscrambleRight(cvn.H("")), false)) != null && tag.contains(ModelElement.unscrambleA(StructureStart.e("")))?tag.getList(ChunkEntry.unscrambleRight(cvn.H("")), 10).size():0;
   }

   private void updateCache() {
      // Rebuilds only when a derived value is null. Before initialization, only the key is set to
      // empty, so getPatterns and getPatternColors return null.
      if (this.patterns == null || this.patternColors == null || this.patternKey == null) {
         if (!this.initialized) {
            this.patternKey = "";
         } else {
            this.patterns = Lists.newArrayList();
            this.patternColors = Lists.newArrayList();
            this.patterns.add(BannerPattern.base);
            this.patternColors.add(DyeColor.fromMeta(this.baseColor));
            // The key starts with the base color; e.g. base 4 plus one pattern of color 11 gives
            // "4" + hashName + "11".
            this.patternKey = "" + this.baseColor;
            if (this.patternList != null) {
               int index = 0;

               // The outer loop runs once; the return ends it after every entry is read.
               while(true) {
                  while (index < this.patternList.size()) {
                     CompoundTag entry = this.patternList.getCompound(index);
                     BannerPattern pattern = BannerPattern.fromId(entry.getString(ChunkEntry.unscrambleRight(StructureStart.e(""))));
                     // An entry with an unknown pattern id is skipped in all three values, so the
                     // lists stay the same length.
                     if (pattern != null) {
                        this.patterns.add(pattern);
                        int color = entry.getInt(ModelElement.unscrambleA(cvn.H("")));
                        this.patternColors.add(DyeColor.fromMeta(color));
                        this.patternKey = this.patternKey + pattern.getHashName() + color;
                     }

                     ++index;
                  }

                  return;
               }
            }
         }
      }

   }
}
