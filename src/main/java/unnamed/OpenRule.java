package unnamed;

import java.util.Random;

/**
 * Matches every node and claims only that node.
 */
class OpenRule implements PieceRule {
    @Override
    public RoomPiece create(EnumFacing2 facing, LayoutNode layout, Random random) {
        layout.isMarked = true;
        return new VillageHouse(facing, layout, random);
    }

    @Override
    public boolean matches(LayoutNode layout) {
        return true;
    }
}
