/*
 * Material2.river block in the food creative tab, drawn with MapColor.PODZOL, that drops the item
 * form of Registry.rareOreDrop.
 */
package unnamed;

import java.util.Random;

public class BlockRareOre extends Block3 {
   @Override
   public MapColor getMapColor(BlockState state) {
      return MapColor.PODZOL;
   }

   public BlockRareOre() {
      super(Material2.river);
      this.setCreativeTab(CreativeTab.tabFood);
   }

   @Override
   public Block2 getItemDropped(BlockState state, Random random, int fortune) {
      return Block2.getBlock(Registry.rareOreDrop);
   }
}
