/*
 * Invisible, non-colliding block with no drops, stats disabled and resistance 6000001; it is
 * translucent and reports full ambient occlusion light of 1.0.
 */
package unnamed;

public class BlockFluidVoid extends Block3
{
   protected BlockFluidVoid() {
      super(Material2.fluidVoid);
      this.setNoCollision();
      this.setResistance(6000001.0F);
      this.disableStats();
      this.translucent = true;
   }

   /**
    * Empty, so breaking it spawns nothing.
    */
   @Override
   public void dropBlockAsItemWithChance(World world, BlockPos2 pos, BlockState state, float chance, int fortune) {
   }

   @Override
   public int getRenderType() {
      return -1;
   }

   @Override
   public float getAmbientOcclusionLightValue() {
      return 1.0F;
   }

   @Override
   public boolean isFullCube() {
      return false;
   }
}
