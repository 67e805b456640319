/*
 * Holds one generated structure: the chunk coordinates of its origin, a list of its components and
 * a bounding box around them. Subclasses fill the components list, then call calculateBoundingBox
 * and may call moveToGround or moveInsideHeights. Those two shift the shared box and every
 * component's box by the same vertical offset, so the parts stay aligned with each other.
 * createStart saves the start with one compound tag per component, and readFromNbt rebuilds the
 * list through StructureMapper; both then pass the tag to overridable hooks for subclass data.
 * pruneComponents lets components place their blocks inside a given area.
 */
package unnamed;

import com.pelroza.client.dev.utils.Timer;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

import net.minecraft.server.management.ItemInWorldManager;

public abstract class StructureStart2 {
   /**
    * Set only by the two-argument constructor or by readFromNbt.
    */
   private int chunkZ;
   // XOR-decodes from the last character backwards, alternating two keys
   public static String xorDecodeSwap(String encoded) {
      int spareKey = (3 ^ 5) << 4 ^ 5 << 1;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 4 << 4 ^ 5 << 1;
      int index = length - 1;
      int firstKey = 1;

      for (int pos = index; pos >= 0; pos = index) {
         char c = encoded.charAt(index);
         --index;
         chars[pos] = (char)(c ^ firstKey);
         // With an odd-length input, this stops the loop after a firstKey step, before it would
         // read index -1.
         if (index < 0) {
            break;
         }

         pos = index;
         c = encoded.charAt(index);
         --index;
         chars[pos] = (char)(c ^ secondKey);
      }

      return new String(chars);
   }

   protected LinkedList components;
   // XOR-decodes from the last character backwards, alternating two keys
   public static String xorDecode(String encoded) {
      int spareKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = (2 ^ 5) << 3 ^ (3 ^ 5);
      int index = length - 1;
      int firstKey = 5 << 4 ^ 1 << 1;

      for (int pos = index; pos >= 0; pos = index) {
         char c = encoded.charAt(index);
         --index;
         chars[pos] = (char)(c ^ firstKey);
         if (index < 0) {
            break;
         }

         pos = index;
         c = encoded.charAt(index);
         --index;
         chars[pos] = (char)(c ^ secondKey);
      }

      return new String(chars);
   }

   /**
    * Moves the whole structure so its top lands at a random height below 63 - depth. Example:
    * depth 10 gives limit 53; a box 20 tall gives height 21, plus a random 0..31, so the new maxY
    * is between 21 and 52.
    */
   protected void moveToGround(World world, Random random, int depth) {
      int limit = 63 - depth;
      int height = this.boundingBox.getYSize() + 1;
      // nextInt needs a positive bound, so the random lift is skipped when the box is already at
      // least as tall as the limit; height then stays at the box height plus one.
      if (height < limit) {
         height += random.nextInt(limit - height);
      }

      int offset = height - this.boundingBox.maxY;
      this.boundingBox.offset(0, offset, 0);

      // Each component is shifted by the same offset, so the parts keep their positions relative
      // to the enclosing box.
      for(Iterator it = this.components.iterator(); it.hasNext(); ) {
         StructureComponent2 component = (StructureComponent2)it.next();
         component.getBoundingBox().offset(0, offset, 0);
      }

   }

   public void postProcess(ChunkPos pos) {
   }

   /**
    * Saves the structure name, the chunk coordinates passed in (not the stored fields), the
    * bounding box as an int array, and a list with one tag per component. writeExtraToNbt runs
    * last so a subclass can add its own entries beside these.
    */
   public CompoundTag createStart(int chunkX, int chunkZ) {
      CompoundTag tag = new CompoundTag();
      String boundsKey = Timer.decryptString("");
      String chunkZKey = KeyCipher.decode("");
      String chunkXKey = Timer.decryptString("");
      tag.putString("", StructureMapper.getStructureStartName(this));
      tag.putInt(KeyDecoder.decode(chunkXKey), chunkX);
      tag.putInt(ItemInWorldManager.e(chunkZKey), chunkZ);
      tag.putIntArray(KeyDecoder.decode(boundsKey), this.boundingBox.toIntArray());
      ListTag children = new ListTag();

      for(Iterator it = this.components.iterator(); it.hasNext(); ) {
         StructureComponent2 component = (StructureComponent2)it.next();
         children.add(component.writeToNbt());
      }

      tag.put(ItemInWorldManager.e(KeyCipher.decode("")), children);
      this.writeExtraToNbt(tag);
      return tag;
   }

