/*
 * Ore-like block whose drop and extra spawn depend on which registered block instance it is.
 * getItemDropped picks the item and quantityDropped the base count, which quantityDroppedWithBonus
 * multiplies under fortune. dropBlockAsItemWithChance adds extra spawns for the five listed ores.
 */
package unnamed;

import java.util.Random;

public class PlantBlock extends Block3 {
   public PlantBlock() {
      super(Material2.PLANTS);
      this.setCreativeTab(CreativeTab.tabFood);
   }

   public int quantityDropped(Random random) {
      // Lapis ore drops 4 to 8 (4 + nextInt(5)); every other instance drops 1.
      return this == Blocks2.LAPIS_ORE?4 + random.nextInt(5):1;
   }

   public int quantityDroppedWithBonus(int fortune, Random random) {
      // Fortune applies only when the dropped item differs from the block's own item, judged on
      // the first state in the state definition.
      if(fortune > 0 && Block2.getBlock(this) != this.getItemDropped((BlockState)this.getStateDefinition().getStates().iterator().next(), random, fortune)) {
         // The multiplier is j + 1 with j clamped at 0: fortune 2 gives nextInt(4) - 1, in -1..2,
         // which becomes 0..2, so the base count is multiplied by 1 to 3.
         int j = random.nextInt(fortune + 2) - 1;
         if(j < 0) {
            j = 0;
         }

         return this.quantityDropped(random) * (j + 1);
      } else {
         return this.quantityDropped(random);
      }
   }

   public int getDamageValue(BlockState state) {
      return this == Blocks2.LAPIS_ORE?DyeColor.BLUE.getMetadata():0;
   }

   public Block2 getItemDropped(BlockState state, Random random, int fortune) {
      return (Block2)(this == Blocks2.COAL_ORE?RegistryEntries.COAL:(this == Blocks2.DIAMOND_ORE?RegistryEntries.DIAMOND:(this == Blocks2.LAPIS_ORE?RegistryEntries.DYE:(this == Blocks2.EMERALD_ORE?RegistryEntries.EMERALD:(this == Blocks2.NETHER_QUARTZ_ORE?RegistryEntries.QUARTZ:Block2.getBlock(this))))));
   }

   public void dropBlockAsItemWithChance(World world, BlockPos2 pos, BlockState state, float chance, int fortune) {
      super.dropBlockAsItemWithChance(world, pos, state, chance, fortune);
      // Extra spawns happen only when the block drops something other than itself, with bounds 0
      // and 2 for coal, 3 and 7 for diamond and emerald, and 2 and 5 for lapis and quartz.
      if(this.getItemDropped(state, world.rand, fortune) != Block2.getBlock(this)) {
         int j = 0;
         if(this == Blocks2.COAL_ORE) {
            j = MathHelper2.randomIntInRange(world.rand, 0, 2);
         } else if(this == Blocks2.DIAMOND_ORE) {
            j = MathHelper2.randomIntInRange(world.rand, 3, 7);
         } else if(this == Blocks2.EMERALD_ORE) {
            j = MathHelper2.randomIntInRange(world.rand, 3, 7);
         } else if(this == Blocks2.LAPIS_ORE) {
            j = MathHelper2.randomIntInRange(world.rand, 2, 5);
         } else if(this == Blocks2.NETHER_QUARTZ_ORE) {
            j = MathHelper2.randomIntInRange(world.rand, 2, 5);
         }

         this.spawnExtraDrops(world, pos, j);
      }

   }

   public int getWeakPower(World world, BlockPos2 pos) {
      return 0;
   }
}
