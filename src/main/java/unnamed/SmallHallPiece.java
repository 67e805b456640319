/*
 * Builds a single-cell hall, 8 by 8 (x, z 0–7) and up to y = 3. Its side walls thicken as they
 * rise, leaving a 2-wide gap at x 3–4 along the top. Openings are then cut from the layout node's
 * north, west and east door flags. The south end always keeps an open gap at x 3–4, with no door
 * check.
 */
package unnamed;

import java.util.Random;

public class SmallHallPiece extends RoomPiece {
    public SmallHallPiece() {
    }

    public SmallHallPiece(EnumFacing2 direction, LayoutNode layout) {
        super(1, direction, layout, 1, 1, 1);
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox2 boundingBox) {
        // The side fills widen going up: y = 3 covers x 0–2 and 5–7, y = 2 covers x 0–1 and 6–7,
        // and y = 1 covers only x 0 and 7.
        fillWithBlocks(world, boundingBox, 0, 3, 0, 2, 3, 7, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 5, 3, 0, 7, 3, 7, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 0, 2, 0, 1, 2, 7, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 6, 2, 0, 7, 2, 7, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 0, 1, 0, 0, 1, 7, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 7, 1, 0, 7, 1, 7, wallBlock, wallBlock, false);
        // The north end wall is full width. The south end is filled only at x 1–2 and 5–6, from y
        // 1 to 3.
        fillWithBlocks(world, boundingBox, 0, 1, 7, 7, 3, 7, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 1, 1, 0, 2, 3, 0, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundingBox, 5, 1, 0, 6, 3, 0, wallBlock, wallBlock, false);

        if (layout.doors[EnumFacing2.NORTH.getIndex()]) {
            fillWithBlocks(world, boundingBox, 3, 1, 7, 4, 2, 7, airBlock, airBlock, false);
        }

        if (layout.doors[EnumFacing2.WEST.getIndex()]) {
            // The side openings are two blocks deep (x 0–1 or x 6–7) because the y = 2 walls are
            // two blocks thick.
            fillWithBlocks(world, boundingBox, 0, 1, 3, 1, 2, 4, airBlock, airBlock, false);
        }

        if (layout.doors[EnumFacing2.EAST.getIndex()]) {
            fillWithBlocks(world, boundingBox, 6, 1, 3, 7, 2, 4, airBlock, airBlock, false);
        }

        return true;
    }
}
