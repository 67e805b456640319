package unnamed;

public class BlockBush extends Block3 {
   public BlockBush() {
      super(Biome2.river);
      this.setCreativeTab(CreativeTab.tabFood);
   }

   @Override
   public MapColor getMapColor(StateHolder state) {
      return MapColor.NETHER;
   }
}
