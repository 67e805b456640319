/*
 * Resolves a color by returning the biome's skyColor field unchanged.
 */
package unnamed;

final class FoliageColorResolver implements ColorResolver {

    @Override
    public int getColor(Biome biomeIn, BlockPos2 blockPosIn) {
        return biomeIn.skyColor;
    }
}
