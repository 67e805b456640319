/*
 * Block built from a map colour that reports itself as an opaque cube and blocks light fully, with
 * opacity 15.
 */
package unnamed;

public class GlowingBlock extends WrapperBlock {
      public GlowingBlock(MapColor mapColor) {
         super(mapColor);
         this.setCreativeTab(CreativeTab.tabTransport);
      }

      public boolean isOpaqueCube() {
         return true;
      }

      public int getLightOpacity(SpawnQuery world, BlockPos2 pos, BlockState state, EnumFacing2 face) {
         return 15;
      }
}
