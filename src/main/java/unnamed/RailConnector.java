/*
 * Works out the shape of a rail from which neighboring rails connect to it, writes that shape, and
 * makes connected neighbors link back. Each connector holds a position, its current state and the
 * list of positions its shape points at, and it builds connectors for neighboring rails as it
 * needs them. updateShape is the entry point: it tests each of the west, down, east and north
 * sides with isConnectedTo, picks a shape and resets the neighbor list. When the state changes or
 * an update is forced, each neighbor rail prunes stale links and, if it accepts this rail, calls
 * connectNeighbor to recompute its own shape.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class RailConnector {

   private final World world;
   private final BlockPos2 position;
   /**
    * Positions the current shape points at. removeInvalidNeighbors can replace an entry with the
    * position where the rail was actually found, which may be up or south of it.
    */
   private final List neighbors;
   /**
    * Replaced every time a shape is written, so getState reflects the last write.
    */
   private BlockState state;
   /**
    * Copied from the state's block. Only when it is false are the two-side shapes NORTH_DOWN,
    * EAST_DOWN, EAST_WEST and NORTH_WEST considered.
    */
   private final boolean curvesAllowed;
   /**
    * The block of the state itself; its attach property is used when a shape is written.
    */
   private final BlockAttachable stateBlock;
   /**
    * Used to read the initial shape and to build connectors for neighboring rails.
    */
   final BlockAttachable railBlock;


   /**
    * Called on a rail that has accepted neighbor: adds the neighbor, then picks a shape from the
    * neighbor list alone, comparing x and z only. It neither resets the list nor notifies other
    * rails.
    */
   private void connectNeighbor(RailConnector neighbor) {
      this.neighbors.add(neighbor.position);
      BlockPos2 westPos = this.position.west();
      BlockPos2 downPos = this.position.down();
      BlockPos2 eastPos = this.position.east();
      BlockPos2 northPos = this.position.north();
      boolean hasWest = this.containsNeighbor(westPos);
      boolean hasDown = this.containsNeighbor(downPos);
      boolean hasEast = this.containsNeighbor(eastPos);
      boolean hasNorth = this.containsNeighbor(northPos);
      RailShape shape = null;
      // Later matches override earlier ones. For example, with west and east present and
      // curvesAllowed false, the shape goes WEST_DOWN, then EAST_NORTH, then finally EAST_WEST.
      if (hasWest || hasDown) {
         shape = RailShape.WEST_DOWN;
      }

      if (hasEast || hasNorth) {
         shape = RailShape.EAST_NORTH;
      }

      if(!this.curvesAllowed) {
         if (hasDown && hasNorth && !hasWest && !hasEast) {
            shape = RailShape.NORTH_DOWN;
         }

         if (hasDown && hasEast && !hasWest && !hasNorth) {
            shape = RailShape.EAST_DOWN;
         }

         if (hasWest && hasEast && !hasDown && !hasNorth) {
            shape = RailShape.EAST_WEST;
         }

         if (hasWest && hasNorth && !hasDown && !hasEast) {
            shape = RailShape.NORTH_WEST;
         }
      }

      // A WEST_DOWN line rises toward a side that has a supported rail one block up. If both sides
      // qualify, the down side wins because it is checked last.
      if (shape == RailShape.WEST_DOWN) {
         if (RailBlock.isSupported(this.world, westPos.up())) {
            shape = RailShape.ASCENDING_WEST;
         }

         if (RailBlock.isSupported(this.world, downPos.up())) {
            shape = RailShape.ASCENDING_DOWN;
         }
      }

      if (shape == RailShape.EAST_NORTH) {
         if (RailBlock.isSupported(this.world, northPos.up())) {
            shape = RailShape.ASCENDING_NORTH;
         }

         if (RailBlock.isSupported(this.world, eastPos.up())) {
            shape = RailShape.ASCENDING_EAST;
         }
      }

      // No neighbor on any of the four sides falls back to WEST_DOWN.
      if (shape == null) {
         shape = RailShape.WEST_DOWN;
      }

      this.state = this.state.withProperty(this.stateBlock.getAttachProperty(), shape);
      // Flag 3 is passed to setBlockState, the same flag updateShape uses.
      this.world.setBlockState(this.position, this.state, 3);
   }

   private boolean hasRailAt(BlockPos2 pos) {
      // Checks pos, the block above it, and pos.south(), matching the three places findRailAt
      // looks.
      return RailBlock.isSupported(this.world, pos) || RailBlock.isSupported(this.world, pos.up()) || RailBlock.isSupported(this.world, pos.south());
   }

   protected int countConnectedRails() {
      int count = 0;
      // The result ranges from zero up to the number of entries in Directions.HORIZONTAL.
      Iterator iterator = Directions.HORIZONTAL.iterator();

      while(iterator.hasNext()) {
         EnumFacing2 facing = (EnumFacing2)iterator.next();
         if(this.hasRailAt(this.position.offset(facing))) {
            ++count;
         }
      }

      return count;
   }

   // Reverses the XOR scrambling of a string, two characters at a time starting from the end.
   public static String unscrambleOdd(String a) {
      int key = (2 ^ 5) << 3 ^ 2;
      char[] cs = new char[a.length()];
      int n = 5 << 1 ^ (2 ^ 5) << 4;
      int i = a.length() - 1;
      int j = 1;

      while (i >= 0) {
         // The last character is XORed with n and the one before it with j, alternating toward the
         // front. Each output character keeps the index of its input character.
         cs[i] = (char)(a.charAt(i) ^ n);

         --i;
         if(i < 0)
            break;
         cs[i] = (char)(a.charAt(i) ^ j);
         --i;
      }

      return new String(cs);
   }

   public BlockState getState() {
      return this.state;
   }

   /**
    * Returns this, so a caller can chain getState.
    */
   public RailConnector updateShape(boolean alternateOrder, boolean forceUpdate) {
      int orderFlag = alternateOrder ? 1 : 0;
      BlockPos2 westPos = this.position.west();
      BlockPos2 downPos = this.position.down();
      BlockPos2 eastPos = this.position.east();
      BlockPos2 northPos = this.position.north();
      boolean connWest = this.isConnectedTo(westPos);
      boolean connDown = this.isConnectedTo(downPos);
      boolean connEast = this.isConnectedTo(eastPos);
      boolean connNorth = this.isConnectedTo(northPos);
      RailShape shape = null;
      // This first pass accepts only one side pair. For example, west alone gives WEST_DOWN, while
      // west plus east leaves the shape null unless the curvesAllowed block below sets EAST_WEST.
      if ((connWest || connDown) && !connEast && !connNorth) {
         shape = RailShape.WEST_DOWN;
      }

      if ((connEast || connNorth) && !connWest && !connDown) {
         shape = RailShape.EAST_NORTH;
      }

      if(!this.curvesAllowed) {
         if (connDown && connNorth && !connWest && !connEast) {
            shape = RailShape.NORTH_DOWN;
         }

         if (connDown && connEast && !connWest && !connNorth) {
            shape = RailShape.EAST_DOWN;
         }

         if (connWest && connEast && !connDown && !connNorth) {
            shape = RailShape.EAST_WEST;
         }

         if (connWest && connNorth && !connDown && !connEast) {
            shape = RailShape.NORTH_WEST;
         }
      }

      // Fallback for several connected sides, where the last matching assignment wins. With all
      // four sides connected and curvesAllowed false, alternateOrder true ends on EAST_WEST and
      // false ends on NORTH_DOWN. With curvesAllowed true, EAST_NORTH overrides WEST_DOWN.
      if (shape == null) {
         if (connWest || connDown) {
            shape = RailShape.WEST_DOWN;
         }

         if (connEast || connNorth) {
            shape = RailShape.EAST_NORTH;
         }

         if(!this.curvesAllowed) {
            if (orderFlag != 0) {
               if (connDown && connNorth) {
                  shape = RailShape.NORTH_DOWN;
               }

               if (connEast && connDown) {
                  shape = RailShape.EAST_DOWN;
               }

               if (connNorth && connWest) {
                  shape = RailShape.NORTH_WEST;
               }

               if (connWest && connEast) {
                  shape = RailShape.EAST_WEST;
               }
            } else {
               if (connWest && connEast) {
                  shape = RailShape.EAST_WEST;
               }

               if (connNorth && connWest) {
                  shape = RailShape.NORTH_WEST;
               }

               if (connEast && connDown) {
                  shape = RailShape.EAST_DOWN;
               }

               if (connDown && connNorth) {
                  shape = RailShape.NORTH_DOWN;
               }
            }
         }
      }

      // Same raising rule as in connectNeighbor. If both sides qualify, ASCENDING_DOWN and
      // ASCENDING_EAST win because they are checked second.
      if (shape == RailShape.WEST_DOWN) {
         if (RailBlock.isSupported(this.world, westPos.up())) {
            shape = RailShape.ASCENDING_WEST;
         }

         if (RailBlock.isSupported(this.world, downPos.up())) {
            shape = RailShape.ASCENDING_DOWN;
         }
      }

      if (shape == RailShape.EAST_NORTH) {
         if (RailBlock.isSupported(this.world, northPos.up())) {
            shape = RailShape.ASCENDING_NORTH;
         }

         if (RailBlock.isSupported(this.world, eastPos.up())) {
            shape = RailShape.ASCENDING_EAST;
         }
      }

      if (shape == null) {
         shape = RailShape.WEST_DOWN;
      }

      // The neighbor list is reset to match the chosen shape before the write, so the loop below
      // visits exactly the positions this shape points at.
      this.setNeighborsFor(shape);
      this.state = this.state.withProperty(this.stateBlock.getAttachProperty(), shape);
      // An unchanged state is not rewritten unless forceUpdate is set, so neighbors are not
      // revisited either.
      if(forceUpdate || this.world.getBlockState(this.position) != this.state) {
         this.world.setBlockState(this.position, this.state, 3);

         for(int i = 0; i < this.neighbors.size(); ++i) {
            RailConnector rail;
            // Positions with no rail are skipped. A neighbor that refuses this rail keeps its own
            // shape.
            if((rail = this.findRailAt((BlockPos2)this.neighbors.get(i))) != null) {
               rail.removeInvalidNeighbors();
               if(rail.isValidConnection(this)) {
                  rail.connectNeighbor(this);
               }
            }
         }
      }

      return this;
   }

   // Returns a connector for the first rail found at pos, pos.up() or pos.south().
   private RailConnector findRailAt(BlockPos2 pos) {
      BlockState posState;
      // Tries the same level first, then the block above, then south(). The returned connector
      // reads its shape from that state right away.
      if(RailBlock.isValidSupport(posState = this.world.getBlockState(pos))) {
         return new RailConnector(this.railBlock, this.world, pos, posState);
      }

      BlockPos2 upPos = pos.up();
      BlockState upState;
      if(RailBlock.isValidSupport(upState = this.world.getBlockState(upPos))) {
         return new RailConnector(this.railBlock, this.world, upPos, upState);
      }

      BlockPos2 southPos = pos.south();
      BlockState southState;
      if(RailBlock.isValidSupport(southState = this.world.getBlockState(southPos))) {
         return new RailConnector(this.railBlock, this.world, southPos, southState);
      }

      return null;
   }

   private boolean isConnectedTo(BlockPos2 pos) {
      RailConnector rail;
      // A side counts as connected when a rail is found there that, after dropping its stale
      // links, either already lists this rail or does not have exactly two neighbors.
      if((rail = this.findRailAt(pos)) == null) {
         return false;
      } else {
         rail.removeInvalidNeighbors();
         return rail.isValidConnection(this);
      }
   }

   private void setNeighborsFor(RailShape shape) {
      // Each listed shape yields two positions, and ascending shapes raise one of them with up().
      // A shape not listed leaves the list empty.
      this.neighbors.clear();
      switch (shape) {
         case WEST_DOWN:
            this.neighbors.add(this.position.west());
            this.neighbors.add(this.position.down());
            return;
         case EAST_NORTH:
            this.neighbors.add(this.position.east());
            this.neighbors.add(this.position.north());
            return;
         case NORTH_DOWN:
            this.neighbors.add(this.position.north());
            this.neighbors.add(this.position.down());
            return;
         case EAST_DOWN:
            this.neighbors.add(this.position.east());
            this.neighbors.add(this.position.down());
            return;
         case EAST_WEST:
            this.neighbors.add(this.position.east());
            this.neighbors.add(this.position.west());
            return;
         case NORTH_WEST:
            this.neighbors.add(this.position.north());
            this.neighbors.add(this.position.west());
         default:
            break;
         case ASCENDING_NORTH:
            this.neighbors.add(this.position.east());
            this.neighbors.add(this.position.north().up());
            break;
         case ASCENDING_EAST:
            this.neighbors.add(this.position.east().up());
            this.neighbors.add(this.position.north());
            break;
         case ASCENDING_WEST:
            this.neighbors.add(this.position.west().up());
            this.neighbors.add(this.position.down());
            break;
         case ASCENDING_DOWN:
            this.neighbors.add(this.position.west());
            this.neighbors.add(this.position.down().up());
      }
   }

   public RailConnector(BlockAttachable railBlockType, World world, BlockPos2 pos, BlockState state) {
      this.railBlock = railBlockType;
      this.neighbors = Lists.newArrayList();
      this.world = world;
      this.position = pos;
      this.state = state;
      // The state's block must be a BlockAttachable, or this cast throws.
      this.stateBlock = (BlockAttachable)state.getBlock();
      // The shape is read with railBlockType's property, while writes use stateBlock's property.
      RailShape shape = (RailShape)state.getValue(railBlockType.getAttachProperty());
      this.curvesAllowed = this.stateBlock.updatesNeighbors;
      this.setNeighborsFor(shape);
   }

   private boolean isNeighborOf(RailConnector rail) {
      return this.containsNeighbor(rail.position);
   }

   private void removeInvalidNeighbors() {
      // Keeps an entry only if a rail is found there that lists this rail back, and stores that
      // rail's actual position. The index-- after remove keeps the element that shifts into the
      // slot from being skipped.
      for(int index = 0; index < this.neighbors.size(); ++index) {
         RailConnector rail;
         if((rail = this.findRailAt((BlockPos2)this.neighbors.get(index))) != null && rail.isNeighborOf(this)) {
            this.neighbors.set(index, rail.position);
         } else {
            this.neighbors.remove(index--);
         }
      }
   }

   // Only x and z are compared, so a neighbor one block higher or lower still matches.
   private boolean containsNeighbor(BlockPos2 pos) {
      for(int index = 0; index < this.neighbors.size(); ++index) {
         BlockPos2 neighbor;
         if((neighbor = (BlockPos2)this.neighbors.get(index)).getX() == pos.getX() && neighbor.getZ() == pos.getZ()) {
            return true;
         }
      }

      return false;
   }

   private boolean isValidConnection(RailConnector rail) {
      // A rail accepts another one if it already lists it, or if it does not have exactly two
      // neighbors. For example, a rail that already has two other neighbors refuses a third.
      return this.isNeighborOf(rail) || this.neighbors.size() != 2;
   }

   // Reverses the XOR scrambling of a string, two characters at a time starting from the end.
   public static String unscrambleEven(String a) {
      int key = (2 ^ 5) << 4 ^ 2 << 1;
      char[] cs = new char[a.length()];
      int n = 4 << 4 ^ 3 << 1;
      int i = a.length() - 1;
      int j = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);

      while (i >= 0) {
         // Here the last character uses j and the one before it uses n, the reverse of
         // unscrambleOdd.
         cs[i] = (char) (a.charAt(i) ^ j);

         --i;
         if (i < 0)
            break;
         cs[i] = (char) (a.charAt(i) ^ n);
         --i;
      }

      return new String(cs);
   }
}
