/*
 * Solid Material2.river block, listed in the food creative tab and drawn with MapColor.NETHER on
 * maps.
 */
package unnamed;

public class BlockBush extends Block3 {
   public BlockBush() {
      super(Material2.river);
      this.setCreativeTab(CreativeTab.tabFood);
   }

   @Override
   public MapColor getMapColor(BlockState state) {
      return MapColor.NETHER;
   }
}
