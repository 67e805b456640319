/*
 * Generates an 11-by-8-by-16 room with walls, fenced areas, a stair ramp, a ring of slab blocks
 * and a single chest. createPiece validates the box. placeChildren generates no children and
 * instead links this room as the start piece's parentPiece, which StartPiece2.getCenter then
 * reports. chestPlaced is saved and loaded through NBT, so repeated addComponentParts passes over
 * different boxes place the chest only once. Unlike the other rooms, this one has no liquid check
 * and always builds with VillageType.FIRST.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.inventory.Slot;
import net.minecraft.optifine.HttpUtils;

public class LibraryRoom extends VillagePiece
{
	/**
	 * Set once the chest lands inside a generation box, and stored with the piece, so a later pass
	 * over another box does not place a second chest.
	 */
	private boolean chestPlaced;
	
	public LibraryRoom() {}
	
	@Override
	protected void writeToNBT(CompoundTag tag)
	{
		// The tag key comes from two decoding calls; readFromNBT runs the same two calls, so the
		// saved flag loads back under the same key.
		String encoded = TextDecoder.decode("");
		super.writeToNBT(tag);
		
		tag.putBoolean(KeyDecoder.decode(encoded), chestPlaced);
	}
	
	public LibraryRoom(int componentType, Random random, StructureBoundingBox2 box, EnumFacing2 facing)
	{
		super(componentType);
		this.orientation = facing;
		this.boundingBox = box;
	}
	
	public static LibraryRoom createPiece(List list, Random random, int i, int j, int k, EnumFacing2 facing, int componentType)
	{
		StructureBoundingBox2 box;
		
		// The box starts four blocks left of and one block below (i, j, k) and spans 11 wide, 8
		// tall and 16 deep.
		return isBigEnough(box = StructureBoundingBox2.createOrientedBox(i, j, k, 
				-4, -1, 0, 11, 8, 16, facing)) && StructureComponent2.findIntersecting(list, box) == null ? 
						new LibraryRoom(componentType, random, box, facing) : null;
	}
	
	@Override
	public void placeChildren(StructureComponent2 component, List list, Random random)
	{
		// Linking this room as parentPiece makes the start piece report this room's center; the
		// null check lets the call run without a start piece.
		if (component != null)
			((StartPiece2)component).parentPiece = this;
	}
	
	@Override
	public boolean addComponentParts(World world, Random random, StructureBoundingBox2 box)
	{
		fillWithRandomizedBlocks(world, box, 0, 0, 0, 10, 7, 15, false, random, VillagePieces.pieceRegistry);
		
		// FIRST is used whatever villageType holds, because this class's constructor never assigns
		// villageType.
		placeBlocksForType(world, random, box, VillageType.FIRST, 4, 1, 0);
		
		// The four fills at y 6 trace a rim around the top: the sides x 1 and x 9 along z 1 to 14,
		// then z 1 to 2 and z 14 across x 2 to 8.
		int y = 6;
		
		fillWithRandomizedBlocks(world, box, 1, y, 1, 1, y, 14, false, random, VillagePieces.pieceRegistry);
		fillWithRandomizedBlocks(world, box, 9, y, 1, 9, y, 14, false, random, VillagePieces.pieceRegistry);
		fillWithRandomizedBlocks(world, box, 2, y, 1, 8, y, 2, false, random, VillagePieces.pieceRegistry);
		fillWithRandomizedBlocks(world, box, 2, y, 14, 8, y, 14, false, random, VillagePieces.pieceRegistry);
		
		// Two 2-by-4 ground blocks sit in the front corners, and the fences that follow overwrite
		// their outer column at x 1 and x 9 for z 1 to 3.
		fillWithRandomizedBlocks(world, box, 1, 1, 1, 2, 1, 4, false, random, VillagePieces.pieceRegistry);
		fillWithRandomizedBlocks(world, box, 8, 1, 1, 9, 1, 4, false, random, VillagePieces.pieceRegistry);
		
		fillWithBlocks(world, box, 1, 1, 1, 1, 1, 3, Registry.FENCE.getDefaultState(), 
				Registry.FENCE.getDefaultState(), false);
		fillWithBlocks(world, box, 9, 1, 1, 9, 1, 3, Registry.FENCE.getDefaultState(), 
				Registry.FENCE.getDefaultState(), false);
		
		// A 5-by-5 base at x 3 to 7 and z 8 to 12 has its middle 3-by-3, x 4 to 6 and z 9 to 11,
		// replaced by fence.
		fillWithRandomizedBlocks(world, box, 3, 1, 8, 7, 1, 12, false, random, VillagePieces.pieceRegistry);
		fillWithBlocks(world, box, 4, 1, 9, 6, 1, 11, Registry.FENCE.getDefaultState(), 
				Registry.FENCE.getDefaultState(), false);
		
		// Outside Walls
		for (int z = 3; z < 14; z += 2)
		{
			fillWithBlocks(world, box, 0, 3, z, 0, 4, z, Registry.PILLAR.getDefaultState(), 
					Registry.PILLAR.getDefaultState(), false);
			fillWithBlocks(world, box, 10, 3, z, 10, 4, z, Registry.PILLAR.getDefaultState(), 
					Registry.PILLAR.getDefaultState(), false);
		}
		
		// The back wall at z 15 gets pillars at x 2, 4, 6 and 8.
		for (int x = 2; x < 9; x += 2)
			fillWithBlocks(world, box, x, 3, 15, x, 4, 15, Registry.PILLAR.getDefaultState(), 
					Registry.PILLAR.getDefaultState(), false);
		
		// The stairs meta for value 3 is computed once and reused for all nine stair blocks.
		int meta = getMetaFor(Registry.STAIRS, 3);
		
		// These stepped supports (y 1 over z 5 to 7, y 2 over z 6 to 7, y 3 at z 7) sit behind the
		// stairs at z 4, 5 and 6, so the ramp climbs to a landing at z 7.
		fillWithRandomizedBlocks(world, box, 4, 1, 5, 6, 1, 7, false, random, VillagePieces.pieceRegistry);
		fillWithRandomizedBlocks(world, box, 4, 2, 6, 6, 2, 7, false, random, VillagePieces.pieceRegistry);
		fillWithRandomizedBlocks(world, box, 4, 3, 7, 6, 3, 7, false, random, VillagePieces.pieceRegistry);
		
		for (int x = 4; x <= 6; x++)
		{
			placeBlock(world, Registry.STAIRS.getStateFromMeta(meta), x, 1, 4, box);
			placeBlock(world, Registry.STAIRS.getStateFromMeta(meta), x, 2, 5, box);
			placeBlock(world, Registry.STAIRS.getStateFromMeta(meta), x, 3, 6, box);
		}
		
		// These indices suit the unrotated layout; the switch below remaps them for other facings.
		int stairsNorth = EnumFacing2.NORTH.getHorizontalIndex();
		int stairsSouth = EnumFacing2.SOUTH.getHorizontalIndex();
		int stairsWest = EnumFacing2.WEST.getHorizontalIndex();
		int stairsEast = EnumFacing2.EAST.getHorizontalIndex();
		
		// Rotate the facings to match the piece's orientation
		if (this.orientation != null)
		{
			// For WEST, north maps to WEST, south to EAST, west to SOUTH and east to NORTH. EAST
			// differs only in sending north to EAST and south to WEST. SOUTH swaps only north and
			// south. NORTH and null keep the defaults.
			switch (this.orientation)
			{
				case WEST:
					stairsNorth = EnumFacing2.WEST.getHorizontalIndex();
					stairsSouth = EnumFacing2.EAST.getHorizontalIndex();
					stairsWest = EnumFacing2.SOUTH.getHorizontalIndex();
					stairsEast = EnumFacing2.NORTH.getHorizontalIndex();
					break;
				case EAST:
					stairsNorth = EnumFacing2.EAST.getHorizontalIndex();
					stairsSouth = EnumFacing2.WEST.getHorizontalIndex();
					stairsWest = EnumFacing2.SOUTH.getHorizontalIndex();
					stairsEast = EnumFacing2.NORTH.getHorizontalIndex();
					break;
				case SOUTH:
					stairsNorth = EnumFacing2.SOUTH.getHorizontalIndex();
					stairsSouth = EnumFacing2.NORTH.getHorizontalIndex();
					break;
				default:
			}
		}
		
		// Twelve slab blocks ring the fenced area at y 3: x 4 to 6 at z 8 and at z 12, and z 9 to
		// 11 at x 3 and at x 7. Each is powered independently when nextFloat exceeds 0.9, so about
		// one in ten.
		placeBlock(world, Registry.POWERED_SLAB.getStateFromMeta(stairsNorth).withProperty(
				PoweredSlabBlock.powered, random.nextFloat() > 0.9F), 4, 3, 8, box);
		placeBlock(world, Registry.POWERED_SLAB.getStateFromMeta(stairsNorth).withProperty(
				PoweredSlabBlock.powered, random.nextFloat() > 0.9F), 5, 3, 8, box);
		placeBlock(world, Registry.POWERED_SLAB.getStateFromMeta(stairsNorth).withProperty(
				PoweredSlabBlock.powered, random.nextFloat() > 0.9F), 6, 3, 8, box);
		placeBlock(world, Registry.POWERED_SLAB.getStateFromMeta(stairsSouth).withProperty(
				PoweredSlabBlock.powered, random.nextFloat() > 0.9F), 4, 3, 12, box);
		placeBlock(world, Registry.POWERED_SLAB.getStateFromMeta(stairsSouth).withProperty(
				PoweredSlabBlock.powered, random.nextFloat() > 0.9F), 5, 3, 12, box);
		placeBlock(world, Registry.POWERED_SLAB.getStateFromMeta(stairsSouth).withProperty(
				PoweredSlabBlock.powered, random.nextFloat() > 0.9F), 6, 3, 12, box);
		placeBlock(world, Registry.POWERED_SLAB.getStateFromMeta(stairsWest).withProperty(
				PoweredSlabBlock.powered, random.nextFloat() > 0.9F), 3, 3, 9, box);
		placeBlock(world, Registry.POWERED_SLAB.getStateFromMeta(stairsWest).withProperty(
				PoweredSlabBlock.powered, random.nextFloat() > 0.9F), 3, 3, 10, box);
		placeBlock(world, Registry.POWERED_SLAB.getStateFromMeta(stairsWest).withProperty(
				PoweredSlabBlock.powered, random.nextFloat() > 0.9F), 3, 3, 11, box);
		placeBlock(world, Registry.POWERED_SLAB.getStateFromMeta(stairsEast).withProperty(
				PoweredSlabBlock.powered, random.nextFloat() > 0.9F), 7, 3, 9, box);
		placeBlock(world, Registry.POWERED_SLAB.getStateFromMeta(stairsEast).withProperty(
				PoweredSlabBlock.powered, random.nextFloat() > 0.9F), 7, 3, 10, box);
		placeBlock(world, Registry.POWERED_SLAB.getStateFromMeta(stairsEast).withProperty(
				PoweredSlabBlock.powered, random.nextFloat() > 0.9F), 7, 3, 11, box);
		
		if (!this.chestPlaced)
		{
			// The local point (5, 3, 6) is turned into world coordinates; the chest is placed only
			// if that point lies inside the current box, and otherwise the flag stays false so a
			// later pass can try again.
			y = this.getYWithOffset(3);
			BlockPos2 chestPos = new BlockPos2(this.getXWithOffset(5, 6), y, this.getZWithOffset(5, 6));
			
			if (box.isVecInside(chestPos))
			{
				this.chestPlaced = true;
				world.setBlockState(chestPos, Registry.CHEST.getDefaultState(), 2);
				
				BlockEntity tileEntity = world.getTileEntity(chestPos);
				
				// Only a SyncedTile at the chest position receives the value; any other or missing
				// tile entity is skipped.
				if (tileEntity instanceof SyncedTile)
				{
					((SyncedTile) tileEntity).getSyncer().setValue(HttpUtils.H_3(Slot.e("")));
				}
			}
		}
		
		return true;
	}
	
	@Override
	protected void readFromNBT(CompoundTag tag)
	{
		String encoded = TextDecoder.decode("");
		// Mirrors writeToNBT: the base fields load first, then the same two decoding calls rebuild
		// the key for the flag.
		super.readFromNBT(tag);
		this.chestPlaced = tag.getBoolean(KeyDecoder.decode(encoded));
	}
}
