/*
 * Implements a small non-solid, collision-free block that must stand next to grass, dirt or
 * farmland found at pos.south(). Placement, neighbor changes and random ticks all check that
 * ground through isValidGround. When support is gone, updateState sets the power level to 0 and
 * replaces the block with air.
 */
package unnamed;

import java.util.Random;

public class BlockPressurePlateBase extends Block3 {
   protected BlockPressurePlateBase(Material2 material) {
      super(material);
      this.setTickRandomly(true);
      float ruler = 0.2F;
      // Box spans 0.3 to 0.7 on x and z and rises to 0.6, i.e. 0.2 * 3.
      this.setBlockBounds(0.5F - ruler, 0.0F, 0.5F - ruler, 0.5F + ruler, ruler * 3.0F, 0.5F + ruler);
      this.setCreativeTab(CreativeTab.tabCombat);
   }

   protected BlockPressurePlateBase() {
      this(Material2.plants);
   }

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public boolean canPlaceBlockAt(World world, BlockPos2 pos) {
      // Both the base placement rule and valid ground at pos.south() must hold.
      return super.canPlaceBlockAt(world, pos) && isValidGround(world.getBlockState(pos.south()).getBlock());
   }

   @Override
   public AxisAlignedBB2 getCollisionBox(World world, BlockPos2 pos, BlockState state) {
      return null;
   }

   @Override
   public void onNeighborBlockChange(World world, BlockPos2 pos, BlockState state, Block3 neighborBlock) {
      super.onNeighborBlockChange(world, pos, state, neighborBlock);
      this.updateState(world, pos, state);
   }

   protected boolean isValidGround(Block3 block) {
      // Subclasses can override this to widen or narrow the accepted ground blocks.
      return block == Blocks2.grass || block == Blocks2.dirt || block == Blocks2.farmland;
   }

   @Override
   public BlockRenderLayer getBlockLayer() {
      return BlockRenderLayer.CUTOUT;
   }

   protected void updateState(World world, BlockPos2 pos, BlockState state) {
      // Power level is set to 0 before removal, and the air state is written with flag 3.
      if (!this.isSupported(world, pos, state)) {
         this.setPowerLevel(world, pos, state, 0);
         world.setBlockState(pos, Blocks2.air.getDefaultState(), 3);
      }
   }

   public boolean isSupported(World world, BlockPos2 pos, BlockState state) {
      return isValidGround(world.getBlockState(pos.south()).getBlock());
   }

   @Override
   public void randomTick(World world, BlockPos2 pos, BlockState state, Random rand) {
      // Random ticks re-run the support check, so lost ground is noticed even without a neighbor
      // change.
      this.updateState(world, pos, state);
   }

   @Override
   public boolean isNormalCube() {
      return false;
   }
}
