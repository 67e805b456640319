/*
 * Block that drops three of RegistryEntries.customDrop when broken and is listed in the food
 * creative tab.
 */
package unnamed;

import java.util.Random;

public class BlockCustomDrop extends Block3 {
   @Override
   public Block2 getItemDropped(BlockState state, Random rand, int fortune) {
      return RegistryEntries.customDrop;
   }

   @Override
   public int quantityDropped(Random random) {
      return 3;
   }

   public BlockCustomDrop() {
      super(Material2.desertHills);
      this.setCreativeTab(CreativeTab.tabFood);
   }
}
