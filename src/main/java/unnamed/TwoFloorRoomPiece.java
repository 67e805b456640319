package unnamed;

import java.util.Random;

public class TwoFloorRoomPiece extends RoomPiece {
    public TwoFloorRoomPiece(EnumFacing2 facing, LayoutNode layout, Random random) {
        super(1, facing, layout, 2, 2, 1);
    }

    public TwoFloorRoomPiece() {
    }

    @Override
    public boolean build(World world, Random random, StructureBoundingBox2 boundsIn) {
        // layoutThree is this node (lower, x 0..7) and layoutTwo the east node (lower, x 8..15).
        // layoutFour is this node's south neighbour (upper, x 0..7) and layoutFive the east node's
        // south neighbour (upper, x 8..15). None of them is null-checked.
        LayoutNode layoutTwo = this.layout.neighbors[EnumFacing2.EAST.getIndex()];
        LayoutNode layoutThree = this.layout;
        LayoutNode layoutFour = layoutThree.neighbors[EnumFacing2.SOUTH.getIndex()];
        LayoutNode layoutFive = layoutTwo.neighbors[EnumFacing2.SOUTH.getIndex()];
        if (this.layout.level / 25 > 0) {
            this.buildBackWall(world, boundsIn, 8, 0, layoutTwo.doors[EnumFacing2.UP.getIndex()]);
            this.buildBackWall(world, boundsIn, 0, 0, layoutThree.doors[EnumFacing2.UP.getIndex()]);
        }

        // Each half's trim ceiling at height 8 depends on its upper node having no south
        // neighbour.
        if (layoutFour.neighbors[EnumFacing2.SOUTH.getIndex()] == null) {
            fillBlocks(world, boundsIn, 1, 8, 1, 7, 8, 6, trimBlock);
        }

        if (layoutFive.neighbors[EnumFacing2.SOUTH.getIndex()] == null) {
            fillBlocks(world, boundsIn, 8, 8, 1, 14, 8, 6, trimBlock);
        }

        int i;
        BlockState ln;
        // Perimeter for heights 1..7 uses wall blocks, except trim at heights 2 and 6, which fall
        // inside the lower and upper door heights.
        for(i = 1; i <= 7; ++i) {
            ln = wallBlock;
            if (i == 2 || i == 6) {
                ln = trimBlock;
            }

            fillWithBlocks(world, boundsIn, 0, i, 0, 0, i, 7, ln, ln, false);
            fillWithBlocks(world, boundsIn, 15, i, 0, 15, i, 7, ln, ln, false);
            fillWithBlocks(world, boundsIn, 1, i, 0, 15, i, 0, ln, ln, false);
            fillWithBlocks(world, boundsIn, 1, i, 7, 14, i, 7, ln, ln, false);
        }

        // Wall masses run from height 1 to 7 on each side, each made of an x=2 or x=13 column plus
        // two lines at z 2 and z 5.
        fillWithBlocks(world, boundsIn, 2, 1, 3, 2, 7, 4, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 3, 1, 2, 4, 7, 2, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 3, 1, 5, 4, 7, 5, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 13, 1, 3, 13, 7, 4, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 11, 1, 2, 12, 7, 2, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 11, 1, 5, 12, 7, 5, wallBlock, wallBlock, false);
        // Central structure: low walls at x 5 and 10 up to height 3, a height-7 slab over x 5..10
        // and z 2..5 resting on corner posts from height 5, ledges at height 4, and pillars at the
        // four corners at height 4.
        fillWithBlocks(world, boundsIn, 5, 1, 3, 5, 3, 4, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 10, 1, 3, 10, 3, 4, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 5, 7, 2, 10, 7, 5, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 5, 5, 2, 5, 7, 2, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 10, 5, 2, 10, 7, 2, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 5, 5, 5, 5, 7, 5, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 10, 5, 5, 10, 7, 5, wallBlock, wallBlock, false);
        placeBlockAt(world, wallBlock, 6, 6, 2, boundsIn);
        placeBlockAt(world, wallBlock, 9, 6, 2, boundsIn);
        placeBlockAt(world, wallBlock, 6, 6, 5, boundsIn);
        placeBlockAt(world, wallBlock, 9, 6, 5, boundsIn);
        fillWithBlocks(world, boundsIn, 5, 4, 3, 6, 4, 4, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 9, 4, 3, 10, 4, 4, wallBlock, wallBlock, false);
        placeBlockAt(world, pillarBlock, 5, 4, 2, boundsIn);
        placeBlockAt(world, pillarBlock, 5, 4, 5, boundsIn);
        placeBlockAt(world, pillarBlock, 10, 4, 2, boundsIn);
        placeBlockAt(world, pillarBlock, 10, 4, 5, boundsIn);
        // Lower openings are two-wide air fills at heights 1..2, cut after all walls. NORTH maps
        // to z=0 and WEST to z=7, DOWN to x=0 for the left node, and EAST to x=15 for the right
        // node.
        if (layoutThree.doors[EnumFacing2.NORTH.getIndex()]) {
            fillWithBlocks(world, boundsIn, 3, 1, 0, 4, 2, 0, airBlock, airBlock, false);
        }

        if (layoutThree.doors[EnumFacing2.WEST.getIndex()]) {
            fillWithBlocks(world, boundsIn, 3, 1, 7, 4, 2, 7, airBlock, airBlock, false);
        }

        if (layoutThree.doors[EnumFacing2.DOWN.getIndex()]) {
            fillWithBlocks(world, boundsIn, 0, 1, 3, 0, 2, 4, airBlock, airBlock, false);
        }

        if (layoutTwo.doors[EnumFacing2.NORTH.getIndex()]) {
            fillWithBlocks(world, boundsIn, 11, 1, 0, 12, 2, 0, airBlock, airBlock, false);
        }

        if (layoutTwo.doors[EnumFacing2.WEST.getIndex()]) {
            fillWithBlocks(world, boundsIn, 11, 1, 7, 12, 2, 7, airBlock, airBlock, false);
        }

        if (layoutTwo.doors[EnumFacing2.EAST.getIndex()]) {
            fillWithBlocks(world, boundsIn, 15, 1, 3, 15, 2, 4, airBlock, airBlock, false);
        }

        // Upper openings use the same faces at heights 5..6, driven by the south nodes' flags.
        if (layoutFour.doors[EnumFacing2.NORTH.getIndex()]) {
            fillWithBlocks(world, boundsIn, 3, 5, 0, 4, 6, 0, airBlock, airBlock, false);
        }

        if (layoutFour.doors[EnumFacing2.WEST.getIndex()]) {
            fillWithBlocks(world, boundsIn, 3, 5, 7, 4, 6, 7, airBlock, airBlock, false);
        }

        if (layoutFour.doors[EnumFacing2.DOWN.getIndex()]) {
            fillWithBlocks(world, boundsIn, 0, 5, 3, 0, 6, 4, airBlock, airBlock, false);
        }

        if (layoutFive.doors[EnumFacing2.NORTH.getIndex()]) {
            fillWithBlocks(world, boundsIn, 11, 5, 0, 12, 6, 0, airBlock, airBlock, false);
        }

        if (layoutFive.doors[EnumFacing2.WEST.getIndex()]) {
            fillWithBlocks(world, boundsIn, 11, 5, 7, 12, 6, 7, airBlock, airBlock, false);
        }

        if (layoutFive.doors[EnumFacing2.EAST.getIndex()]) {
            fillWithBlocks(world, boundsIn, 15, 5, 3, 15, 6, 4, airBlock, airBlock, false);
        }

        return true;
    }
}
