/*
 * Lets the enderman put its held block back into the world. The goal starts only when a game rule
 * is on, a non-air block is held and a 1-in-2000 roll succeeds. Each update then tries one random
 * nearby spot and, on success, empties the hand to air.
 */
package unnamed;

import java.util.Random;

import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.optifine.NbtTagValue;

class EndermanPlaceBlockGoal extends AiTaskBase {

   private Enderman enderman;


   public EndermanPlaceBlockGoal(Enderman entityEnderman) {
      this.enderman = entityEnderman;
   }

   @Override
   public boolean shouldExecute() {
      return !this.enderman.world.getGameRules().getBoolean(NbtTagValue.e(WorldRenderer.e("")))?false:(this.enderman.getHeldBlock().getBlock().getMaterial() == Material2.AIR?false:this.enderman.getRandom().nextInt(2000) == 0);
   }

   @Override
   public void updateTask() {
      Random random = this.enderman.getRandom();
      World world1 = this.enderman.world;
      // Random spot within [-1, 1) on x and z and [0, 2) above the feet, floored to block
      // coordinates.
      int i = MathHelper2.floorDoubleToInt(this.enderman.posX - 1.0D + random.nextDouble() * 2.0D);
      int j = MathHelper2.floorDoubleToInt(this.enderman.posY + random.nextDouble() * 2.0D);
      int k = MathHelper2.floorDoubleToInt(this.enderman.posZ - 1.0D + random.nextDouble() * 2.0D);
      BlockPos2 blockPos = new BlockPos2(i, j, k);
      Block3 block = world1.getBlockState(blockPos).getBlock();
      Block3 block2 = world1.getBlockState(blockPos.south()).getBlock();
      if(this.canPlaceBlock(world1, blockPos, this.enderman.getHeldBlock().getBlock(), block, block2)) {
         world1.setBlockState(blockPos, this.enderman.getHeldBlock(), 3);
         this.enderman.setHeldBlock(Blocks2.AIR.getDefaultState());
      }

   }

   private boolean canPlaceBlock(World world1, BlockPos2 blockPos, Block3 iBlock2, Block3 iBlock3, Block3 iBlock4) {
      // Placement needs the held block to accept the spot, the spot to be air, and the block at
      // south() to be a non-air full cube.
      return !iBlock2.canPlaceBlockAt(world1, blockPos)?false:(iBlock3.getMaterial() != Material2.AIR?false:(iBlock4.getMaterial() == Material2.AIR?false:iBlock4.isFullCube()));
   }
}
