package unnamed;

import java.util.Random;

class HallwayPairEastRule implements PieceRule {
    @Override
    public RoomPiece create(EnumFacing2 facing, LayoutNode layout, Random random) {
        layout.isMarked = true;
        layout.neighbors[EnumFacing2.WEST.getIndex()].isMarked = true;
        layout.neighbors[EnumFacing2.SOUTH.getIndex()].isMarked = true;
        layout.neighbors[EnumFacing2.WEST.getIndex()].neighbors[EnumFacing2.SOUTH.getIndex()].isMarked = true;
        return new TwoStoryHallPiece(facing, layout, random);
    }

    @Override
    public boolean matches(LayoutNode layout) {
        // Matches only when the west and south doors lead to unmarked nodes and the west node also
        // has a south door to an unmarked node. The && order reads each neighbours entry only
        // after its door flag is true.
        if (layout.doors[EnumFacing2.WEST.getIndex()] && !layout.neighbors[EnumFacing2.WEST.getIndex()].isMarked && layout.doors[EnumFacing2.SOUTH.getIndex()] && !layout.neighbors[EnumFacing2.SOUTH.getIndex()].isMarked) {
            LayoutNode layoutTwo = layout.neighbors[EnumFacing2.WEST.getIndex()];
            return layoutTwo.doors[EnumFacing2.SOUTH.getIndex()] && !layoutTwo.neighbors[EnumFacing2.SOUTH.getIndex()].isMarked;
        } else {
            return false;
        }
    }
}
