/*
 * Crop whose crop and seed items are both wheat seeds; on the server a fully grown plant (age 7 or
 * more) also drops wheat with a chance of 1 in 50.
 */
package unnamed;

public class SproutBlock extends BlockCrops {
   protected Block2 getCropItem() {
      return RegistryEntries.WHEAT_SEEDS;
   }

   protected Block2 getSeedItem() {
      return RegistryEntries.WHEAT_SEEDS;
   }

   public void dropBlockAsItemWithChance(World world, BlockPos2 pos, BlockState state, float chance, int fortune) {
      super.dropBlockAsItemWithChance(world, pos, state, chance, fortune);
      if(!world.isRemote) {
         if(((Integer)state.getValue(AGE_PROPERTY)).intValue() >= 7) {
            if(world.rand.nextInt(50) == 0) {
               this.spawnAsEntity(world, pos, new ItemStack2(RegistryEntries.WHEAT));
            }
         }
      }
   }
}
