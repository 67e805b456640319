/*
 * Blends a color for a block position. The biome at each of the nine positions in the 3x3
 * horizontal square is resolved to a color, and each RGB channel is averaged. The three public
 * methods differ only in the ColorResolver they pass.
 */
package unnamed;

import java.util.Iterator;

public class BiomeColorHelper {
    private static final ColorResolver grassColorResolver = new GrassColorResolver();
    private static final ColorResolver foliageColorResolver = new FoliageColorResolver();

    public static int getWaterColor(SpawnQuery world, BlockPos2 pos) {
        return averageColor(world, pos, waterColorResolver);
    }

    public static int getFoliageColor(SpawnQuery world, BlockPos2 pos) {
        return averageColor(world, pos, foliageColorResolver);
    }

    public static int getGrassColor(SpawnQuery world, BlockPos2 pos) {
        return averageColor(world, pos, grassColorResolver);
    }

    private static final ColorResolver waterColorResolver = new WaterColorResolver();

    /**
     * Averages the resolved color over the 3x3 area around the position.
     */
    private static int averageColor(SpawnQuery worldIn, BlockPos2 blockPosIn, ColorResolver colorResolverIn) {
        int red = 0;
        int green = 0;
        int blue = 0;
        // Corners (-1,0,-1) and (1,0,1) give exactly nine positions, hence the division by 9.
        Iterator iterator = BlockPos2.getAllInBoxMutable(blockPosIn.add2(-1, 0, -1), blockPosIn.add2(1, 0, 1)).iterator();

        while (iterator.hasNext()) {
            MutablePos pos = (MutablePos)iterator.next();
            int color = colorResolverIn.getColor(worldIn.getSpawnList(pos), pos);
            red += (color & 16711680) >> 16;
            green += (color & 65280) >> 8;
            blue += color & 255;
        }

        // Integer division floors the result: five reds of 255 and four of 0 sum to 1275, which
        // gives 141.
        return (red / 9 & 255) << 16 | (green / 9 & 255) << 8 | blue / 9 & 255;
    }
}
