/*
 * Resolves a color through the biome's getFoliageColor for that position.
 */
package unnamed;

final class WaterColorResolver implements ColorResolver {

    @Override
    public int getColor(Biome biomeIn, BlockPos2 blockPosIn) {
        return biomeIn.getFoliageColor(blockPosIn);
    }
}
