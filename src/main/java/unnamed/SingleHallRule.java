package unnamed;

import java.util.Random;

/**
 * Claims this node and its south neighbour.
 */
class SingleHallRule implements PieceRule {
    @Override
    public RoomPiece create(EnumFacing2 facing, LayoutNode layout, Random random) {
        // The south neighbour is read without a door check, so this relies on matches having held.
        layout.isMarked = true;
        layout.neighbors[EnumFacing2.SOUTH.getIndex()].isMarked = true;
        return new SideStairPiece(facing, layout, random);
    }

    @Override
    public boolean matches(LayoutNode layout) {
        return layout.doors[EnumFacing2.SOUTH.getIndex()] && !layout.neighbors[EnumFacing2.SOUTH.getIndex()].isMarked;
    }
}
