/*
 * Builds an 8×16 hall two floors tall (y up to 8) that spans four layout nodes: this node, its
 * north neighbor, and the node above each of them. The door flags on those four nodes decide which
 * 2×2 openings are cut on each floor. An upper-floor side door also adds a landing at y = 4, with
 * posts beneath it. All four nodes must exist, because the UP neighbors are read without null
 * checks.
 */
package unnamed;

import java.util.Random;

public class TwoStoryHallPiece extends RoomPiece {
    public TwoStoryHallPiece() {
    }

    public TwoStoryHallPiece(EnumFacing2 direction, LayoutNode layout, Random random) {
        super(1, direction, layout, 1, 2, 2);
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox2 boundingBox) {
        // This north neighbor must be non-null before the upper nodes can be looked up, since
        // northUpperRoom is read from it.
        LayoutNode northRoom = layout.neighbors[EnumFacing2.NORTH.getIndex()];
        LayoutNode room = layout;
        LayoutNode northUpperRoom = northRoom.neighbors[EnumFacing2.UP.getIndex()];
        LayoutNode upperRoom = room.neighbors[EnumFacing2.UP.getIndex()];

        // This is the same threshold as the single-floor chamber: integer division makes levels
        // below 25 skip the back walls.
        if (layout.level / 25 > 0) {
            buildBackWall(world, boundingBox, 0, 8, northRoom.doors[EnumFacing2.DOWN.getIndex()]);
            buildBackWall(world, boundingBox, 0, 0, room.doors[EnumFacing2.DOWN.getIndex()]);
        }
        // close the ceiling where nothing lies above
        if (upperRoom.neighbors[EnumFacing2.UP.getIndex()] == null) {
            fillBlocks(world, boundingBox, 1, 8, 1, 6, 8, 7, trimBlock);
        }
        if (northUpperRoom.neighbors[EnumFacing2.UP.getIndex()] == null) {
            fillBlocks(world, boundingBox, 1, 8, 8, 6, 8, 14, trimBlock);
        }

        // The outer walls cover y 1–7, with trim at y = 2 and 6 and wall elsewhere. Each floor
        // therefore gets a trim band at the same height above its base, four layers apart.
        for (int k = 1; k <= 7; ++k) {
            BlockState blockstate = wallBlock;

            if (k == 2 || k == 6) {
                blockstate = trimBlock;
            }

            fillWithBlocks(world, boundingBox, 0, k, 0, 0, k, 15, blockstate, blockstate, false);
            fillWithBlocks(world, boundingBox, 7, k, 0, 7, k, 15, blockstate, blockstate, false);
            fillWithBlocks(world, boundingBox, 1, k, 0, 6, k, 0, blockstate, blockstate, false);
            fillWithBlocks(world, boundingBox, 1, k, 15, 6, k, 15, blockstate, blockstate, false);
        }

        // A central 2×2 column at x 3–4, z 7–8 straddles the two halves. It is floor block at
        // every level except y = 2 and 6, where it is pillar block.
        for (int j = 1; j <= 7; ++j) {
            BlockState centerState = floorBlock;

            if (j == 2 || j == 6) {
                centerState = pillarBlock;
            }

            fillWithBlocks(world, boundingBox, 3, j, 7, 4, j, 8, centerState, centerState, false);
        }

        // The ground-floor openings at y 1–2 use the same positions as the single-floor chamber.
        if (room.doors[EnumFacing2.SOUTH.getIndex()]) {
            fillWithBlocks(world, boundingBox, 3, 1, 0, 4, 2, 0, airBlock, airBlock, false);
        }

        if (room.doors[EnumFacing2.EAST.getIndex()]) {
            fillWithBlocks(world, boundingBox, 7, 1, 3, 7, 2, 4, airBlock, airBlock, false);
        }

        if (room.doors[EnumFacing2.WEST.getIndex()]) {
            fillWithBlocks(world, boundingBox, 0, 1, 3, 0, 2, 4, airBlock, airBlock, false);
        }

        if (northRoom.doors[EnumFacing2.NORTH.getIndex()]) {
            fillWithBlocks(world, boundingBox, 3, 1, 15, 4, 2, 15, airBlock, airBlock, false);
        }

        if (northRoom.doors[EnumFacing2.WEST.getIndex()]) {
            fillWithBlocks(world, boundingBox, 0, 1, 11, 0, 2, 12, airBlock, airBlock, false);
        }

        if (northRoom.doors[EnumFacing2.EAST.getIndex()]) {
            fillWithBlocks(world, boundingBox, 7, 1, 11, 7, 2, 12, airBlock, airBlock, false);
        }

        // The upper-floor openings at y 5–6 sit four layers above the ground-floor ones and read
        // the upper nodes.
        if (upperRoom.doors[EnumFacing2.SOUTH.getIndex()]) {
            fillWithBlocks(world, boundingBox, 3, 5, 0, 4, 6, 0, airBlock, airBlock, false);
        }

        if (upperRoom.doors[EnumFacing2.EAST.getIndex()]) {
            // Besides the opening, an east upper door adds a landing at y = 4 (x 5–6, z 2–5).
            // Posts at x = 6, z 2 and 5, span y 1–3 beneath it, so the doorway at y = 5 has
            // something to stand on.
            fillWithBlocks(world, boundingBox, 7, 5, 3, 7, 6, 4, airBlock, airBlock, false);
            fillWithBlocks(world, boundingBox, 5, 4, 2, 6, 4, 5, wallBlock, wallBlock, false);
            fillWithBlocks(world, boundingBox, 6, 1, 2, 6, 3, 2, wallBlock, wallBlock, false);
            fillWithBlocks(world, boundingBox, 6, 1, 5, 6, 3, 5, wallBlock, wallBlock, false);
        }

        // This mirrors the east case on the west wall, with the landing at x 1–2 and the posts at
        // x = 1.
        if (upperRoom.doors[EnumFacing2.WEST.getIndex()]) {
            fillWithBlocks(world, boundingBox, 0, 5, 3, 0, 6, 4, airBlock, airBlock, false);
            fillWithBlocks(world, boundingBox, 1, 4, 2, 2, 4, 5, wallBlock, wallBlock, false);
            fillWithBlocks(world, boundingBox, 1, 1, 2, 1, 3, 2, wallBlock, wallBlock, false);
            fillWithBlocks(world, boundingBox, 1, 1, 5, 1, 3, 5, wallBlock, wallBlock, false);
        }

        if (northUpperRoom.doors[EnumFacing2.NORTH.getIndex()]) {
            fillWithBlocks(world, boundingBox, 3, 5, 15, 4, 6, 15, airBlock, airBlock, false);
        }

        if (northUpperRoom.doors[EnumFacing2.WEST.getIndex()]) {
            // The north half's landings and posts sit at z 10–13, around its z 11–12 openings.
            fillWithBlocks(world, boundingBox, 0, 5, 11, 0, 6, 12, airBlock, airBlock, false);
            fillWithBlocks(world, boundingBox, 1, 4, 10, 2, 4, 13, wallBlock, wallBlock, false);
            fillWithBlocks(world, boundingBox, 1, 1, 10, 1, 3, 10, wallBlock, wallBlock, false);
            fillWithBlocks(world, boundingBox, 1, 1, 13, 1, 3, 13, wallBlock, wallBlock, false);
        }

        if (northUpperRoom.doors[EnumFacing2.EAST.getIndex()]) {
            fillWithBlocks(world, boundingBox, 7, 5, 11, 7, 6, 12, airBlock, airBlock, false);
            fillWithBlocks(world, boundingBox, 5, 4, 10, 6, 4, 13, wallBlock, wallBlock, false);
            fillWithBlocks(world, boundingBox, 6, 1, 10, 6, 3, 10, wallBlock, wallBlock, false);
            fillWithBlocks(world, boundingBox, 6, 1, 13, 6, 3, 13, wallBlock, wallBlock, false);
        }

        return true;
    }
}
