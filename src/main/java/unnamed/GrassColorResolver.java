/*
 * Resolves a color through the biome's position-dependent getGrassColor.
 */
package unnamed;

final class GrassColorResolver implements ColorResolver {

    @Override
    public int getColor(Biome biomeIn, BlockPos2 blockPosIn) {
        return biomeIn.getGrassColor(blockPosIn);
    }
}
