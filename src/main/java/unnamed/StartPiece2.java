/*
 * Seed piece of a layout: a SpawnerCorridor built through its (x, z) constructor, so hasSpawner is
 * true, plus fields that other pieces share: doorType, the pendingPieces list and parentPiece,
 * which LibraryRoom.placeChildren assigns. Once linked, getCenter returns the parent's center.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class StartPiece2 extends SpawnerCorridor
{
	public StructurePieceLimit doorType;
    public LibraryRoom parentPiece;
    public List pendingPieces = Lists.newArrayList();
	
	public StartPiece2() {}
	
	public StartPiece2(int componentType, Random random, int x, int z)
	{
		// The componentType argument is ignored and 0 is always passed up.
		super(0, random, x, z);
	}
	
	// Defers to the parent piece once one has been attached
	@Override
	public BlockPos2 getCenter()
	{
		if (this.parentPiece != null)
			return this.parentPiece.getCenter();
		
		return super.getCenter();
	}
}