   public int getChunkX() {
      return this.chunkX;
   }

   /**
    * Restores the coordinates, and the box only when the tag holds one. It appends one component
    * per entry of the child list to the existing list, so components already present are kept.
    */
   public void readFromNbt(World world, CompoundTag tag) {
      String boundsKey = KeyCipher.decode("");
      String chunkZKey = Timer.decryptString("");
      this.chunkX = tag.getInt(ItemInWorldManager.e(KeyCipher.decode("")));
      this.chunkZ = tag.getInt(KeyDecoder.decode(chunkZKey));
      if (tag.contains(ItemInWorldManager.e(boundsKey))) {
         this.boundingBox = new StructureBoundingBox2(tag.getIntArray(KeyDecoder.decode(Timer.decryptString(""))));
      }

      // 10 is the NBT type id for compound tags.
      ListTag children = tag.getList(ItemInWorldManager.e(KeyCipher.decode("")), 10);

      for(int i = 0; i < children.size(); ++i) {
         this.components.add(StructureMapper.getStructureComponent(children.getCompound(i), world));
      }

      this.readExtraFromNbt(tag);
   }

   /**
    * Asks each component whose box meets the area to build its blocks there; a component that
    * returns false is removed from the list. Components outside the area are left untouched.
    */
   public void pruneComponents(World world, Random random, StructureBoundingBox2 area) {
      Iterator it = this.components.iterator();

      while(it.hasNext()) {
         StructureComponent2 component = (StructureComponent2)it.next();
         if (component.getBoundingBox().intersects(area) && !component.addComponentParts(world, random, area)) {
            it.remove();
         }
      }

   }

   public StructureBoundingBox2 getBoundingBox() {
      return this.boundingBox;
   }

   public void writeExtraToNbt(CompoundTag tag) {
   }

   public StructureStart2() {
      this.components = new LinkedList();
   }

   /**
    * Starts from an empty box and grows it to cover each component. It must run after the
    * component list is complete, because the two height-moving methods read this box.
    */
   protected void calculateBoundingBox() {
      this.boundingBox = StructureBoundingBox2.createEmpty();
      Iterator it = this.components.iterator();

      while(it.hasNext()) {
         StructureComponent2 component = (StructureComponent2)it.next();
         this.boundingBox.expandTo(component.getBoundingBox());
      }

   }

   /**
    * Puts the box's bottom at a random Y so the box fits between minY and maxY. Example: minY 10,
    * maxY 40 and a box with Y size 11 give range 20, so the bottom lands between 10 and 29. When
    * range is 1 or less, the bottom goes to minY.
    */
   protected void moveInsideHeights(World world, Random random, int minY, int maxY) {
      int range = maxY - minY + 1 - this.boundingBox.getYSize();
      int targetY = 1;
      if (range > 1) {
         targetY = minY + random.nextInt(range);
      } else {
         targetY = minY;
      }

      int offset = targetY - this.boundingBox.minY;
      this.boundingBox.offset(0, offset, 0);

      for(Iterator it = this.components.iterator(); it.hasNext(); ) {
         StructureComponent2 component = (StructureComponent2)it.next();
         component.getBoundingBox().offset(0, offset, 0);
      }

   }

   /**
    * The base start always reports true; isValid returns this value, and VillageStart4 overrides
    * it with its own flag.
    */
   public boolean getStructureName() {
      return true;
   }

   public int getChunkZ() {
      return this.chunkZ;
   }

   public StructureStart2(int chunkX, int chunkZ) {
      this.components = new LinkedList();
      this.chunkX = chunkX;
      this.chunkZ = chunkZ;
   }

   public void readExtraFromNbt(CompoundTag tag) {
   }

   public boolean canSpawn(ChunkPos pos) {
      return true;
   }

   /**
    * Returns the live component list, the same object as getComponents, so a caller's changes
    * affect this start.
    */
   public LinkedList getExtraPositions() {
      return this.components;
   }

   private int chunkX;
   protected StructureBoundingBox2 boundingBox;

   public boolean isValid() {
      return this.getStructureName();
   }

   public LinkedList getComponents() {
      return this.components;
   }

   /**
    * Forwards to createStart with the same arguments.
    */
   public CompoundTag getStructureData(int chunkX, int chunkZ) {
      return this.createStart(chunkX, chunkZ);
   }
}
