/*
 * Blurs the border between zero and non-zero cells of the parent layer using the four diagonal
 * neighbours. A zero cell with a non-zero diagonal may take one of those values, and a non-zero
 * cell touching a zero diagonal may drop to zero. Value 4 resists both changes.
 */
package unnamed;

public class FuzzyLayer extends Layer {

    public FuzzyLayer(long baseSeed, Layer parentLayer) {
        super(baseSeed);
        this.parent = parentLayer;
    }

    @Override
    public int[] getIntArea(int xPosition, int zPosition, int width, int length) {
        int startX = xPosition - 1;
        int startZ = zPosition - 1;
        int paddedWidth = width + 2;
        int paddedLength = length + 2;
        // One cell of padding on each side keeps the corner reads at offsets 0 and 2 in bounds.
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
                if (center == 0 && (northWest != 0 || northEast != 0 || southWest != 0 || southEast != 0)) {
                    // Pick one of the non-zero corners, each later one with falling chance
                    int bound = 1;
                    int chosen = 1;

                    // bound only grows for non-zero corners, and nextInt(1) is always 0, so the
                    // first non-zero corner is always taken and the k-th replaces it with chance
                    // 1/k. Each non-zero corner is therefore equally likely, and the starting 1 is
                    // always overwritten.
                    if (northWest != 0 && this.nextInt(bound++) == 0) {
                        chosen = northWest;
                    }

                    if (northEast != 0 && this.nextInt(bound++) == 0) {
                        chosen = northEast;
                    }

                    if (southWest != 0 && this.nextInt(bound++) == 0) {
                        chosen = southWest;
                    }

                    if (southEast != 0 && this.nextInt(bound++) == 0) {
                        chosen = southEast;
                    }

                    // With two non-zero corners each is picked half the time; the cell then takes
                    // the pick 1 time in 3, and otherwise becomes 0 unless the pick was 4.
                    if (this.nextInt(3) == 0) {
                        result[x + z * width] = chosen;
                    } else if (chosen == 4) {
                        result[x + z * width] = 4;
                    } else {
                        result[x + z * width] = 0;
                    }
                } else if (center > 0 && (northWest == 0 || northEast == 0 || southWest == 0 || southEast == 0)) {
                    if (this.nextInt(5) == 0) {
                        if (center == 4) {
                            result[x + z * width] = 4;
                        } else {
                            result[x + z * width] = 0;
                        }
                    } else {
                        result[x + z * width] = center;
                    }
                } else {
                    result[x + z * width] = center;
                }
            }
        }

        return result;
    }
}
