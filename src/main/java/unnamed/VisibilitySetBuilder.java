/*
 * Works out which faces of a 16×16×16 section connect through non-opaque blocks. RenderChunk marks
 * each opaque block, which both blocks the cell and counts it. buildVisibilitySet then flood-fills
 * from every unvisited cell on the outer shell and connects each fill's touched faces in a new
 * VisibilitySet. The visited bitset is shared by all fills, so each open cell is explored once.
 * Cells are packed as x + z×16 + y×256.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.BitSet;
import java.util.EnumSet;
import java.util.Queue;
import java.util.Set;

public class VisibilitySetBuilder {
   /**
    * Index strides: x moves by 1, z by 16 and y by 256, matching packIndex.
    */
   private static final int STEP_X = (int)Math.pow(16.0D, 0.0D);
   private static final int STEP_Z = (int)Math.pow(16.0D, 1.0D);
   private static final int STEP_Y = (int)Math.pow(16.0D, 2.0D);
   private final BitSet visited = new BitSet(4096);
   /**
    * All cells on the section's outer shell: 4096 minus the 14³ = 2744 interior cells leaves 1352.
    */
   private static final int[] EDGE_INDICES = new int[1352];
   /**
    * Cells not marked opaque; it starts at 4096 and drops once per markBlockVisited call, even
    * when a position is repeated.
    */
   private int remainingBlocks;

   /**
    * Floods from the local cell of pos and updates the shared visited bits, so calling this before
    * buildVisibilitySet changes that result.
    */
   public Set getVisibleFaces(BlockPos2 pos) {
      return this.floodFill(toLocalIndex(pos));
   }

   /**
    * Breadth-first fill: the start cell is marked before the loop and each neighbour when it is
    * enqueued, so no cell is queued twice. Every reached cell on the shell adds its face
    * directions to the result.
    */
   private Set floodFill(int start) {
      Set set = EnumSet.noneOf(EnumFacing2.class);
      Queue queue = Lists.newLinkedList();
      queue.add(start);
      this.visited.set(start, true);

      while(!queue.isEmpty()) {
         int index = ((Integer)queue.poll()).intValue();
         this.collectOpenDirections(index, set);
         EnumFacing2[] facings = EnumFacing2.values();
         int count = facings.length;

         for(int facingIndex = 0; facingIndex < count; ++facingIndex) {
            EnumFacing2 facing = facings[facingIndex];
            int neighbor = this.getNeighbor(index, facing);
            if (neighbor >= 0 && !this.visited.get(neighbor)) {
               this.visited.set(neighbor, true);
               queue.add(neighbor);
            }
         }
      }

      return set;
   }

   public void markBlockVisited(BlockPos2 pos) {
      this.visited.set(toLocalIndex(pos), true);
      --this.remainingBlocks;
   }

   private static int toLocalIndex(BlockPos2 pos) {
      // Masking with 15 keeps only the offset inside the section, so world position (35,-3,18)
      // maps to local (3,13,2).
      return packIndex(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
   }

   private static int packIndex(int x, int y, int z) {
      // Packs x into bits 0–3, z into bits 4–7 and y into bits 8–11; (3,13,2) gives 3 + 32 + 3328
      // = 3363.
      return x << 0 | y << 8 | z << 4;
   }

   public VisibilitySetBuilder() {
      this.remainingBlocks = 4096;
   }

   static {
      int index = 0;

      for(int x = 0; x < 16; ++x) {
         for(int y = 0; y < 16; ++y) {
            for(int z = 0; z < 16; ++z) {
               if (x == 0 || x == 15 || y == 0 || y == 15 || z == 0 || z == 15) {
                  EDGE_INDICES[index++] = packIndex(x, y, z);
               }
            }
         }
      }
   }

   public VisibilitySet buildVisibilitySet() {
      VisibilitySet visibilitySet = new VisibilitySet();
      // Fewer than 256 opaque blocks means all faces are taken as connected without flood-filling;
      // e.g. 200 opaque leaves 3896, and 4096 − 3896 = 200 < 256. A fully opaque section connects
      // no faces.
      if (4096 - this.remainingBlocks < 256) {
         visibilitySet.setAll(true);
         return visibilitySet;
      } else if (this.remainingBlocks == 0) {
         visibilitySet.setAll(false);
         return visibilitySet;
      } else {
         int[] edges = EDGE_INDICES;
         int count = edges.length;

         for(int edgeIndex = 0; edgeIndex < count; ++edgeIndex) {
            int i = edges[edgeIndex];
            // Shell cells that are opaque or were reached by an earlier fill are skipped.
            if (!this.visited.get(i)) {
               Set set = this.floodFill(i);
               visibilitySet.connectAll(set);
            }
         }

         return visibilitySet;
      }
   }

   /**
    * Returns -1 when the step would leave the section, e.g. DOWN from any cell with y 0; otherwise
    * it adds or subtracts that axis's stride.
    */
   private int getNeighbor(int index, EnumFacing2 direction) {
      switch(direction) {
      case DOWN:
         return (index >> 8 & 15) == 0?-1:index - STEP_Y;
      case UP:
         return (index >> 8 & 15) == 15?-1:index + STEP_Y;
      case NORTH:
         return (index >> 4 & 15) == 0?-1:index - STEP_Z;
      case SOUTH:
         return (index >> 4 & 15) == 15?-1:index + STEP_Z;
      case WEST:
         return (index >> 0 & 15) == 0?-1:index - STEP_X;
      case EAST:
         return (index >> 0 & 15) == 15?-1:index + STEP_X;
      default:
         return -1;
      }
   }

   /**
    * A cell on several faces adds one direction per axis; x 0, y 15, z 7 adds WEST and UP.
    */
   private void collectOpenDirections(int index, Set directions) {
      int i = index >> 0 & 15;
      if (i == 0) {
         directions.add(EnumFacing2.WEST);
      } else if (i == 15) {
         directions.add(EnumFacing2.EAST);
      }

      int j = index >> 8 & 15;
      if (j == 0) {
         directions.add(EnumFacing2.DOWN);
      } else if (j == 15) {
         directions.add(EnumFacing2.UP);
      }

      int k = index >> 4 & 15;
      if (k == 0) {
         directions.add(EnumFacing2.NORTH);
      } else if (k == 15) {
         directions.add(EnumFacing2.SOUTH);
      }

   }
}
