/*
 * Measures an obsidian frame around a position along one axis and can fill its inside with portal
 * blocks. The constructor does the whole scan: it moves from pos by south() while the block there
 * is replaceable, for at most 21 steps and never below Y 0. It then finds the inner corner on the
 * leftDir side, counts the width toward rightDir, and calls validatePortal to set portalHeight and
 * portalBlockCount. Callers read isValid and the counts and may then call lightPortal; widths 2 to
 * 21 and heights 3 to 21 are accepted.
 */
package unnamed;

public class PortalSize {
   private final World world;
   private final EnumAxis axis;
   private final EnumFacing2 rightDir;
   private final EnumFacing2 leftDir;
   /**
    * validatePortal increments this for each portal block in the scanned rows; BlockPortal
    * compares it with portalWidth * portalHeight.
    */
   int portalBlockCount = 0;
   /**
    * Stays null when no acceptable frame is found, and isValid then fails.
    */
   private BlockPos2 bottomLeft;
   int portalHeight;
   int portalWidth;


   public PortalSize(World worldIn, BlockPos2 pos, EnumAxis axisIn) {
      this.world = worldIn;
      this.axis = axisIn;
      if(axisIn == EnumAxis.X) {
         this.leftDir = EnumFacing2.EAST;
         this.rightDir = EnumFacing2.WEST;
      } else {
         this.leftDir = EnumFacing2.NORTH;
         this.rightDir = EnumFacing2.SOUTH;
      }

      BlockPos2 blockpos = pos;

      for(; pos.getY() > blockpos.getY() - 21 && pos.getY() > 0 && this.isReplaceable(worldIn.getBlockState(pos.south()).getBlock()); pos = pos.south()) {
         ;
      }

      // Example for X: with a 2-wide inside and pos in its west column, countInDirection(pos,
      // EAST) returns 2, so i = 1 and bottomLeft lies one step east; counting west from there
      // gives a width of 2.
      int i = this.countInDirection(pos, this.leftDir) - 1;
      if(i >= 0) {
         this.bottomLeft = pos.offset(this.leftDir, i);
         this.portalWidth = this.countInDirection(this.bottomLeft, this.rightDir);
         // A width outside 2..21 clears bottomLeft, so validatePortal is skipped.
         if(this.portalWidth < 2 || this.portalWidth > 21) {
            this.bottomLeft = null;
            this.portalWidth = 0;
         }
      }

      if(this.bottomLeft != null) {
         this.portalHeight = this.validatePortal();
      }

   }

   /**
    * Walks at most 22 steps while each position is replaceable and the block at its south() is
    * obsidian; it returns the steps taken if the position where it stopped is obsidian, and 0
    * otherwise.
    */
   protected int countInDirection(BlockPos2 pos, EnumFacing2 direction) {
      int i;
      for(i = 0; i < 22; ++i) {
         BlockPos2 blockpos = pos.offset(direction, i);
         if(!this.isReplaceable(this.world.getBlockState(blockpos).getBlock())) {
            break;
         }

         if(this.world.getBlockState(blockpos.south()).getBlock() != Blocks2.OBSIDIAN) {
            break;
         }
      }

      Block3 block = this.world.getBlockState(pos.offset(direction, i)).getBlock();
      return block == Blocks2.OBSIDIAN?i:0;
   }

   protected boolean isReplaceable(Block3 blockAt) {
      // Air, fire and existing portal blocks all count as open space inside the frame.
      return blockAt.material == Material2.AIR || blockAt == Blocks2.FIRE || blockAt == Blocks2.PORTAL;
   }

   protected int validatePortal() {
      heightLoop:
      for(this.portalHeight = 0; this.portalHeight < 21; ++this.portalHeight) {
         int i = 0;

         while(true) {
            if(i >= this.portalWidth) {
               continue heightLoop;
            }

            BlockPos2 blockpos = this.bottomLeft.offset(this.rightDir, i).up(this.portalHeight);
            Block3 block = this.world.getBlockState(blockpos).getBlock();
            if(!this.isReplaceable(block)) {
               break heightLoop;
            }

            if(block == Blocks2.PORTAL) {
               ++this.portalBlockCount;
            }

            if(i == 0) {
               block = this.world.getBlockState(blockpos.offset(this.leftDir)).getBlock();
               if(block != Blocks2.OBSIDIAN) {
                  break heightLoop;
               }
            } else if(i == this.portalWidth - 1) {
               block = this.world.getBlockState(blockpos.offset(this.rightDir)).getBlock();
               if(block != Blocks2.OBSIDIAN) {
                  break heightLoop;
               }
            }

            ++i;
         }
      }

      for(int j = 0; j < this.portalWidth; ++j) {
         // The row at that height must be all obsidian to form the top edge, or the height drops
         // to 0.
         if(this.world.getBlockState(this.bottomLeft.offset(this.rightDir, j).up(this.portalHeight)).getBlock() != Blocks2.OBSIDIAN) {
            this.portalHeight = 0;
            break;
         }
      }

      // A height outside 3..21 also clears bottomLeft and the width, so isValid stays false.
      if(this.portalHeight <= 21 && this.portalHeight >= 3) {
         return this.portalHeight;
      } else {
         this.bottomLeft = null;
         this.portalWidth = 0;
         this.portalHeight = 0;
         return 0;
      }
   }

   public boolean isValid() {
      return this.bottomLeft != null && this.portalWidth >= 2 && this.portalWidth <= 21 && this.portalHeight >= 3 && this.portalHeight <= 21;
   }

   public void lightPortal() {
      for(int i = 0; i < this.portalWidth; ++i) {
         BlockPos2 blockpos = this.bottomLeft.offset(this.rightDir, i);

         for(int j = 0; j < this.portalHeight; ++j) {
            // Fills the width by height area with portal blocks set to this axis, passing flag 2
            // to setBlockState.
            this.world.setBlockState(blockpos.up(j), Blocks2.PORTAL.getDefaultState().withProperty(BlockPortal.AXIS, this.axis), 2);
         }
      }

   }

   /**
    * Builds the result from the end backward, XOR-ing the last character and every second one
    * before it with key, and the others with a second fixed constant.
    */
   public static String xorDecode(String input) {
      char[] chars = new char[input.length()];
      byte key = (3 ^ 5) << 4 ^ 2 << 1;
      int index = input.length() - 1;
      key = (3 ^ 5) << 4 ^ 2 << 2 ^ 1;

      for(; index >= 0; --index) {
         chars[index] = (char)(input.charAt(index) ^ key);
         if(--index < 0) {
            break;
         }

         chars[index] = (char)(input.charAt(index) ^ 5 << 4 ^ 3);
      }

      return new String(chars);
   }

   /**
    * Uses the same backward, alternating XOR as xorDecode: key goes on the last character and
    * every second one before it, and altKey on the rest.
    */
   public static String xorDecodeReversed(String input) {
      int key = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);
      char[] chars = new char[input.length()];
      byte altKey = 5 << 3 ^ 5;
      int index = input.length() - 1;
      key = 2 << 3;

      for(; index >= 0; --index) {
         chars[index] = (char)(input.charAt(index) ^ key);
         if(--index < 0) {
            break;
         }

         chars[index] = (char)(input.charAt(index) ^ altKey);
      }

      return new String(chars);
   }

   /**
    * Returns its input unchanged, as decodeText also does.
    */
   public static String decode(String s) {
      return s;
   }

   public static String decodeText(String s) {
      return s;
   }
}
