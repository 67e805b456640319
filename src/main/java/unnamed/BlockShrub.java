package unnamed;

public class BlockShrub extends Block3 {
   @Override
   public MapColor getMapColor(StateHolder state) {
      return MapColor.NETHER;
   }

   public BlockShrub() {
      super(Biome2.river);
      this.setCreativeTab(CreativeTab.tabFood);
   }
}
