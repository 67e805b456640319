/*
 * Base for rail-like blocks that rest on a solid face at pos.south() and keep an EnumRailDirection
 * under the property a subclass returns from getAttachProperty. Neighbor changes, removal and
 * bounds all read that direction. A neighbor change checks the main support and, for an ascending
 * direction, one more side, then either drops the block or hands off to onNeighborChange.
 * onBlockAdded reshapes the state through RailConnector on the server only. The updatesNeighbors
 * flag chosen at construction decides whether adding and removing also re-run neighbor checks and
 * notify around the block.
 */
package unnamed;

public abstract class BlockAttachable extends Block3
{
   /**
    * Set once per subclass; when true, onBlockAdded re-runs neighborChanged and onBlockRemoved
    * notifies both pos and pos.south().
    */
   protected final boolean updatesNeighbors;

   // drops the block when its support, or the one its slope rests on, is gone
   @Override
   public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighbor) {
      // Support checks run only on the server; on the client the call does nothing.
      if(!world.isRemote) {
         EnumRailDirection direction = (EnumRailDirection)state.getValue(this.getAttachProperty());
         // The main support is checked for every direction, and the chain below can only add a
         // second reason to drop, never clear this one.
         boolean unsupported = !World.isSideSolid(world, pos.south());
         if(direction == EnumRailDirection.ASCENDING_NORTH && !World.isSideSolid(world, pos.north())) {
            unsupported = true;
         } else if(direction == EnumRailDirection.ASCENDING_EAST && !World.isSideSolid(world, pos.east())) {
            unsupported = true;
         } else if(direction == EnumRailDirection.ASCENDING_WEST && !World.isSideSolid(world, pos.west())) {
            unsupported = true;
         } else if(direction == EnumRailDirection.ASCENDING_SOUTH && !World.isSideSolid(world, pos.down())) {
            unsupported = true;
         }

         if(unsupported) {
            // Drops with fortune 0 before clearing, so the item is made from the state that was
            // actually there.
            this.dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
         } else {
            // Subclass hook, reached only while the block stays in place.
            this.onNeighborChange(world, pos, state, neighbor);
         }

      }
   }

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public boolean isFullCube() {
      return false;
   }

   @Override
   public int getPowerDelay() {
      return 0;
   }

   public abstract Property2 getAttachProperty();

   @Override
   public BlockRenderLayer getBlockLayer() {
      return BlockRenderLayer.CUTOUT;
   }

   @Override
   public void onBlockRemoved(World world, BlockPos2 pos, BlockState state) {
      super.onBlockRemoved(world, pos, state);
      // An ascending piece reaches into the block above, so the neighbors of pos.up() are told as
      // well.
      if(((EnumRailDirection)state.getValue(this.getAttachProperty())).isAscending()) {
         world.notifyNeighborsOfStateChange(pos.up(), this);
      }

      if(this.updatesNeighbors) {
         world.notifyNeighborsOfStateChange(pos, this);
         world.notifyNeighborsOfStateChange(pos.south(), this);
      }

   }

   @Override
   public RayTraceResult collisionRayTrace(World world, BlockPos2 pos, SpawnLocation start, SpawnLocation end) {
      // Bounds are refreshed from the world first, so the trace uses the height of this block's
      // own slope.
      this.setBlockBoundsBasedOnState(world, pos);
      return super.collisionRayTrace(world, pos, start, end);
   }

   public static boolean isSupported(World world, BlockPos2 pos) {
      // Reads the state at pos and tests it with isValidSupport.
      return isValidSupport(world.getTile(pos));
   }

   @Override
   public AxisAlignedBB2 getCollisionBoundingBox(World world, BlockPos2 pos, BlockState state) {
      return null;
   }

   @Override
   public void setBlockBoundsBasedOnState(SpawnQuery access, BlockPos2 pos) {
      BlockState state = access.getTile(pos);
      // A different block at pos gives null, which falls through to the flat height.
      EnumRailDirection direction = state.getBlock() == this?(EnumRailDirection)state.getValue(this.getAttachProperty()):null;
      if(direction != null && direction.isAscending()) {
         // Ascending pieces are 0.625 high; all others 0.125, the same as the constructor's
         // default bounds.
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.625F, 1.0F);
      } else {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
      }

   }

   protected void onNeighborChange(World world, BlockPos2 pos, BlockState state, Block3 neighbor) {
   }

   protected BlockAttachable(boolean updatesNeighbors) {
      super(Material2.rail);
      this.updatesNeighbors = updatesNeighbors;
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
      this.setCreativeTab(CreativeTab.tabBrewing);
   }

   protected BlockState computeState(World world, BlockPos2 pos, BlockState state, boolean initial) {
      // The client returns the state unchanged; the server lets RailConnector recompute the shape
      // from whether pos is powered, with initial marking first placement.
      return world.isRemote?state:(new RailConnector(this, world, pos, state)).updateShape(world.isBlockPowered(pos), initial).getState();
   }

   @Override
   public boolean canPlaceBlockAt(World world, BlockPos2 pos) {
      // Same support rule as the main check in neighborChanged.
      return World.isSideSolid(world, pos.south());
   }

   @Override
   public void onBlockAdded(World world, BlockPos2 pos, BlockState state) {
      if(!world.isRemote) {
         // The recomputed state is what neighborChanged then reads its direction from.
         state = this.computeState(world, pos, state, true);
         if(this.updatesNeighbors) {
            this.neighborChanged(world, pos, state, this);
         }
      }

   }

   public static boolean isValidSupport(BlockState state) {
      Block3 block = state.getBlock();
      // True only for the four rail blocks listed here.
      return block == Blocks2.rail || block == Blocks2.goldenRail || block == Blocks2.detectorRail || block == Blocks2.activatorRail;
   }
}
