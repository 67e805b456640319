/*
 * Base for tree features. It defines which blocks a tree may occupy: air, leaves, grass, dirt,
 * both logs, sapling and vine. It also provides a helper that turns the block under a tree into
 * dirt. Several methods are delegating aliases that subclasses can call or override. generate,
 * prepare and postPlace do nothing here.
 */
package unnamed;

import java.util.Random;

public abstract class WorldGenAbstractTree extends Feature
{
   public WorldGenAbstractTree(boolean notifyBlocks)
   {
       super(notifyBlocks);
   }
   public void generate(World world, Random rand, BlockPos2 pos) {

   }
      protected boolean isValidGround(Block3 block) {
          // Although named for ground, this check is used by subclasses to decide whether a tree
          // may occupy or pass through a block.
          return block.getMaterial() == Material2.AIR || block.getMaterial() == Material2.LEAVES || block == Blocks2.grass || block == Blocks2.dirt || block == Blocks2.log || block == Blocks2.log2 || block == Blocks2.sapling || block == Blocks2.vine;
      }
   protected void ensureDirt(World world, BlockPos2 pos) {
       // The block is written only when it is not already dirt.
       if (world.getBlockState(pos).getBlock() != Blocks2.dirt) {
           this.setBlockStateAt(world, pos, Blocks2.dirt.getDefaultState());
       }
   }

   public void decorate(World world, Random rand, BlockPos2 pos) {
       // Does nothing unless a subclass overrides generate.
       this.generate(world, rand, pos);
   }

   protected boolean canGrowInto(Block3 block) {
       return this.isValidGround(block);
   }

   protected void setDirt(World world, BlockPos2 pos) {
       this.ensureDirt(world, pos);
   }

   protected void setDirtAt(World world, BlockPos2 pos) {
       this.ensureDirt(world, pos);
   }

   protected boolean canReplace(Block3 block) {
       return this.isValidGround(block);
   }

   public void prepare() {
   }

   public void postPlace(World world, Random rand, BlockPos2 pos) {
   }

   public void finishPlacement(World world, Random rand, BlockPos2 pos) {
      this.postPlace(world, rand, pos);
   }
}
