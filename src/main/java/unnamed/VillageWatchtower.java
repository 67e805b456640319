/*
 * Builds a water-filled cobblestone shaft with fence posts and a cobblestone cap, ringed by gravel
 * at ground level. The constructor sets a 6 by 15 by 6 box at (i2, 64, i3) with a random
 * horizontal orientation. addComponentParts starts a street on each of the four sides, and
 * generate levels the box and builds the tower.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VillageWatchtower extends VillagePiece2 {
    public VillageWatchtower() {
    }

    public VillageWatchtower(VillageStart5 villageStart5, int i, Random random, int i2, int i3) {
        super(villageStart5, i);
        this.orientation = Directions.HORIZONTAL.random(random);
        // Both branches build the same box, so the orientation does not change the footprint.
        switch (this.orientation) {
            case NORTH:
            case SOUTH:
                this.boundingBox = new StructureBoundingBox2(i2, 64, i3, (i2 + 6) - 1, 78, (i3 + 6) - 1);
                return;
            default:
                this.boundingBox = new StructureBoundingBox2(i2, 64, i3, (i2 + 6) - 1, 78, (i3 + 6) - 1);
                return;
        }
    }

    @Override
    public void addComponentParts(StructureComponent2 structure, List list, Random random) {
        // Each street begins one block outside its side, one block in from minX or minZ, at maxY -
        // 4: y 74 for the box as set in the constructor.
        VillagePieces2.generateStreet((VillageStart5) structure, list, random, this.boundingBox.minX - 1, this.boundingBox.maxY - 4, this.boundingBox.minZ + 1, EnumFacing2.WEST, getComponentType());
        VillagePieces2.generateStreet((VillageStart5) structure, list, random, this.boundingBox.maxX + 1, this.boundingBox.maxY - 4, this.boundingBox.minZ + 1, EnumFacing2.EAST, getComponentType());
        VillagePieces2.generateStreet((VillageStart5) structure, list, random, this.boundingBox.minX + 1, this.boundingBox.maxY - 4, this.boundingBox.minZ - 1, EnumFacing2.NORTH, getComponentType());
        VillagePieces2.generateStreet((VillageStart5) structure, list, random, this.boundingBox.minX + 1, this.boundingBox.maxY - 4, this.boundingBox.maxZ + 1, EnumFacing2.SOUTH, getComponentType());
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox2 boundingBox) {
        if (this.groundLevel < 0) {
            this.groundLevel = averageGroundLevel(world, boundingBox);
            if (this.groundLevel < 0) {
                return true;
            }
            // Puts the top at groundLevel + 3, which for the 15-high box places the gravel ring at
            // local y 11 on groundLevel. E.g. groundLevel 70 with maxY 78 shifts by -5, giving
            // maxY 73 and minY 59, and 59 + 11 = 70.
            this.boundingBox.offset(0, (this.groundLevel - this.boundingBox.maxY) + 3, 0);
        }
        // Cobblestone is the outer state and flowing water the inner one for x 1 to 4, y 0 to 12;
        // the four air blocks then open the shaft's top at y 12.
        generateBox(world, boundingBox, 1, 0, 1, 4, 12, 4, Blocks2.COBBLESTONE.getDefaultState(), Blocks2.FLOWING_WATER.getDefaultState(), false);
        placeBlock(world, Blocks2.AIR.getDefaultState(), 2, 12, 2, boundingBox);
        placeBlock(world, Blocks2.AIR.getDefaultState(), 3, 12, 2, boundingBox);
        placeBlock(world, Blocks2.AIR.getDefaultState(), 2, 12, 3, boundingBox);
        placeBlock(world, Blocks2.AIR.getDefaultState(), 3, 12, 3, boundingBox);
        placeBlock(world, Blocks2.OAK_FENCE.getDefaultState(), 1, 13, 1, boundingBox);
        placeBlock(world, Blocks2.OAK_FENCE.getDefaultState(), 1, 14, 1, boundingBox);
        placeBlock(world, Blocks2.OAK_FENCE.getDefaultState(), 4, 13, 1, boundingBox);
        placeBlock(world, Blocks2.OAK_FENCE.getDefaultState(), 4, 14, 1, boundingBox);
        placeBlock(world, Blocks2.OAK_FENCE.getDefaultState(), 1, 13, 4, boundingBox);
        placeBlock(world, Blocks2.OAK_FENCE.getDefaultState(), 1, 14, 4, boundingBox);
        placeBlock(world, Blocks2.OAK_FENCE.getDefaultState(), 4, 13, 4, boundingBox);
        placeBlock(world, Blocks2.OAK_FENCE.getDefaultState(), 4, 14, 4, boundingBox);
        generateBox(world, boundingBox, 1, 15, 1, 4, 15, 4, Blocks2.COBBLESTONE.getDefaultState(), Blocks2.COBBLESTONE.getDefaultState(), false);
        for (int i = 0; i <= 5; i++) {
            for (int i2 = 0; i2 <= 5; i2++) {
                // Only the outer ring, where either index is 0 or 5, gets gravel at y 11 with
                // space cleared upward from y 12; in desert style the gravel becomes sandstone.
                if (i2 == 0 || i2 == 5 || i == 0 || i == 5) {
                    placeBlock(world, Blocks2.GRAVEL.getDefaultState(), i2, 11, i, boundingBox);
                    clearCurrentPositionBlocksUpwards(world, i2, 12, i, boundingBox);
                }
            }
        }
        return true;
    }
}
