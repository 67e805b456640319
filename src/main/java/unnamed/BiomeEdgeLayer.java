/*
 * Rewrites a parent layer's biome ids so that some biomes get an edge or transition id where their
 * four orthogonal neighbours differ. getIntArea fetches a parent area one cell larger on every
 * side. For each cell it tries the extreme hills, mesa bryce, mesa plateau and mega taiga handlers
 * in turn, and the first handler that claims the centre writes the result. Only when none claims
 * it do the desert and swampland rules or a plain copy apply.
 */
package unnamed;

public class BiomeEdgeLayer extends Layer {

    @Override
    public int[] getIntArea(int xPosition, int zPosition, int width, int length) {
        // The parent area starts one cell up and left and is two cells wider and longer, so every
        // output cell has all four neighbours; cell (j, i) sits at j + 1 + (i + 1) * (width + 2),
        // e.g. width 4 puts (0, 0) at index 7.
        int[] parentArea = this.parent.getIntArea(xPosition - 1, zPosition - 1, width + 2, length + 2);
        int[] result = IntArrayCache.allocateIntArray(width * length);

        for (int i = 0; i < length; ++i) {
            for (int j = 0; j < width; ++j) {
                this.seedPosition((j + xPosition), (i + zPosition));
                int center = parentArea[j + 1 + (i + 1) * (width + 2)];

                // Each handler returns true once it has written result[j + i * width], so the &&
                // chain stops at the first claim; extreme hills uses the looser applyIfCompatible,
                // while the other three need an exact id match.
                if (!this.applyIfCompatible(parentArea, result, j, i, width, center, Biome.extremeHills.id, Biome.extremeHillsEdge.id) && !this.applyIfMatch(parentArea, result, j, i, width, center, Biome.mesaBryce.id, Biome.mesa.id) && !this.applyIfMatch(parentArea, result, j, i, width, center, Biome.mesaPlateau.id, Biome.mesa.id) && !this.applyIfMatch(parentArea, result, j, i, width, center, Biome.megaTaiga.id, Biome.taiga.id)) {
                    if (center == Biome.desert.id) {
                        int north = parentArea[j + 1 + (i + 1 - 1) * (width + 2)];
                        int east = parentArea[j + 1 + 1 + (i + 1) * (width + 2)];
                        int west = parentArea[j + 1 - 1 + (i + 1) * (width + 2)];
                        int south = parentArea[j + 1 + (i + 1 + 1) * (width + 2)];

                        // A desert touching ice plains on any of the four sides becomes desert
                        // hills; otherwise it keeps its id.
                        if (north != Biome.icePlains.id && east != Biome.icePlains.id && west != Biome.icePlains.id && south != Biome.icePlains.id) {
                            result[j + i * width] = center;
                        } else {
                            result[j + i * width] = Biome.desertHills.id;
                        }
                    } else if (center == Biome.swampland.id) {
                        int north = parentArea[j + 1 + (i + 1 - 1) * (width + 2)];
                        int east = parentArea[j + 1 + 1 + (i + 1) * (width + 2)];
                        int west = parentArea[j + 1 - 1 + (i + 1) * (width + 2)];
                        int south = parentArea[j + 1 + (i + 1 + 1) * (width + 2)];

                        // Cold and dry neighbours are tested first, so a swamp with desert to the
                        // north and jungle to the east becomes plains rather than jungle edge.
                        if (north != Biome.desert.id && east != Biome.desert.id && west != Biome.desert.id && south != Biome.desert.id && north != Biome.coldTaiga.id && east != Biome.coldTaiga.id && west != Biome.coldTaiga.id && south != Biome.coldTaiga.id && north != Biome.icePlains.id && east != Biome.icePlains.id && west != Biome.icePlains.id && south != Biome.icePlains.id) {
                            if (north != Biome.jungle.id && south != Biome.jungle.id && east != Biome.jungle.id && west != Biome.jungle.id) {
                                result[j + i * width] = center;
                            } else {
                                result[j + i * width] = Biome.jungleEdge.id;
                            }
                        } else {
                            result[j + i * width] = Biome.plains.id;
                        }
                    } else {
                        result[j + i * width] = center;
                    }
                }
            }
        }

        return result;
    }

    public BiomeEdgeLayer(long baseSeed, Layer parentLayer) {
        super(baseSeed);
        this.parent = parentLayer;
    }

    /**
     * Claims only a centre equal to match: keeps it when all four neighbours pass areCompatible
     * with match, else writes replacement; a different centre returns false and leaves result
     * untouched for the next rule.
     */
    private boolean applyIfMatch(int[] parentArray, int[] resultArray, int x, int z, int width, int center, int match, int replacement) {
        if (center == match) {
            int north = parentArray[x + 1 + (z + 1 - 1) * (width + 2)];
            int east = parentArray[x + 1 + 1 + (z + 1) * (width + 2)];
            int west = parentArray[x + 1 - 1 + (z + 1) * (width + 2)];
            int south = parentArray[x + 1 + (z + 1 + 1) * (width + 2)];

            if (this.areCompatible(north, match) && this.areCompatible(east, match) && this.areCompatible(west, match) && this.areCompatible(south, match)) {
                resultArray[x + z * width] = center;
            } else {
                resultArray[x + z * width] = replacement;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The centre only needs to pass areCompatible with match, and neighbours are judged by
     * isCompatible, which also accepts shared or medium temperature categories.
     */
    private boolean applyIfCompatible(int[] parentArray, int[] resultArray, int x, int z, int width, int center, int match, int replacement) {
        if (this.areCompatible(center, match)) {
            int north = parentArray[x + 1 + (z + 1 - 1) * (width + 2)];
            int east = parentArray[x + 1 + 1 + (z + 1) * (width + 2)];
            int west = parentArray[x + 1 - 1 + (z + 1) * (width + 2)];
            int south = parentArray[x + 1 + (z + 1 + 1) * (width + 2)];

            if (this.isCompatible(north, match) && this.isCompatible(east, match) && this.isCompatible(west, match) && this.isCompatible(south, match)) {
                resultArray[x + z * width] = center;
            } else {
                resultArray[x + z * width] = replacement;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Two biomes also count as compatible when their temperature categories are equal or either is
     * MEDIUM, e.g. a cold neighbour beside a medium match passes; an id with no Biome yields
     * false.
     */
    private boolean isCompatible(int biome1, int biome2) {
        if (this.areCompatible(biome1, biome2)) {
            return true;
        } else {
            Biome biome = Biome.getBiome(biome1);
            Biome biome1_ = Biome.getBiome(biome2);

            if (biome != null && biome1_ != null) {
                TempCategory tempcategory = biome.getTempCategory();
                TempCategory tempcategory1 = biome1_.getTempCategory();
                return tempcategory == tempcategory1 || tempcategory == TempCategory.MEDIUM || tempcategory1 == TempCategory.MEDIUM;
            } else {
                return false;
            }
        }
    }
}
