package unnamed;

public class ChunkLayerBlock extends LayeredBlock
{
    public LayerType getRenderLayer() {
        return LayerType.BASE;
    }
}
