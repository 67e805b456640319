package unnamed;

import java.util.Random;

class EastFacingRule implements PieceRule {
    @Override
    public boolean matches(LayoutNode layout) {
        return layout.doors[EnumFacing2.WEST.getIndex()] && !layout.neighbors[EnumFacing2.WEST.getIndex()].isMarked;
    }

    @Override
    public RoomPiece create(EnumFacing2 facing, LayoutNode layout, Random random) {
        LayoutNode ln = layout;
        // When the west test fails, the north neighbour is used instead, and it is assumed to have
        // a west neighbour.
        if (!layout.doors[EnumFacing2.WEST.getIndex()] || layout.neighbors[EnumFacing2.WEST.getIndex()].isMarked) {
            ln = layout.neighbors[EnumFacing2.NORTH.getIndex()];
        }

        ln.isMarked = true;
        ln.neighbors[EnumFacing2.WEST.getIndex()].isMarked = true;
        return new ChamberPiece(facing, ln, random);
    }
}
