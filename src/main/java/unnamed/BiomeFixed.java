/*
 * Material2 variant built from a map colour whose canGenerate always returns false.
 */
package unnamed;

final class BiomeFixed extends Material2 {


    BiomeFixed(MapColor mapColor) {
        super(mapColor);
    }

    @Override
    public boolean canGenerate() {
        return false;
    }
}
