/*
 * Builds a 9-by-5-by-11 village room piece. createPiece first checks that an oriented box fits and
 * overlaps no existing piece, the constructor stores that box with the facing and a randomly
 * picked village type, and placeChildren extends the layout forward. addComponentParts gives up
 * when the box holds liquid; otherwise it fills the shell, closes a wall strip, and builds a
 * partition at local x 4 with pillars and two doors.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class CorridorRoom extends VillagePiece
{
	public CorridorRoom() {}
	
	public CorridorRoom(int componentType, Random random, StructureBoundingBox2 box, EnumFacing2 facing)
	{
		super(componentType);
		this.orientation = facing;
		this.villageType = pickVillageType(random);
		this.boundingBox = box;
	}
	
	@Override
	public void placeChildren(StructureComponent2 component, List list, Random random)
	{
		// Offsets 1 and 1 place the next piece relative to this one; the component must be a
		// StartPiece2 or the cast throws.
		generateForwardComponent((StartPiece2)component, list, random, 1, 1);
	}
	
	public static CorridorRoom createPiece(List list, Random random, 
			int i, int j, int k, EnumFacing2 facing, int componentType)
	{
		StructureBoundingBox2 box;
		
		// The box starts one block left of and one block below (i, j, k) and spans 9 wide, 5 tall
		// and 11 deep in the given facing; null means the spot was too small or already taken.
		return isBigEnough(box = StructureBoundingBox2.createOrientedBox(i, j, k, -1, -1, 0, 9, 5, 11, facing)) 
				&& StructureComponent2.findIntersecting(list, box) == null ? 
						new CorridorRoom(componentType, random, box, facing) : null;
	}
	
	@Override
	public boolean addComponentParts(World world, Random random, StructureBoundingBox2 box)
	{
		if (isLiquidInBox(world, box))
			return false;
		
		fillWithRandomizedBlocks(world, box, 0, 0, 0, 8, 4, 10, true, random, VillagePieces.pieceRegistry);
		placeBlocksForType(world, random, box, this.villageType, 1, 1, 0);
		fillWithBlocks(world, box, 1, 1, 10, 3, 3, 10, Registry.WALL.getDefaultState(), 
				Registry.WALL.getDefaultState(), false);
		
		// These four randomized columns at x 4 leave z 2 and z 8 free for the doors and z 4 to 6
		// free for the pillar run, so together they form the partition.
		fillWithRandomizedBlocks(world, box, 4, 1, 1, 4, 3, 1, false, random, VillagePieces.pieceRegistry);
		fillWithRandomizedBlocks(world, box, 4, 1, 3, 4, 3, 3, false, random, VillagePieces.pieceRegistry);
		fillWithRandomizedBlocks(world, box, 4, 1, 7, 4, 3, 7, false, random, VillagePieces.pieceRegistry);
		fillWithRandomizedBlocks(world, box, 4, 1, 9, 4, 3, 9, false, random, VillagePieces.pieceRegistry);
		
		fillWithBlocks(world, box, 4, 1, 4, 4, 3, 6, Registry.PILLAR.getDefaultState(), 
				Registry.PILLAR.getDefaultState(), false);
		fillWithBlocks(world, box, 5, 1, 5, 7, 3, 5, Registry.PILLAR.getDefaultState(), 
				Registry.PILLAR.getDefaultState(), false);
		
		// Pillar blocks at y 3 sit directly above the two-block doors at z 2 and z 8.
		placeBlock(world, Registry.PILLAR.getDefaultState(), 4, 3, 2, box);
		placeBlock(world, Registry.PILLAR.getDefaultState(), 4, 3, 8, box);
		
		// Each door takes two blocks: the lower half at y 1 uses the meta for value 3, and the
		// upper half at y 2 adds 8 to that same meta.
		placeBlock(world, Registry.DOOR.getStateFromMeta(getMetaFor(Registry.DOOR, 3)), 4, 1, 2, box);
		placeBlock(world, Registry.DOOR.getStateFromMeta(getMetaFor(Registry.DOOR, 3) + 8), 4, 2, 2, box);
		placeBlock(world, Registry.DOOR.getStateFromMeta(getMetaFor(Registry.DOOR, 3)), 4, 1, 8, box);
		placeBlock(world, Registry.DOOR.getStateFromMeta(getMetaFor(Registry.DOOR, 3) + 8), 4, 2, 8, box);
		
		return true;
	}
}
