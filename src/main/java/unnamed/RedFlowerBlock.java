/*
 * Flower block drawn in the cutout render layer, which discards fully transparent texture pixels.
 */
package unnamed;

public class RedFlowerBlock extends BlockFlower
{
    @Override
    public BlockRenderLayer getRenderLayer()
    {
        return BlockRenderLayer.CUTOUT;
    }
}
