package unnamed;

import java.util.Random;

public class EndRoomPiece extends RoomPiece {
    public EndRoomPiece() {
    }

    public EndRoomPiece(EnumFacing2 facing, LayoutNode layout, Random random) {
        super(1, facing, layout, 2, 1, 1);
    }

    @Override
    public boolean build(World world, Random random, StructureBoundingBox2 boundsIn) {
        // layoutTwo is the east node (right half) and layoutThree is this node (left half). The x
        // offsets 8 and 0 passed to buildBackWall follow that split.
        LayoutNode layoutTwo = this.layout.neighbors[EnumFacing2.EAST.getIndex()];
        LayoutNode layoutThree = this.layout;
        // Integer division means level 24 gives 0 and is skipped, while level 25 or more gives at
        // least 1.
        if (this.layout.level / 25 > 0) {
            this.buildBackWall(world, boundsIn, 8, 0, layoutTwo.doors[EnumFacing2.UP.getIndex()]);
            this.buildBackWall(world, boundsIn, 0, 0, layoutThree.doors[EnumFacing2.UP.getIndex()]);
        }

        // Each half gets a trim ceiling at height 4 only when its node has no south neighbour.
        if (layoutThree.neighbors[EnumFacing2.SOUTH.getIndex()] == null) {
            fillBlocks(world, boundsIn, 1, 4, 1, 7, 4, 6, trimBlock);
        }

        if (layoutTwo.neighbors[EnumFacing2.SOUTH.getIndex()] == null) {
            fillBlocks(world, boundsIn, 8, 4, 1, 14, 4, 6, trimBlock);
        }

        // The perimeter has three rings: wall at heights 1 and 3, trim at height 2.
        fillWithBlocks(world, boundsIn, 0, 3, 0, 0, 3, 7, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 15, 3, 0, 15, 3, 7, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 1, 3, 0, 15, 3, 0, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 1, 3, 7, 14, 3, 7, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 0, 2, 0, 0, 2, 7, trimBlock, trimBlock, false);
        fillWithBlocks(world, boundsIn, 15, 2, 0, 15, 2, 7, trimBlock, trimBlock, false);
        fillWithBlocks(world, boundsIn, 1, 2, 0, 15, 2, 0, trimBlock, trimBlock, false);
        fillWithBlocks(world, boundsIn, 1, 2, 7, 14, 2, 7, trimBlock, trimBlock, false);
        fillWithBlocks(world, boundsIn, 0, 1, 0, 0, 1, 7, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 15, 1, 0, 15, 1, 7, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 1, 1, 0, 15, 1, 0, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 1, 1, 7, 14, 1, 7, wallBlock, wallBlock, false);
        // Central block at x 5..10, z 0..4, with a trim core and two pillars on its z=3 face.
        fillWithBlocks(world, boundsIn, 5, 1, 0, 10, 1, 4, wallBlock, wallBlock, false);
        fillWithBlocks(world, boundsIn, 6, 2, 0, 9, 2, 3, trimBlock, trimBlock, false);
        fillWithBlocks(world, boundsIn, 5, 3, 0, 10, 3, 4, wallBlock, wallBlock, false);
        placeBlockAt(world, pillarBlock, 6, 2, 3, boundsIn);
        placeBlockAt(world, pillarBlock, 9, 2, 3, boundsIn);
        // Openings are air fills cut after the walls, so the walls do not refill them. Each is two
        // blocks wide at heights 1..2. This node opens at z=0, z=7 and x=0, and the east node
        // opens at z=0, z=7 and x=15. No flag is read for the side the halves share.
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

        return true;
    }
}
