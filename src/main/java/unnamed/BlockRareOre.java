package unnamed;

import java.util.Random;

public class BlockRareOre extends Block3 {
   @Override
   public MapColor getMapColor(StateHolder state) {
      return MapColor.PODZOL;
   }

   public BlockRareOre() {
      super(Biome2.river);
      this.setCreativeTab(CreativeTab.tabFood);
   }

   @Override
   public Block2 getItemDropped(StateHolder state, Random random, int fortune) {
      return Block2.getBlock(Registry.rareOreDrop);
   }
}
