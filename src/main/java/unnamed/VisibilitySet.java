/*
 * Symmetric relation of which faces of a section can see each other through open space, stored as
 * one bit per ordered pair of directions. setConnected writes both orders, so the relation stays
 * symmetric. VisibilitySetBuilder fills it with connectAll once per flood fill, and CompiledChunk
 * answers visibility queries from it.
 */
package unnamed;

import java.util.BitSet;
import java.util.Iterator;
import java.util.Set;

public class VisibilitySet {
   private static final int DIRECTION_COUNT = EnumFacing2.values().length;
   private final BitSet connections;

   /**
    * Marks every ordered pair in the set as connected, including each face with itself, so all
    * faces reached by one flood fill see each other; a set of three faces covers nine pairs.
    */
   public void connectAll(Set directions) {
      Iterator outer = directions.iterator();

      while(outer.hasNext()) {
         EnumFacing2 from = (EnumFacing2)outer.next();
         Iterator inner = directions.iterator();

         while(inner.hasNext()) {
            EnumFacing2 to = (EnumFacing2)inner.next();
            this.setConnected(from, to, true);
         }
      }

   }

   @Override
   public String toString() {
      StringBuilder stringbuilder = new StringBuilder();
      stringbuilder.append(' ');
      EnumFacing2[] facings = EnumFacing2.values();
      int count = facings.length;

      int i;
      for(i = 0; i < count; ++i) {
         EnumFacing2 facing = facings[i];
         stringbuilder.append(' ').append(facing.toString().toUpperCase().charAt(0));
      }

      stringbuilder.append('\n');
      facings = EnumFacing2.values();
      count = facings.length;

      for(i = 0; i < count; ++i) {
         EnumFacing2 from = facings[i];
         stringbuilder.append(from.toString().toUpperCase().charAt(0));
         EnumFacing2[] targets = EnumFacing2.values();
         int targetCount = targets.length;

         for(int j = 0; j < targetCount; ++j) {
            EnumFacing2 to = targets[j];
            if (from == to) {
               stringbuilder.append(ShaderHandle.xorDecodeA(MapGenBase2.decodeString("")));
            } else {
               boolean flag = this.isConnected(from, to);
               stringbuilder.append(' ').append((char)(flag?'Y':'n'));
            }
         }

         stringbuilder.append('\n');
      }

      return stringbuilder.toString();
   }

   public VisibilitySet() {
      // The bit for (from, to) is from.ordinal() + to.ordinal() × DIRECTION_COUNT; with a count of
      // 6, ordinals 1 and 2 give 1 + 12 = 13.
      this.connections = new BitSet(DIRECTION_COUNT * DIRECTION_COUNT);
   }

   public boolean isConnected(EnumFacing2 from, EnumFacing2 to) {
      return this.connections.get(from.ordinal() + to.ordinal() * DIRECTION_COUNT);
   }

   public void setConnected(EnumFacing2 from, EnumFacing2 to, boolean connected) {
      this.connections.set(from.ordinal() + to.ordinal() * DIRECTION_COUNT, connected);
      this.connections.set(to.ordinal() + from.ordinal() * DIRECTION_COUNT, connected);
   }

   public void setAll(boolean isVisible) {
      // BitSet.size() is the allocated capacity, at least DIRECTION_COUNT squared, so every pair
      // is covered.
      this.connections.set(0, this.connections.size(), isVisible);
   }
}
