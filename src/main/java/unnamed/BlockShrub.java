/*
 * Solid Material2.river block in the food creative tab, drawn with MapColor.NETHER on maps.
 */
package unnamed;

public class BlockShrub extends Block3 {
   @Override
   public MapColor getMapColor(BlockState state) {
      return MapColor.NETHER;
   }

   public BlockShrub() {
      super(Material2.river);
      this.setCreativeTab(CreativeTab.tabFood);
   }
}
