/*
 * Builds a 14×14 room (x and z 0–13) from y = -1, one layer below the base, up to y = 2. Its
 * constructor takes an explicit bounding box instead of layout cells, so generate reads no door or
 * neighbor data. The output depends only on the block fields and the clipping box. It ends with a
 * spawnVillagerAt call inside the room.
 */
package unnamed;

import java.util.Random;

public class LibraryRoomPiece extends RoomPiece {
    public LibraryRoomPiece() {
    }


    public LibraryRoomPiece(EnumFacing2 direction, StructureBoundingBox2 boundingBox) {
        super(direction, boundingBox);
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox2 boundingBox) {
        // The floor layer at y = -1 uses wall blocks over the inner x, z 2–11 and trim strips
        // along the edges.
        fillWithBlocks(world, boundingBox, 2, -1, 2, 11, -1, 11, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 0, -1, 0, 1, -1, 11, trimBlock, trimBlock, false);
        fillWithBlocks(world, boundingBox, 12, -1, 0, 13, -1, 11, trimBlock, trimBlock, false);
        fillWithBlocks(world, boundingBox, 2, -1, 0, 11, -1, 1, trimBlock, trimBlock, false);
        fillWithBlocks(world, boundingBox, 2, -1, 12, 11, -1, 13, trimBlock, trimBlock, false);
        // A ring of wall blocks at y = 0 runs along all four edges, and the pillar loop below
        // writes over parts of it.
        fillWithBlocks(world, boundingBox, 0, 0, 0, 0, 0, 13, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 13, 0, 0, 13, 0, 13, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 1, 0, 0, 12, 0, 0, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 1, 0, 13, 12, 0, 13, wallBlock, wallBlock, false);

        // j takes the values 2, 5, 8 and 11, placing pillars on the x = 0, x = 13 and z = 0 edges.
        // The z = 13 edge gets none.
        for (int j = 2; j <= 11; j += 3) {
            setBlockState(world, pillarBlock, 0, 0, j, boundingBox);
            setBlockState(world, pillarBlock, 13, 0, j, boundingBox);
            setBlockState(world, pillarBlock, j, 0, 0, boundingBox);
        }

        // Wall blocks at y = 0 form a U: x 2–4 and x 9–11 along z 3–9, joined by x 4–9 at z 9–11.
        // The floor-block strips that follow overwrite x = 3, x = 10, and x 6–7 at z = 10.
        fillWithBlocks(world, boundingBox, 2, 0, 3, 4, 0, 9, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 9, 0, 3, 11, 0, 9, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 4, 0, 9, 9, 0, 11, wallBlock, wallBlock, false);
        setBlockState(world, wallBlock, 5, 0, 8, boundingBox);
        setBlockState(world, wallBlock, 8, 0, 8, boundingBox);
        setBlockState(world, wallBlock, 10, 0, 10, boundingBox);
        setBlockState(world, wallBlock, 3, 0, 10, boundingBox);
        fillWithBlocks(world, boundingBox, 3, 0, 3, 3, 0, 7, floorBlock, floorBlock, false);
        fillWithBlocks(world, boundingBox, 10, 0, 3, 10, 0, 7, floorBlock, floorBlock, false);
        fillWithBlocks(world, boundingBox, 6, 0, 10, 7, 0, 10, floorBlock, floorBlock, false);
        int k = 3;

        // one row of columns at x = 3, then one at x = 10
        for (int side = 0; side < 2; ++side) {
            // Three columns per side, at z = 2, 5 and 8, each rise from y 0 to 2. k changes only
            // after the inner loop, so the first side uses 3.
            for (int z = 2; z <= 8; z += 3) {
                fillWithBlocks(world, boundingBox, k, 0, z, k, 2, z, wallBlock, wallBlock, false);
            }

            k = 10;
        }

        fillWithBlocks(world, boundingBox, 5, 0, 10, 5, 2, 10, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 8, 0, 10, 8, 2, 10, wallBlock, wallBlock, false);
        // A 2×2 floor patch is placed at x 6–7, z 7–8, and an air hole is cut at x 6–7, z 3–4,
        // both in the y = -1 layer.
        fillWithBlocks(world, boundingBox, 6, -1, 7, 7, -1, 8, floorBlock, floorBlock, false);
        fillWithBlocks(world, boundingBox, 6, -1, 3, 7, -1, 4, airBlock, airBlock, false);
        // The point (6, 1, 6) lies one layer above the base, near the centre of the room.
        spawnVillagerAt(world, boundingBox, 6, 1, 6);
        return true;
    }
}
