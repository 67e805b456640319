/*
 * Builds a 7-wide, 11-tall, 7-deep house piece. createPiece sets up its box and rejects it when
 * too low or overlapping, addComponents asks the shared StructurePiece logic for one more piece,
 * and generateStructure fills the box. Coordinates in generateStructure are local to the box: x
 * and z run 0 to 6, y 0 to 10.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LargeHouse extends StructurePiece {
	public static LargeHouse createPiece(List pieces, Random random, int x, int y, int z, int componentType, EnumFacing2 rotation) {
		// The offsets -2, 0, 0 shift the box origin from the given point, and 7, 11, 7 give its
		// size, matching the local ranges used when filling.
		StructureBoundingBox2 box = StructureBoundingBox2.createBoundingBox(x, y, z, -2, 0, 0, 7, 11, 7, rotation);
		// A null return means no house: the box needs minY above 10 and must intersect no piece
		// already in the list.
		return isLargeEnough(box) && StructureComponent2.findIntersecting(pieces, box) == null ? new LargeHouse(componentType, random, box, rotation) : null;
	}

	public LargeHouse(int componentType, Random random, StructureBoundingBox2 box, EnumFacing2 facing) {
		super(componentType);
		orientation = facing;
		boundingBox = box;
	}

	public void addComponents(StructureComponent2 start, List pieces, Random random) {
		// One forward branch, 6 up and 2 across. With NORTH orientation the request lands at (minX
		// + 1, minY + 6, minZ + 2) facing EAST, drawn from the primary table.
		generateForward((StartPiece)start, pieces, random, 6, 2, false);
	}

	public boolean generateStructure(World world, Random random, StructureBoundingBox2 boundingBox) {
		// Two-block plank floor at y 0 and 1 over the whole 7 by 7 footprint.
		fillWithBlocks(world, boundingBox, 0, 0, 0, 6, 1, 6, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      // Cobblestone fills the full body from y 2 to 10 before the plank and log regions below
	      // are laid into the same space.
	      fillWithBlocks(world, boundingBox, 0, 2, 0, 6, 10, 6, Registry.COBBLESTONE.getDefaultState(), Registry.COBBLESTONE.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 0, 2, 0, 1, 8, 0, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 5, 2, 0, 6, 8, 0, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 0, 2, 1, 0, 8, 6, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 6, 2, 1, 6, 8, 6, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 1, 2, 6, 5, 8, 6, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      // Log panels from y 3 to 5: one three wide on the x = 0 wall, and single columns at z 2
	      // and z 4 on the x = 6 wall.
	      fillWithBlocks(world, boundingBox, 0, 3, 2, 0, 5, 4, Registry.LOG.getDefaultState(), Registry.LOG.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 6, 3, 2, 6, 5, 2, Registry.LOG.getDefaultState(), Registry.LOG.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 6, 3, 4, 6, 5, 4, Registry.LOG.getDefaultState(), Registry.LOG.getDefaultState(), false);
	      // With the next four fills this forms a stepped run along z = 5, one block higher per
	      // step: x = 5 stops at y 2, x = 4 at 3, x = 3 at 4, x = 2 at 5 and x = 1 at 6.
	      placeBlockAt(world, Registry.PLANKS.getDefaultState(), 5, 2, 5, boundingBox);
	      fillWithBlocks(world, boundingBox, 4, 2, 5, 4, 3, 5, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 3, 2, 5, 3, 4, 5, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 2, 2, 5, 2, 5, 5, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 1, 2, 5, 1, 6, 5, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      // Plank layer at y 7 between the walls, over x 1 to 5 and z 1 to 4.
	      fillWithBlocks(world, boundingBox, 1, 7, 1, 5, 7, 4, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 6, 8, 2, 6, 8, 4, Registry.COBBLESTONE.getDefaultState(), Registry.COBBLESTONE.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 2, 6, 0, 4, 8, 0, Registry.PLANKS.getDefaultState(), Registry.PLANKS.getDefaultState(), false);
	      fillWithBlocks(world, boundingBox, 2, 5, 0, 4, 5, 0, Registry.LOG.getDefaultState(), Registry.LOG.getDefaultState(), false);

		// Plank foundation one level below the box at y -1, under every column of the 7 by 7
		// footprint.
		for (int i = 0; i <= 6; ++i) {
	         for (int j = 0; j <= 6; ++j) {
	        	 placeBlock(world, Registry.PLANKS.getDefaultState(), i, -1, j, boundingBox);
	         }
	      }
	      return true;
	}

	public LargeHouse() {
	}
}
