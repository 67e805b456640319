/*
 * A flower block that renders in the cutout layer.
 */
package unnamed;

public class ChunkLayerBlock extends BlockFlower
{
    public BlockRenderLayer getRenderLayer() {
        return BlockRenderLayer.CUTOUT;
    }
}
