package unnamed;

import java.util.Random;

/**
 * UP is not among the flags tested, so a node with only an UP door still matches.
 */
class IsolatedRule implements PieceRule {
    @Override
    public boolean matches(LayoutNode layout) {
        return !layout.doors[EnumFacing2.DOWN.getIndex()] && !layout.doors[EnumFacing2.EAST.getIndex()] && !layout.doors[EnumFacing2.WEST.getIndex()] && !layout.doors[EnumFacing2.NORTH.getIndex()] && !layout.doors[EnumFacing2.SOUTH.getIndex()];
    }

    @Override
    public RoomPiece create(EnumFacing2 facing, LayoutNode layout, Random random) {
        layout.isMarked = true;
        return new VillageFarm(facing, layout, random);
    }
}
