/*
 * Builds one room piece as a fixed series of block fills in local coordinates, passing boundsIn to
 * every fill. The fills make a trim ceiling, a perimeter wall with two trim bands, gaps left in
 * three outer walls, and a central floor-block core ringed by pillars and low walls. build never
 * reads random or the layout, so the result depends only on the inherited block fields, and it
 * returns true.
 */
package unnamed;

import java.util.Random;

public class CorridorCrossPiece extends RoomPiece {
    public CorridorCrossPiece() {
    }

    public CorridorCrossPiece(EnumFacing2 facing, LayoutNode layout, Random random) {
        super(1, facing, layout, 2, 2, 2);
    }

    @Override
    public boolean build(World world, Random random, StructureBoundingBox2 boundsIn) {
        // Trim ceiling at height 8 over x 1..14 and z 0..14, above the height-7 wall ring laid
        // next.
        fillBlocks(world, boundsIn, 1, 8, 0, 14, 8, 14, trimBlock);
        int i = 7;
        BlockState ln = wallBlock;
        fillWithBlocks(world, boundsIn, 0, i, 0, 0, i, 15, ln, ln, false);
        fillWithBlocks(world, boundsIn, 15, i, 0, 15, i, 15, ln, ln, false);
        fillWithBlocks(world, boundsIn, 1, i, 0, 15, i, 0, ln, ln, false);
        fillWithBlocks(world, boundsIn, 1, i, 15, 14, i, 15, ln, ln, false);

        int k;
        // Outer walls for heights 1..6 use wall blocks, except trim at heights 2 and 6, which
        // forms two bands around the room.
        for(i = 1; i <= 6; ++i) {
            ln = wallBlock;
            if (i == 2 || i == 6) {
                ln = trimBlock;
            }

            // k takes 0 and then 15, and 30 ends the loop. Both x-side walls get solid segments at
            // z 0..1, 6..9 and 14..15, leaving gaps at z 2..5 and z 10..13.
            for(k = 0; k <= 15; k += 15) {
                fillWithBlocks(world, boundsIn, k, i, 0, k, i, 1, ln, ln, false);
                fillWithBlocks(world, boundsIn, k, i, 6, k, i, 9, ln, ln, false);
                fillWithBlocks(world, boundsIn, k, i, 14, k, i, 15, ln, ln, false);
            }

            // On the z=0 wall only x=1, x 6..9 and x=14 are filled, leaving gaps at x 2..5 and x
            // 10..13. The z=15 wall is filled across x 1..14, so it has no gap.
            fillWithBlocks(world, boundsIn, 1, i, 0, 1, i, 0, ln, ln, false);
            fillWithBlocks(world, boundsIn, 6, i, 0, 9, i, 0, ln, ln, false);
            fillWithBlocks(world, boundsIn, 14, i, 0, 14, i, 0, ln, ln, false);
            fillWithBlocks(world, boundsIn, 1, i, 15, 14, i, 15, ln, ln, false);
        }

        // Floor-block core at x and z 6..9, heights 3..6. The core block and the pillars placed
        // after it overwrite parts of this box, so this fill must come first.
        fillWithBlocks(world, boundsIn, 6, 3, 6, 9, 6, 9, floorBlock, floorBlock, false);
        // The inner 2x2x2 box at x and z 7..8, heights 4..5, becomes the registry core block's
        // default state.
        fillWithBlocks(world, boundsIn, 7, 4, 7, 8, 5, 8, Registry.coreBlock.getDefaultState(), Registry.coreBlock.getDefaultState(), false);

        // i takes heights 3 and 6 and k takes x 6 and 9, so the pillars land on the eight corners
        // of the floor-block core.
        for(i = 3; i <= 6; i += 3) {
            for(k = 6; k <= 9; k += 3) {
                placeBlockAt(world, pillarBlock, k, i, 6, boundsIn);
                placeBlockAt(world, pillarBlock, k, i, 9, boundsIn);
            }
        }

        // Wall stubs at heights 1..2 flank each core edge. They are followed by posts at the
        // diagonal corners (5,5), (5,10), (10,5) and (10,10), running from height 2 to 6.
        fillWithBlocks(world, boundsIn, 5, 1, 6, 5, 2, 6, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 5, 1, 9, 5, 2, 9, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 10, 1, 6, 10, 2, 6, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 10, 1, 9, 10, 2, 9, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 6, 1, 5, 6, 2, 5, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 9, 1, 5, 9, 2, 5, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 6, 1, 10, 6, 2, 10, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 9, 1, 10, 9, 2, 10, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 5, 2, 5, 5, 6, 5, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 5, 2, 10, 5, 6, 10, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 10, 2, 5, 10, 6, 5, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 10, 2, 10, 10, 6, 10, wallBlock, wallBlock, false);
        // Height-7 wall lines at x 5 and 10 and at z 5 and 10 run from the core out to the outer
        // walls, forming a grid under the ceiling.
        fillWithBlocks(world, boundsIn, 5, 7, 1, 5, 7, 6, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 10, 7, 1, 10, 7, 6, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 5, 7, 9, 5, 7, 14, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 10, 7, 9, 10, 7, 14, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 1, 7, 5, 6, 7, 5, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 1, 7, 10, 6, 7, 10, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 9, 7, 5, 14, 7, 5, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 9, 7, 10, 14, 7, 10, wallBlock, wallBlock, false);
        // L-shaped wall stubs at height 1 sit in the four corners, at x 2..3 or 12..13 and z 2..3
        // or 12..13.
        fillWithBlocks(world, boundsIn, 2, 1, 2, 2, 1, 3, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 3, 1, 2, 3, 1, 2, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 13, 1, 2, 13, 1, 3, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 12, 1, 2, 12, 1, 2, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 2, 1, 12, 2, 1, 13, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 3, 1, 13, 3, 1, 13, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 13, 1, 12, 13, 1, 13, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 12, 1, 13, 12, 1, 13, wallBlock, wallBlock, false);
        return true;
    }
}
