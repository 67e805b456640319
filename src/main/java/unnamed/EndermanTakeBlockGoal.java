/*
 * Lets the enderman pick up a block when a game rule is on and it holds only air. Each 1-in-20
 * start tries one random spot and takes the block only if it is in Enderman.carriableBlocks.
 */
package unnamed;

import java.util.Random;

import net.minecraft.item.crafting.RecipesIngots;

class EndermanTakeBlockGoal extends AiTaskBase {

   private Enderman enderman;


   public EndermanTakeBlockGoal(Enderman entityEnderman) {
      this.enderman = entityEnderman;
   }

   @Override
   public boolean shouldExecute() {
      return !this.enderman.world.getGameRules().getBoolean(NbtTagKeys.unscrambleF(RecipesIngots.H("")))?false:(this.enderman.getHeldBlock().getBlock().getMaterial() != Material2.AIR?false:this.enderman.getRandom().nextInt(20) == 0);
   }

   @Override
   public void updateTask() {
      Random random = this.enderman.getRandom();
      World world1 = this.enderman.world;
      // Spot range is [-2, 2) on x and z and [0, 3) upward; the state is stored as held before the
      // world block becomes air.
      int i = MathHelper2.floorDoubleToInt(this.enderman.posX - 2.0D + random.nextDouble() * 4.0D);
      int j = MathHelper2.floorDoubleToInt(this.enderman.posY + random.nextDouble() * 3.0D);
      int k = MathHelper2.floorDoubleToInt(this.enderman.posZ - 2.0D + random.nextDouble() * 4.0D);
      BlockPos2 blockPos = new BlockPos2(i, j, k);
      BlockState iBlockState1;
      Block3 block = (iBlockState1 = world1.getBlockState(blockPos)).getBlock();
      if(Enderman.carriableBlocks.contains(block)) {
         this.enderman.setHeldBlock(iBlockState1);
         world1.setBlockState(blockPos, Blocks2.AIR.getDefaultState());
      }

   }
}
