/*
 * Copies the parent layer and turns zero cells into the deep ocean id when all four orthogonal
 * neighbours are zero too. It draws no random numbers, so the output depends only on the parent
 * area.
 */
package unnamed;

public class ShallowOceanLayer extends Layer {

    public ShallowOceanLayer(long baseSeed, Layer parentLayer) {
        super(baseSeed);
        this.parent = parentLayer;
    }

    @Override
    public int[] getIntArea(int xPosition, int zPosition, int width, int length) {
        final int startX = xPosition - 1;
        final int startZ = zPosition - 1;
        final int paddedWidth = width + 2;
        final int paddedLength = length + 2;
        // One extra cell on each side lets every output cell read its north, east, west and south
        // neighbours; the width + 2 used in the neighbour indices equals paddedWidth.
        final int[] parentArea = this.parent.getIntArea(startX, startZ, paddedWidth, paddedLength);
        final int[] result = IntArrayCache.allocateIntArray(width * length);
        for (int z = 0; z < length; ++z) {
            for (int x = 0; x < width; ++x) {
                final int north = parentArea[x + 1 + (z + 1 - 1) * (width + 2)];
                final int east = parentArea[x + 1 + 1 + (z + 1) * (width + 2)];
                final int west = parentArea[x + 1 - 1 + (z + 1) * (width + 2)];
                final int south = parentArea[x + 1 + (z + 1 + 1) * (width + 2)];
                final int center = parentArea[x + 1 + (z + 1) * paddedWidth];
                // Counts zero neighbours; e.g. with north, east and west zero but south non-zero,
                // the count is 3 and the cell stays 0.
                int oceanNeighbors = 0;

                if (north == 0) {
                    ++oceanNeighbors;
                }

                if (east == 0) {
                    ++oceanNeighbors;
                }

                if (west == 0) {
                    ++oceanNeighbors;
                }

                if (south == 0) {
                    ++oceanNeighbors;
                }

                // Ocean cells with ocean on all four sides become deep ocean
                if (center == 0 && oceanNeighbors > 3) {
                    result[x + z * width] = Biome.deepOcean.id;
                } else {
                    result[x + z * width] = center;
                }
            }
        }

        return result;
    }
}
