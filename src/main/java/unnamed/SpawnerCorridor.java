/*
 * Builds a 5-by-11-by-5 tower piece with a descending spiral of stone inside; it serves either as
 * a normal child piece or as the seed of a layout. The box-based constructor sets hasSpawner
 * false. The (x, z) constructor sets it true, picks a random facing, fixes villageType to SECOND
 * and builds its own box at y 64. When hasSpawner is true, placeChildren sets
 * VillagePieces.pendingClass to VillageHousePiece before extending forward. The flag is saved and
 * loaded through NBT.
 */
package unnamed;

import com.pelroza.client.dev.event.EventManager;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.GLAllocation;

public class SpawnerCorridor extends VillagePiece
{
	private boolean hasSpawner;
	
	public SpawnerCorridor() {}
	
	public SpawnerCorridor(int componentType, Random random, StructureBoundingBox2 box, EnumFacing2 facing)
	{
		super(componentType);
		this.hasSpawner = false;
		this.orientation = facing;
		this.villageType = pickVillageType(random);
		this.boundingBox = box;
	}
	
	public SpawnerCorridor(int componentType, Random random, int x, int z)
	{
		super(componentType);
		this.hasSpawner = true;
		this.orientation = Directions.ALL.randomDirection(random);
		this.villageType = VillageType.SECOND;
		
		// Every case, including default, builds the same box from (x, 64, z) to (x + 4, 74, z +
		// 4), which matches createPiece's 5-by-11-by-5 size whatever the facing.
		switch (this.orientation)
		{
			case NORTH:
			case SOUTH:
			default:
				this.boundingBox = new StructureBoundingBox2(x, 64, z, x + 5 - 1, 64 + 10, z + 5 - 1);
				break;
		}
	}
	
	@Override
	public void placeChildren(StructureComponent2 component, List list, Random random)
	{
		if (this.hasSpawner)
			VillagePieces.pendingClass = VillageHousePiece.class;
		
		generateForwardComponent((StartPiece2)component, list, random, 1, 1);
	}
	
	public static SpawnerCorridor createPiece(List list, Random random, 
			int i, int j, int k, EnumFacing2 facing, int componentType)
	{
		StructureBoundingBox2 box;
		
		// The box starts one block left of and seven blocks below (i, j, k), so the tower reaches
		// down from the connection point.
		return isBigEnough(box = StructureBoundingBox2.createOrientedBox(i, j, k, -1, -7, 0, 5, 11, 5, facing)) 
				&& StructureComponent2.findIntersecting(list, box) == null ? 
						new SpawnerCorridor(componentType, random, box, facing) : null;
	}
	
	@Override
	public boolean addComponentParts(World world, Random random, StructureBoundingBox2 box)
	{
		if (isLiquidInBox(world, box))
			return false;
		
		fillWithRandomizedBlocks(world, box, 0, 0, 0, 4, 10, 4, true, random, VillagePieces.pieceRegistry);
		// Two placements with different types: one at the top front (1, 7, 0) with this piece's
		// own type, and one at the bottom back (1, 1, 4) always with SECOND.
		placeBlocksForType(world, random, box, this.villageType, 1, 7, 0);
		placeBlocksForType(world, random, box, VillageType.SECOND, 1, 1, 4);
		
		// The steps circle the ring around the center column, dropping one level per edge from y 6
		// to y 1. Each corner gets a cobblestone block above a stone block, as at (1, 6, 1) over
		// (1, 5, 1).
		placeBlock(world, Registry.STONE.getDefaultState(), 2, 6, 1, box);
		placeBlock(world, Registry.STONE.getDefaultState(), 1, 5, 1, box);
		placeBlock(world, Registry.COBBLESTONE.getStateFromMeta(PropertyKeys.VARIANT.getMeta()), 1, 6, 1, box);
		placeBlock(world, Registry.STONE.getDefaultState(), 1, 5, 2, box);
		placeBlock(world, Registry.STONE.getDefaultState(), 1, 4, 3, box);
		placeBlock(world, Registry.COBBLESTONE.getStateFromMeta(PropertyKeys.VARIANT.getMeta()), 1, 5, 3, box);
		placeBlock(world, Registry.STONE.getDefaultState(), 2, 4, 3, box);
		placeBlock(world, Registry.STONE.getDefaultState(), 3, 3, 3, box);
		placeBlock(world, Registry.COBBLESTONE.getStateFromMeta(PropertyKeys.VARIANT.getMeta()), 3, 4, 3, box);
		placeBlock(world, Registry.STONE.getDefaultState(), 3, 3, 2, box);
		placeBlock(world, Registry.STONE.getDefaultState(), 3, 2, 1, box);
		placeBlock(world, Registry.COBBLESTONE.getStateFromMeta(PropertyKeys.VARIANT.getMeta()), 3, 3, 1, box);
		placeBlock(world, Registry.STONE.getDefaultState(), 2, 2, 1, box);
		placeBlock(world, Registry.STONE.getDefaultState(), 1, 1, 1, box);
		placeBlock(world, Registry.COBBLESTONE.getStateFromMeta(PropertyKeys.VARIANT.getMeta()), 1, 2, 1, box);
		placeBlock(world, Registry.STONE.getDefaultState(), 1, 1, 2, box);
		placeBlock(world, Registry.COBBLESTONE.getStateFromMeta(PropertyKeys.VARIANT.getMeta()), 1, 1, 3, box);
		
		return true;
	}
	
	@Override
	protected void writeToNBT(CompoundTag tag)
	{
		String encoded = GLAllocation.H("");
		super.writeToNBT(tag);
		// The save key and the load key in readFromNBT come from different helper chains, and the
		// flag loads back only if both yield the same key.
		tag.putBoolean(FieldDecoder.decode(encoded), this.hasSpawner);
	}
	
	@Override
	protected void readFromNBT(CompoundTag tag)
	{
		String encoded = LabelDecoder.decode("");
		super.readFromNBT(tag);
		this.hasSpawner = tag.getBoolean(EventManager.decodeKey(encoded));
	}
}
