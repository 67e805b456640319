/*
 * Builds a 7 by 9 by 7 house piece and branches up to three more pieces from it. createPiece sets
 * up the box and rejects it when too low or overlapping; addComponents asks StructurePiece for a
 * backward, a west and a forward neighbor, all from the primary table. generateStructure fills the
 * box in local coordinates, x and z 0 to 6, y 0 to 8.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class WoodHouse extends StructurePiece {
	public WoodHouse() {
	}

	public WoodHouse(int componentType, Random random, StructureBoundingBox2 box, EnumFacing2 facing) {
		super(componentType);
		orientation = facing;
		boundingBox = box;
	}

	@Override
	public void addComponents(StructureComponent2 start, List pieces, Random random) {
		// generateBackward takes offsetHorizontal first, so its 2, 0 matches the 0, 2 passed to
		// the two calls below: each branch sits 2 across at floor level.
		generateBackward((StartPiece)start, pieces, random, 2, 0, false);
		generateWest((StartPiece)start, pieces, random, 0, 2, false);
		generateForward((StartPiece)start, pieces, random, 0, 2, false);
	}
	
	@Override
	public boolean generateStructure(World world, Random random, StructureBoundingBox2 boundingBox) {
	      // Two-block plank floor, then a solid cobblestone body from y 2 to 7.
	      fillWithBlocks(world, boundingBox, 0, 0, 0, 6, 1, 6, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 0, 2, 0, 6, 7, 6, Registry.COBBLESTONE.getDefaultState(), Registry.COBBLESTONE.getDefaultState(), false);
	      // These eight fills put L-shaped plank posts at each corner from y 2 to 6, two blocks
	      // along each adjoining wall.
	      fillWithBlocks(world, boundingBox, 0, 2, 0, 1, 6, 0, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 0, 2, 6, 1, 6, 6, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 5, 2, 0, 6, 6, 0, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 5, 2, 6, 6, 6, 6, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 0, 2, 0, 0, 6, 1, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 0, 2, 5, 0, 6, 6, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 6, 2, 0, 6, 6, 1, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 6, 2, 5, 6, 6, 6, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      // Each wall gets a log band at y 5 and planks at y 6 over its middle three blocks,
	      // between the corner posts.
	      fillWithBlocks(world, boundingBox, 2, 6, 0, 4, 6, 0, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 2, 5, 0, 4, 5, 0, Registry.LOG.getDefaultState(), Registry.LOG.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 2, 6, 6, 4, 6, 6, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 2, 5, 6, 4, 5, 6, Registry.LOG.getDefaultState(), Registry.LOG.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 0, 6, 2, 0, 6, 4, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 0, 5, 2, 0, 5, 4, Registry.LOG.getDefaultState(), Registry.LOG.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 6, 6, 2, 6, 6, 4, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 6, 5, 2, 6, 5, 4, Registry.LOG.getDefaultState(), Registry.LOG.getDefaultState(), false);

		// Plank foundation at y -1 under all 49 columns of the footprint.
		for (int i = 0; i <= 6; ++i) {
	         for (int j = 0; j <= 6; ++j) {
	            placeBlock(world, Registry.PLANKS.getDefaultState(), i, -1, j, boundingBox);
	         }
	      }
	      return true;
	}

	/**
	 * Takes facing before componentType, the reverse of LargeHouse.createPiece. A null return
	 * means the box had minY of 10 or less or intersected an existing piece.
	 */
	public static WoodHouse createPiece(List pieces, Random random, int x, int y, int z, EnumFacing2 rotation, int componentType) {
		StructureBoundingBox2 boundingBox = StructureBoundingBox2.createBoundingBox(x, y, z, -2, 0, 0, 7, 9, 7, rotation);
		return isLargeEnough(boundingBox) && StructureComponent2.findIntersecting(pieces, boundingBox) == null ? new WoodHouse(componentType, random, boundingBox, rotation) : null;
	}
}
