/*
 * Copies the parent layer, except that a zero cell whose four diagonal neighbours are also zero
 * becomes the mushroom island id with chance 1 in 100. The parent area is padded by one cell on
 * each side, so the diagonals at offsets 0 and 2 stay in bounds.
 */
package unnamed;

public class RareIslandLayer extends Layer {

    @Override
    public int[] getIntArea(int xPosition, int zPosition, int width, int length) {
        int startX = xPosition - 1;
        int startZ = zPosition - 1;
        int paddedWidth = width + 2;
        int paddedLength = length + 2;
        int[] parentArea = this.parent.getIntArea(startX, startZ, paddedWidth, paddedLength);
        int[] result = IntArrayCache.allocateIntArray(width * length);
        for (int z = 0; z < length; ++z) {
            for (int x = 0; x < width; ++x) {
                int northWest = parentArea[x + 0 + (z + 0) * paddedWidth];
                int northEast = parentArea[x + 2 + (z + 0) * paddedWidth];
                int southWest = parentArea[x + 0 + (z + 2) * paddedWidth];
                int southEast = parentArea[x + 2 + (z + 2) * paddedWidth];
                int center = parentArea[x + 1 + (z + 1) * paddedWidth];
                this.seedPosition((x + xPosition), (z + zPosition));
                // Rarely turn a cell surrounded only by ocean into a mushroom island
                if (center == 0 && northWest == 0 && northEast == 0 && southWest == 0 && southEast == 0 && this.nextInt(100) == 0) {
                    result[x + z * width] = Biome.mushroomIsland.id;
                } else {
                    result[x + z * width] = center;
                }
            }
        }

        return result;
    }

    public RareIslandLayer(long baseSeed, Layer parentLayer) {
        super(baseSeed);
        this.parent = parentLayer;
    }
}
