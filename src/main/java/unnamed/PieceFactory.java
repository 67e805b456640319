/*
 * Rule that fits an EndRoomPiece onto a layout node whose east door leads to an unmarked neighbor,
 * marking both nodes when it does.
 */
package unnamed;

import java.util.Random;

class PieceFactory implements PieceRule {
	@Override
	public RoomPiece create(EnumFacing2 facing, LayoutNode node, Random random) {
		node.isMarked = true;
		node.neighbors[EnumFacing2.EAST.getIndex()].isMarked = true;
		return new EndRoomPiece(facing, node, random);
	}

	@Override
	public boolean matches(LayoutNode node) {
		return !node.doors[EnumFacing2.EAST.getIndex()] ? false : !node.neighbors[EnumFacing2.EAST.getIndex()].isMarked;
	}
}
