package unnamed;

import java.util.Random;

public class SideStairPiece extends RoomPiece {
    public SideStairPiece() {
    }

    public SideStairPiece(EnumFacing2 facing, LayoutNode layout, Random random) {
        super(1, facing, layout, 1, 2, 1);
    }

    @Override
    public boolean build(World world, Random random, StructureBoundingBox2 boundsIn) {
        // level / 25 exceeds 0 only for level 25 and above.
        if (this.layout.level / 25 > 0) {
            this.buildBackWall(world, boundsIn, 0, 0, this.layout.doors[EnumFacing2.UP.getIndex()]);
        }

        // Relies on the south neighbour existing, which SingleHallRule's match condition requires.
        LayoutNode layoutTwo = this.layout.neighbors[EnumFacing2.SOUTH.getIndex()];
        if (layoutTwo.neighbors[EnumFacing2.SOUTH.getIndex()] == null) {
            fillBlocks(world, boundsIn, 1, 8, 1, 6, 8, 6, trimBlock);
        }

        // Height-4 separator: an outer ring plus L-shaped stubs in the four inner corners.
        fillWithBlocks(world, boundsIn, 0, 4, 0, 0, 4, 7, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 7, 4, 0, 7, 4, 7, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 1, 4, 0, 6, 4, 0, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 1, 4, 7, 6, 4, 7, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 2, 4, 1, 2, 4, 2, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 1, 4, 2, 1, 4, 2, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 5, 4, 1, 5, 4, 2, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 6, 4, 2, 6, 4, 2, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 2, 4, 5, 2, 4, 6, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 1, 4, 5, 1, 4, 5, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 5, 4, 5, 5, 4, 6, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 6, 4, 5, 6, 4, 5, wallBlock, wallBlock, false);

        // first pass walls this node's doors, second pass those of the neighbouring node
        LayoutNode layoutFour = this.layout;
        // i is 1 and then 5, and 9 ends the loop, so each pass covers heights i..i+2 for one node.
        for(int i = 1; i <= 5; i += 4) {
            int j = 0;
            // A door face gets posts at x 2 and 5 and a lintel at x 3..4 on height i+2, framing an
            // opening at x 3..4, heights i..i+1 (1..2 on the first pass, 5..6 on the second). A
            // face with no door gets a solid wall over x 0..7 for the three heights, with trim on
            // the middle height i+1.
            if (layoutFour.doors[EnumFacing2.NORTH.getIndex()]) {
                fillWithBlocks(world, boundsIn, 2, i, j, 2, i + 2, j, wallBlock, wallBlock, false);
                fillWithBlocks(world, boundsIn, 5, i, j, 5, i + 2, j, wallBlock, wallBlock, false);
                fillWithBlocks(world, boundsIn, 3, i + 2, j, 4, i + 2, j, wallBlock, wallBlock, false);
            } else {
                fillWithBlocks(world, boundsIn, 0, i, j, 7, i + 2, j, wallBlock, wallBlock, false);
                fillWithBlocks(world, boundsIn, 0, i + 1, j, 7, i + 1, j, trimBlock, trimBlock, false);
            }

            j = 7;
            if (layoutFour.doors[EnumFacing2.WEST.getIndex()]) {
                fillWithBlocks(world, boundsIn, 2, i, j, 2, i + 2, j, wallBlock, wallBlock, false);
                fillWithBlocks(world, boundsIn, 5, i, j, 5, i + 2, j, wallBlock, wallBlock, false);
                fillWithBlocks(world, boundsIn, 3, i + 2, j, 4, i + 2, j, wallBlock, wallBlock, false);
            } else {
                fillWithBlocks(world, boundsIn, 0, i, j, 7, i + 2, j, wallBlock, wallBlock, false);
                fillWithBlocks(world, boundsIn, 0, i + 1, j, 7, i + 1, j, trimBlock, trimBlock, false);
            }

            j = 0;
            // The x faces follow the same pattern: DOWN maps to x=0 and EAST to x=7, with the
            // opening at z 3..4.
            if (layoutFour.doors[EnumFacing2.DOWN.getIndex()]) {
                fillWithBlocks(world, boundsIn, j, i, 2, j, i + 2, 2, wallBlock, wallBlock, false);
                fillWithBlocks(world, boundsIn, j, i, 5, j, i + 2, 5, wallBlock, wallBlock, false);
                fillWithBlocks(world, boundsIn, j, i + 2, 3, j, i + 2, 4, wallBlock, wallBlock, false);
            } else {
                fillWithBlocks(world, boundsIn, j, i, 0, j, i + 2, 7, wallBlock, wallBlock, false);
                fillWithBlocks(world, boundsIn, j, i + 1, 0, j, i + 1, 7, trimBlock, trimBlock, false);
            }

            j = 7;
            if (layoutFour.doors[EnumFacing2.EAST.getIndex()]) {
                fillWithBlocks(world, boundsIn, j, i, 2, j, i + 2, 2, wallBlock, wallBlock, false);
                fillWithBlocks(world, boundsIn, j, i, 5, j, i + 2, 5, wallBlock, wallBlock, false);
                fillWithBlocks(world, boundsIn, j, i + 2, 3, j, i + 2, 4, wallBlock, wallBlock, false);
            } else {
                fillWithBlocks(world, boundsIn, j, i, 0, j, i + 2, 7, wallBlock, wallBlock, false);
                fillWithBlocks(world, boundsIn, j, i + 1, 0, j, i + 1, 7, trimBlock, trimBlock, false);
            }

            layoutFour = layoutTwo;
        }

        return true;
    }
}
