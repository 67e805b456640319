/*
 * Builds a 5-by-5-by-5 village piece whose child side and solid wall both follow its facing. With
 * NORTH or WEST it branches right and puts a wall strip at local x 4; with any other facing it
 * branches left and puts the strip at x 0. placeChildren and addComponentParts use the same facing
 * test, so the wall always sits on the side the child is generated toward.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SmallRoom extends VillageSmallHousePiece
{
	@Override
	public void placeChildren(StructureComponent2 component, List list, Random random)
	{
		if (orientation == EnumFacing2.NORTH || this.orientation == EnumFacing2.WEST) 
			generateRightComponent((StartPiece2)component, list, random, 1, 1);
		else
			generateLeftComponent((StartPiece2)component, list, random, 1, 1);
	}
	
	@Override
	public boolean addComponentParts(World world, Random random, StructureBoundingBox2 box)
	{
		// A box containing liquid aborts the build before any block is placed.
		if (isLiquidInBox(world, box))
			return false;
		
		fillWithRandomizedBlocks(world, box, 0, 0, 0, 4, 4, 4, true, random, VillagePieces.pieceRegistry);
		placeBlocksForType(world, random, box, this.villageType, 1, 1, 0);
		
		if (this.orientation == EnumFacing2.NORTH || this.orientation == EnumFacing2.WEST)
		{
			fillWithBlocks(world, box, 4, 1, 1, 4, 3, 3, Registry.WALL.getDefaultState(), 
					Registry.WALL.getDefaultState(), false);
		}
		else
		{
			fillWithBlocks(world, box, 0, 1, 1, 0, 3, 3, Registry.WALL.getDefaultState(), 
					Registry.WALL.getDefaultState(), false);
		}
		
		return true;
	}
}
