/*
 * Base for pieces that sit on the ground. It stores the footprint size and a cached ground height,
 * builds the bounding box from a random horizontal orientation, and moves the box onto the terrain
 * the first time adjustToTerrain sees part of it. An averageHeight of -1 means the piece has not
 * been placed on the ground yet. The sizes and the height go to and from a CompoundTag.
 */
package unnamed;

import java.util.Random;

import net.minecraft.optifine.HttpResponse;
import net.minecraft.server.management.LowerStringMap;
import net.minecraft.tileentity.MobSpawnerBaseLogic;

abstract class ScatteredStructure extends StructureComponent2 {

    protected int sizeY;
    protected int sizeZ;
    protected int sizeX;
    protected int averageHeight;

    @Override
    protected void writeAdditional(CompoundTag compoundTag)
    {
        String s = MobSpawnerBaseLogic.H_10("");
        String s1 = ModelElement.unscrambleB("");
        String s2 = MobSpawnerBaseLogic.H_10("");
        compoundTag.putInt(LowerStringMap.H(ModelElement.unscrambleB("")), sizeX);
        compoundTag.putInt(HttpResponse.H(s2), sizeY);
        compoundTag.putInt(LowerStringMap.H(s1), sizeZ);
        compoundTag.putInt(HttpResponse.H(s), averageHeight);
    }

    public ScatteredStructure()
    {
        averageHeight = -1;
    }

    protected ScatteredStructure(Random random, int i, int j, int k, int l, int i1, 
            int j1)
    {
        super(0);
        averageHeight = -1;
        sizeX = l;
        sizeY = i1;
        sizeZ = j1;
        orientation = Directions.HORIZONTAL.random(random);
        switch(orientation)
        {
        default:
            // For east and west orientations, x and z swap extents. For example, sizes 12, 10, 15
            // at (100, 64, 200) give x 100 to 114 and z 200 to 211; north or south give x 100 to
            // 111 and z 200 to 214.
            boundingBox = new StructureBoundingBox2(i, j, k, (i + j1) - 1, (j + i1) - 1, (k + l) - 1);
            break;

        case NORTH:
        case SOUTH:
            boundingBox = new StructureBoundingBox2(i, j, k, (i + l) - 1, (j + i1) - 1, (k + j1) - 1);
            break;
        }
    }

    @Override
    protected void readAdditional(CompoundTag compoundTag)
    {
        String s = MobSpawnerBaseLogic.H_10("");
        String s1 = ModelElement.unscrambleB("");
        String s2 = MobSpawnerBaseLogic.H_10("");
        sizeX = compoundTag.getInt(LowerStringMap.H(ModelElement.unscrambleB("")));
        sizeY = compoundTag.getInt(HttpResponse.H(s2));
        sizeZ = compoundTag.getInt(LowerStringMap.H(s1));
        averageHeight = compoundTag.getInt(HttpResponse.H(s));
    }

    protected boolean adjustToTerrain(World world, StructureBoundingBox2 stbb2, int i)
    {
        // Once a height is cached, later calls for other boxes return at once, so every part of
        // the piece uses the same height.
        if(averageHeight >= 0)
        {
            return true;
        }

        int totalHeight = 0;
        int totalBlocks = 0;
        for(int i2 = boundingBox.minZ; i2 <= boundingBox.maxZ; i2++) {
            for(int j2 = boundingBox.minX; j2 <= boundingBox.maxX; j2++) {
                BlockPos2 blockpos2 = new BlockPos2(j2, 64, i2);
                // Columns are tested at y 64 and counted only if that point lies in stbb2.
                if(stbb2.contains(blockpos2))
                {
                    int height = world.getTopSolidBlock(blockpos2).getY();
                    totalBlocks++;
                    // Heights below sea level count as sea level. With sea level 63, columns at 60
                    // and 70 sum to 133 and average to 66 by integer division.
                    totalHeight += Math.max(height, world.provider.getSeaLevel());
                }
            }

        }

        if(totalBlocks == 0)
        {
            return false;
        }
        // The box is shifted so its minY becomes averageHeight plus i. With minY 64 and average
        // 66, it moves up 2 + i.
        averageHeight = totalHeight / totalBlocks;
        boundingBox.offset(0, averageHeight - boundingBox.minY + i, 0);
        return true;
    }
}
