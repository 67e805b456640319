/*
 * Defines a fence block whose connection flags and shape are worked out from its neighbours each
 * time rather than stored. canConnectTo is the single test used by the collision, outline and
 * actual-state methods, so changing it changes all three together. Collision is built from up to
 * two thin arms 1.5 high. The outline left in the block bounds is one 1.0 high box covering both
 * arms. On the server, a right-click is handed to ItemLead.leashNearbyEntities.
 */
package unnamed;

import java.util.List;

import net.minecraft.optifine.FileDownloadThread;
import net.minecraft.optifine.PlayerItemModel;

public class BlockFence extends Block3 
{

   /**
    * NORTH and EAST are built here, and SOUTH and WEST in the static block below. Java runs both
    * in textual order during class initialization, so all four exist before any constructor or
    * createBlockState call.
    */
   public static final BooleanProperty NORTH = BooleanProperty.create(ListEntry.unscramble(PlayerItemModel.e("")));
   public static final BooleanProperty EAST = BooleanProperty.create(FileDownloadThread.e(ItemEntry.fromName("")));
   public static final BooleanProperty SOUTH;
   public static final BooleanProperty WEST;


   /**
    * A fence is never passable, unlike BlockFenceGate, which answers from its OPEN flag.
    */
   @Override
   public boolean isPassable(SpawnQuery world, BlockPos2 pos) {
      return false;
   }

   /**
    * Adds the Z-running arm first and the X-running arm second, each 0.375 to 0.625 wide across
    * its other axis. Example: if only pos.west() connects, the first box spans Z 0 to 0.625 and
    * the second is skipped.
    */
   @Override
   public void addCollisionBoxes(World world, BlockPos2 pos, BlockState state, AxisAlignedBB2 mask, List list, Entity2 entity) {
      boolean connectsWest = this.canConnectTo(world, pos.west());
      boolean connectsDown = this.canConnectTo(world, pos.down());
      boolean connectsEast = this.canConnectTo(world, pos.east());
      boolean connectsNorth = this.canConnectTo(world, pos.north());
      float minX = 0.375F;
      float maxX = 0.625F;
      float minZ = 0.375F;
      float maxZ = 0.625F;
      if(connectsWest) {
         minZ = 0.0F;
      }

      if(connectsDown) {
         maxZ = 1.0F;
      }

      // Collision boxes are 1.5 blocks high; the bounds are reset to a 1.0 high outline at the end
      if(connectsWest || connectsDown) {
         this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.5F, maxZ);
         super.addCollisionBoxes(world, pos, state, mask, list, entity);
      }

      // Z is narrowed again so the X arm stays thin. It is widened back afterwards only for the
      // final outline.
      minZ = 0.375F;
      maxZ = 0.625F;
      if(connectsEast) {
         minX = 0.0F;
      }

      if(connectsNorth) {
         maxX = 1.0F;
      }

      // The second arm is also added when neither Z-side neighbour connects, so an unconnected
      // fence still gets a 0.375 to 0.625 centre post.
      if(connectsEast || connectsNorth || !connectsWest && !connectsDown) {
         this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.5F, maxZ);
         super.addCollisionBoxes(world, pos, state, mask, list, entity);
      }

      if(connectsWest) {
         minZ = 0.0F;
      }

      if(connectsDown) {
         maxZ = 1.0F;
      }

      // The last setBlockBounds call leaves a 1.0 high box spanning both arms, rather than
      // whichever arm was added last.
      this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
   }

   /**
    * Nothing is stored in metadata; getActualState recomputes all four flags from the neighbours.
    */
   @Override
   public int getMetaFromState(BlockState state) {
      return 0;
   }

   /**
    * Gives the same extents as the collision arms combined, but as one box 1.0 high. Example:
    * pos.east() and pos.north() connecting gives X 0 to 1 and Z 0.375 to 0.625.
    */
   @Override
   public void setBlockBoundsBasedOnState(SpawnQuery world, BlockPos2 pos) {
      boolean connectsWest = this.canConnectTo(world, pos.west());
      boolean connectsDown = this.canConnectTo(world, pos.down());
      boolean connectsEast = this.canConnectTo(world, pos.east());
      boolean connectsNorth = this.canConnectTo(world, pos.north());
      float minX = 0.375F;
      float maxX = 0.625F;
      float minZ = 0.375F;
      float maxZ = 0.625F;
      if(connectsWest) {
         minZ = 0.0F;
      }

      if(connectsDown) {
         maxZ = 1.0F;
      }

      if(connectsEast) {
         minX = 0.0F;
      }

      if(connectsNorth) {
         maxX = 1.0F;
      }

      this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
   }

   /**
    * Each flag is filled from canConnectTo on the neighbour paired with it here, so the state
    * follows the same tests as the bounds methods.
    */
   @Override
   public BlockState getActualState(BlockState state, SpawnQuery world, BlockPos2 pos) {
      return state.withProperty(NORTH, Boolean.valueOf(this.canConnectTo(world, pos.west()))).withProperty(EAST, Boolean.valueOf(this.canConnectTo(world, pos.north()))).withProperty(WEST, Boolean.valueOf(this.canConnectTo(world, pos.down()))).withProperty(SOUTH, Boolean.valueOf(this.canConnectTo(world, pos.east())));
   }

   @Override
   public boolean isFullCube() {
      return false;
   }

   @Override
   protected StateDefinition createBlockState() {
      return new StateDefinition(this, new Property2[]{NORTH, EAST, SOUTH, WEST});
   }

   @Override
   public boolean isOpaque() {
      return false;
   }

   /**
    * Returns true on the client without doing anything. On the server, the result of
    * ItemLead.leashNearbyEntities decides whether the click counts as handled.
    */
   @Override
   public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ) {
      if(world.isRemote) {
         return true;
      } else {
         return ItemLead.leashNearbyEntities(player, world, pos);
      }
   }

   /**
    * The tests run in order. Air never connects, and a fence of the same material or any fence
    * gate always does. Any other block needs a blocking, opaque material other than savanna. The
    * fence and gate checks must come before the opacity test, because BlockFence and
    * BlockFenceGate both return false from isOpaque.
    */
   public boolean canConnectTo(SpawnQuery world, BlockPos2 pos) {
      Block3 block = world.getTile(pos).getBlock();
      if(block == Blocks2.AIR) {
         return false;
      } else if(block instanceof BlockFence && block.material == this.material) {
         return true;
      } else if(block instanceof BlockFenceGate) {
         return true;
      } else if(!block.material.isBlocking() || !block.isOpaque()) {
         return false;
      } else {
         if(block.material != Material2.savanna) {
            return true;
         }

         return false;
      }
   }

    /**
     * All four connection flags start false; the values seen in play come from getActualState.
     */
    public BlockFence(Material2 material) {
        super(material);
        this.setDefaultState(this.blockState.getDefaultState().withProperty(NORTH, Boolean.valueOf(false)).withProperty(EAST, Boolean.valueOf(false)).withProperty(WEST, Boolean.valueOf(false)).withProperty(SOUTH, Boolean.valueOf(false)));
        this.setCreativeTab(CreativeTab.tabCombat);
    }

    @Override
    public boolean canPlaceBlockOnSide(SpawnQuery world, BlockPos2 pos, EnumFacing2 side) {
        return true;
    }

    static {
      // Completes the four properties declared above; createBlockState registers them in the order
      // NORTH, EAST, SOUTH, WEST.
      WEST = BooleanProperty.create(ListEntry.unscramble(PlayerItemModel.e("")));
      SOUTH = BooleanProperty.create(FileDownloadThread.e(ItemEntry.fromName("")));
    }
}
