/*
 * Applies one of three passes to the parent layer, chosen by the mode given at construction.
 * COOL_WARM lowers 4 cells beside a 1 or 2 to 3. HEAT_ICE randomly tags non-zero cells with a
 * variant in bits 8 to 11. Every other mode raises 1 cells beside a 3 or 4 to 2. The two edge
 * passes read a padded parent area and compare only the four orthogonal neighbours.
 */
package unnamed;

public class VariantLayer extends Layer {

    private final LayerMode mode;

    public VariantLayer(long baseSeed, Layer parentLayer, LayerMode mode) {
        super(baseSeed);
        this.parent = parentLayer;
        this.mode = mode;
    }

    private int[] addVariants(int xPosition, int zPosition, int x, int y) {
        // Reads the parent area at exactly the requested size because no neighbours are needed; x
        // and y serve as width and length.
        int[] map1Arr = this.parent.getIntArea(xPosition, zPosition, x, y);

        int[] map2Arr = IntArrayCache.allocateIntArray(x * y);

        for (int z = 0; z < y; ++z) {
            for (int i = 0; i < x; ++i) {
                this.seedPosition((long) (i + xPosition), (long) (z + zPosition));
                int index = map1Arr[i + z * x];

                // Non-zero cells occasionally get a random variant stored in bits 8-11
                if (index != 0 && this.nextInt(13) == 0) {
                    // Precedence makes this ((1 + nextInt(15)) << 8) & 3840, a value from 256 to
                    // 3840, so a tagged cell always has a non-zero variant; e.g. a draw of 4 turns
                    // id 2 into 2 | 1280 = 1282. The second draw happens only after the 1 in 13
                    // hit.
                    index |= 1 + this.nextInt(15) << 8 & 3840;
                }

                map2Arr[i + z * x] = index;
            }
        }

        return map2Arr;
    }

    private int[] softenHighEdges(int xPosition, int zPosition, int width, int length) {
        final int startX = xPosition - 1;
        final int startZ = zPosition - 1;
        final int paddedWidth = 1 + width + 1;
        final int paddedLength = 1 + length + 1;
        // One cell of padding on each side keeps the neighbour reads at offsets 0 and 2 in bounds.
        final int[] parentArea = this.parent.getIntArea(startX, startZ, paddedWidth, paddedLength);
        final int[] result = IntArrayCache.allocateIntArray(width * length);
        for (int z = 0; z < length; ++z) {
            for (int x = 0; x < width; ++x) {
                int center = parentArea[x + 1 + (z + 1) * paddedWidth];

                // A 4 next to a 1 or 2 is lowered to 3
                if (center == 4) {
                    final int north = parentArea[x + 1 + (z + 1 - 1) * paddedWidth];
                    final int east = parentArea[x + 1 + 1 + (z + 1) * paddedWidth];
                    final int west = parentArea[x + 1 - 1 + (z + 1) * paddedWidth];
                    final int south = parentArea[x + 1 + (z + 1 + 1) * paddedWidth];
                    // Neighbours come from the parent, not from result, so lowering reaches only
                    // one cell deep: of two 4s in a row beside a 1, only the touching one becomes
                    // 3 unless the other also touches a 1 or 2.
                    if (north == 1 || east == 1 || west == 1 || south == 1 || north == 2 || east == 2 || west == 2 || south == 2) {
                        center = 3;
                    }
                }

                result[x + z * width] = center;
            }
        }

        return result;
    }

    private int[] softenLowEdges(int xPosition, int zPosition, int width, int length) {
        final int startX = xPosition - 1;
        final int startZ = zPosition - 1;
        final int paddedWidth = 1 + width + 1;
        final int paddedLength = 1 + length + 1;
        final int[] parentArea = this.parent.getIntArea(startX, startZ, paddedWidth, paddedLength);
        final int[] result = IntArrayCache.allocateIntArray(width * length);
        for (int z = 0; z < length; ++z) {
            for (int x = 0; x < width; ++x) {
                this.seedPosition(x + xPosition, z + zPosition);
                int center = parentArea[x + 1 + (z + 1) * paddedWidth];

                // A 1 next to a 3 or 4 is raised to 2
                if (center == 1) {
                    final int north = parentArea[x + 1 + (z + 1 - 1) * paddedWidth];
                    final int east = parentArea[x + 1 + 1 + (z + 1) * paddedWidth];
                    final int west = parentArea[x + 1 - 1 + (z + 1) * paddedWidth];
                    final int south = parentArea[x + 1 + (z + 1 + 1) * paddedWidth];
                    // Also judged on parent values only, so only a 1 directly touching a 3 or 4 is
                    // raised.
                    if (north == 3 || east == 3 || west == 3 || south == 3 || north == 4 || east == 4 || west == 4 || south == 4) {
                        center = 2;
                    }
                }

                result[x + z * width] = center;
            }
        }

        return result;
    }

    @Override
    public int[] getIntArea(int xPosition, int zPosition, int width, int length) {
        // Any mode other than COOL_WARM and HEAT_ICE takes the softenLowEdges pass.
        switch (this.mode) {
            case COOL_WARM:
                return this.softenHighEdges(xPosition, zPosition, width, length);
            case HEAT_ICE:
                return this.addVariants(xPosition, zPosition, width, length);
            default:
                return this.softenLowEdges(xPosition, zPosition, width, length);
        }
    }
}
