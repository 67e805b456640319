/*
 * Maps a biome and block position to a packed RGB integer.
 */
package unnamed;

interface ColorResolver {
    int getColor(Biome biome, BlockPos2 pos);
}
