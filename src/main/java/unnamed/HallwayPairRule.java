package unnamed;

import java.util.Random;

class HallwayPairRule implements PieceRule {
    @Override
    public RoomPiece create(EnumFacing2 facing, LayoutNode layout, Random random) {
        layout.isMarked = true;
        layout.neighbors[EnumFacing2.EAST.getIndex()].isMarked = true;
        layout.neighbors[EnumFacing2.SOUTH.getIndex()].isMarked = true;
        layout.neighbors[EnumFacing2.EAST.getIndex()].neighbors[EnumFacing2.SOUTH.getIndex()].isMarked = true;
        return new TwoFloorRoomPiece(facing, layout, random);
    }

    @Override
    public boolean matches(LayoutNode layout) {
        // Matches only when the east and south doors lead to unmarked nodes and the east node also
        // has a south door to an unmarked node.
        if (layout.doors[EnumFacing2.EAST.getIndex()] && !layout.neighbors[EnumFacing2.EAST.getIndex()].isMarked && layout.doors[EnumFacing2.SOUTH.getIndex()] && !layout.neighbors[EnumFacing2.SOUTH.getIndex()].isMarked) {
            LayoutNode layoutTwo = layout.neighbors[EnumFacing2.EAST.getIndex()];
            return layoutTwo.doors[EnumFacing2.SOUTH.getIndex()] && !layoutTwo.neighbors[EnumFacing2.SOUTH.getIndex()].isMarked;
        } else {
            return false;
        }
    }
}
