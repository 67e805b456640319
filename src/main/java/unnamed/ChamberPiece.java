/*
 * Builds a room 8 blocks wide (x 0–7) and 16 long (z 0–15) that spans two layout nodes: this
 * piece's node holds the south half (z 0–7) and its north neighbor holds the north half (z 8–15).
 * Each node's UP neighbor decides whether its half gets a ceiling, and each node's door flags
 * decide which 2×2 openings are cut in its half's walls. The layout graph, including the north
 * link, must therefore be filled in before generate runs. The walls, columns and pillars are
 * placed first and the door openings last.
 */
package unnamed;

import java.util.Random;

public class ChamberPiece extends RoomPiece {
    public ChamberPiece() {
    }

    public ChamberPiece(EnumFacing2 direction, LayoutNode layout, Random random) {
        super(1, direction, layout, 1, 1, 2);
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox2 boundingBox) {
        // This must be non-null, because every ceiling and door check for the north half reads it;
        // a node with no north neighbor makes generate throw a NullPointerException.
        LayoutNode northRoom = layout.neighbors[EnumFacing2.NORTH.getIndex()];
        LayoutNode room = layout;

        // Integer division: levels 0–24 give 0 and skip the back walls, while level 30 gives 30 /
        // 25 = 1 and builds them. The offsets 8 and 0 line up with the north and south halves, and
        // each call passes that half's DOWN door flag.
        if (layout.level / 25 > 0) {
            buildBackWall(world, boundingBox, 0, 8, northRoom.doors[EnumFacing2.DOWN.getIndex()]);
            buildBackWall(world, boundingBox, 0, 0, room.doors[EnumFacing2.DOWN.getIndex()]);
        }
        // close the ceiling where nothing lies above
        if (room.neighbors[EnumFacing2.UP.getIndex()] == null) {
            // The south half's ceiling is trim at y = 4, covering x 1–6 and z 1–7.
            fillBlocks(world, boundingBox, 1, 4, 1, 6, 4, 7, trimBlock);
        }
        if (northRoom.neighbors[EnumFacing2.UP.getIndex()] == null) {
            // The north half's ceiling covers z 8–14 and is decided by the north node's own UP
            // neighbor, so each half is closed independently.
            fillBlocks(world, boundingBox, 1, 4, 8, 6, 4, 14, trimBlock);
        }

        // The perimeter is built in three courses, with wall at y = 1 and 3 and trim at y = 2. The
        // x = 0 and x = 7 runs span the full z 0–15, the z = 0 run covers x 1–7 and the z = 15 run
        // covers x 1–6, so the corner at (7, y, 0) is set twice with the same block.
        fillWithBlocks(world, boundingBox, 0, 3, 0, 0, 3, 15, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 7, 3, 0, 7, 3, 15, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 1, 3, 0, 7, 3, 0, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 1, 3, 15, 6, 3, 15, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 0, 2, 0, 0, 2, 15, trimBlock, trimBlock, false);
        fillWithBlocks(world, boundingBox, 7, 2, 0, 7, 2, 15, trimBlock, trimBlock, false);
        fillWithBlocks(world, boundingBox, 1, 2, 0, 7, 2, 0, trimBlock, trimBlock, false);
        fillWithBlocks(world, boundingBox, 1, 2, 15, 6, 2, 15, trimBlock, trimBlock, false);
        fillWithBlocks(world, boundingBox, 0, 1, 0, 0, 1, 15, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 7, 1, 0, 7, 1, 15, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 1, 1, 0, 7, 1, 0, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 1, 1, 15, 6, 1, 15, wallBlock, wallBlock, false);
        // Wall stubs at x = 1 and 6 sit beside the south end (z 1–2) and the north end (z 13–14),
        // only on courses y = 1 and 3.
        fillWithBlocks(world, boundingBox, 1, 1, 1, 1, 1, 2, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 6, 1, 1, 6, 1, 2, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 1, 3, 1, 1, 3, 2, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 6, 3, 1, 6, 3, 2, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 1, 1, 13, 1, 1, 14, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 6, 1, 13, 6, 1, 14, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 1, 3, 13, 1, 3, 14, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 6, 3, 13, 6, 3, 14, wallBlock, wallBlock, false);
        // Four columns at x 2 and 5, z 6 and 9, rise from y 1 to 3. At y = 2 they are joined by
        // runs around the 2×2 centre at x 3–4, z 7–8, which straddles the boundary between the two
        // halves.
        fillWithBlocks(world, boundingBox, 2, 1, 6, 2, 3, 6, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 5, 1, 6, 5, 3, 6, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 2, 1, 9, 2, 3, 9, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 5, 1, 9, 5, 3, 9, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 3, 2, 6, 4, 2, 6, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 3, 2, 9, 4, 2, 9, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 2, 2, 7, 2, 2, 8, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 5, 2, 7, 5, 2, 8, wallBlock, wallBlock, false);
        // Pillar blocks at y = 2, capped with wall at y = 3, stand one step outside the columns at
        // z 5 and 10.
        setBlockState(world, pillarBlock, 2, 2, 5, boundingBox);
        setBlockState(world, pillarBlock, 5, 2, 5, boundingBox);
        setBlockState(world, pillarBlock, 2, 2, 10, boundingBox);
        setBlockState(world, pillarBlock, 5, 2, 10, boundingBox);
        setBlockState(world, wallBlock, 2, 3, 5, boundingBox);
        setBlockState(world, wallBlock, 5, 3, 5, boundingBox);
        setBlockState(world, wallBlock, 2, 3, 10, boundingBox);
        setBlockState(world, wallBlock, 5, 3, 10, boundingBox);

        // The openings come last so their air replaces the walls placed above. Each is 2 wide and
        // 2 high (y 1–2). South, east and west read this node, and the side openings sit at z 3–4.
        if (room.doors[EnumFacing2.SOUTH.getIndex()]) {
            fillWithBlocks(world, boundingBox, 3, 1, 0, 4, 2, 0, airBlock, airBlock, false);
        }

        if (room.doors[EnumFacing2.EAST.getIndex()]) {
            fillWithBlocks(world, boundingBox, 7, 1, 3, 7, 2, 4, airBlock, airBlock, false);
        }

        if (room.doors[EnumFacing2.WEST.getIndex()]) {
            fillWithBlocks(world, boundingBox, 0, 1, 3, 0, 2, 4, airBlock, airBlock, false);
        }

        // North, west and east read the north node, and its side openings sit at z 11–12, eight
        // further along z than the south half's z 3–4.
        if (northRoom.doors[EnumFacing2.NORTH.getIndex()]) {
            fillWithBlocks(world, boundingBox, 3, 1, 15, 4, 2, 15, airBlock, airBlock, false);
        }

        if (northRoom.doors[EnumFacing2.WEST.getIndex()]) {
            fillWithBlocks(world, boundingBox, 0, 1, 11, 0, 2, 12, airBlock, airBlock, false);
        }

        if (northRoom.doors[EnumFacing2.EAST.getIndex()]) {
            fillWithBlocks(world, boundingBox, 7, 1, 11, 7, 2, 12, airBlock, airBlock, false);
        }

        return true;
    }
}
