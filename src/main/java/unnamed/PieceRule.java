package unnamed;

import java.util.Random;

/**
 * Implementations mark every node their piece covers, so that later matches skip those nodes.
 */
interface PieceRule {
    boolean matches(LayoutNode layout);

    RoomPiece create(EnumFacing2 facing, LayoutNode layout, Random random);
}
