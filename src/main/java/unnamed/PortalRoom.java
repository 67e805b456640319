/*
 * Generates an 11-by-7-by-11 village room whose interior is chosen by variant. variant is saved
 * with the piece, so a reloaded piece rebuilds the same layout. The constructor draws variant from
 * 0 to 4. addComponentParts builds the shell and three wall strips, then switches on variant: 0 is
 * a torch pillar on a cobblestone ring, 1 a stone ring with a lantern column, and 2 a bookshelf
 * room with an upper floor, a ladder and a loot chest; 3 and 4 add nothing beyond the shell.
 * placeChildren tries to extend forward, left and right.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import net.minecraft.command.CommandException;
import net.minecraft.optifine.ReflectorMethod;

public class PortalRoom extends VillagePiece
{
	/**
	 * Loot source for the bookshelf variant's chest, combined on each use with one random entry
	 * from ITEM_H.
	 */
	private static final List lootEntries = Lists.newArrayList(new GroupEntry[]
			{new GroupEntry(RegistryEntries.ITEM_A, 0, 1, 5, 10), 
			new GroupEntry(RegistryEntries.ITEM_B, 0, 1, 3, 5), 
			new GroupEntry(RegistryEntries.ITEM_C, 0, 4, 9, 5), 
			new GroupEntry(RegistryEntries.ITEM_D, 0, 3, 8, 10), 
			new GroupEntry(RegistryEntries.ITEM_E, 0, 1, 3, 15), 
			new GroupEntry(RegistryEntries.ITEM_F, 0, 1, 3, 15), 
			new GroupEntry(RegistryEntries.ITEM_G, 0, 1, 1, 1)});
	
	/**
	 * Ranges from 0 to 4; only 0, 1 and 2 have interiors.
	 */
	protected int variant;
	
	@Override
	protected void writeToNBT(CompoundTag tag)
	{
		// The save key here and the load key in readFromNBT come from different helper chains, and
		// the saved value loads only if both chains yield the same key.
		String encoded = NameDecoder.decode("");
		super.writeToNBT(tag);
		tag.putInt(CommandException.e(encoded), this.variant);
	}
	
	public static PortalRoom createPiece(List list, Random random, 
			int i, int j, int k, EnumFacing2 facing, int componentType)
	{
		StructureBoundingBox2 box;
		
		// The box starts four blocks left of and one block below (i, j, k) and spans 11 wide, 7
		// tall and 11 deep.
		return isBigEnough(box = StructureBoundingBox2.createOrientedBox(i, j, k, -4, -1, 
				0, 11, 7, 11, facing)) && StructureComponent2.findIntersecting(list, box) == null ? 
						new PortalRoom(componentType, random, box, facing) : null;
	}
	
	@Override
	protected void readFromNBT(CompoundTag tag)
	{
		String encoded = ReflectorMethod.H("");
		super.readFromNBT(tag);
		this.variant = tag.getInt(TagDecoder.decode(encoded));
	}
	
	public PortalRoom() {}
	
	public PortalRoom(int componentType, Random random, StructureBoundingBox2 box, EnumFacing2 facing)
	{
		super(componentType);
		this.orientation = facing;
		this.villageType = pickVillageType(random);
		this.boundingBox = box;
		// nextInt(5) yields 0 to 4, and 3 and 4 fall to the default case, so about two rooms in
		// five stay plain.
		this.variant = random.nextInt(5);
	}
	
	@Override
	public void placeChildren(StructureComponent2 component, List list, Random random)
	{
		// The forward offset 4 and the side offsets 4 line up with the wall strips that
		// addComponentParts places at z 10 (from x 4), at x 0 and at x 10 (from z 4).
		generateForwardComponent((StartPiece2)component, list, random, 4, 1);
		generateLeftComponent((StartPiece2)component, list, random, 1, 4);
		generateRightComponent((StartPiece2)component, list, random, 1, 4);
	}
	
	@Override
	public boolean addComponentParts(World world, Random random, StructureBoundingBox2 box)
	{
		if (isLiquidInBox(world, box))
			return false;
		
		fillWithRandomizedBlocks(world, box, 0, 0, 0, 10, 6, 10, true, random, VillagePieces.pieceRegistry);
		placeBlocksForType(world, random, box, this.villageType, 4, 1, 0);
		fillWithBlocks(world, box, 4, 1, 10, 6, 3, 10, Registry.WALL.getDefaultState(), 
				Registry.WALL.getDefaultState(), false);
		fillWithBlocks(world, box, 0, 1, 4, 0, 3, 6, Registry.WALL.getDefaultState(), 
				Registry.WALL.getDefaultState(), false);
		fillWithBlocks(world, box, 10, 1, 4, 10, 3, 6, Registry.WALL.getDefaultState(), 
				Registry.WALL.getDefaultState(), false);
		
		switch (this.variant)
		{
		case 0:
			// Torch Room
			placeBlock(world, Registry.STONE.getDefaultState(), 5, 1, 5, box);
			placeBlock(world, Registry.STONE.getDefaultState(), 5, 2, 5, box);
			placeBlock(world, Registry.STONE.getDefaultState(), 5, 3, 5, box);
			placeBlock(world, Registry.TORCH.getDefaultState(), 4, 3, 5, box);
			placeBlock(world, Registry.TORCH.getDefaultState(), 6, 3, 5, box);
			placeBlock(world, Registry.TORCH.getDefaultState(), 5, 3, 4, box);
			placeBlock(world, Registry.TORCH.getDefaultState(), 5, 3, 6, box);
			placeBlock(world, Registry.COBBLESTONE.getDefaultState(), 4, 1, 4, box);
			placeBlock(world, Registry.COBBLESTONE.getDefaultState(), 4, 1, 5, box);
			placeBlock(world, Registry.COBBLESTONE.getDefaultState(), 4, 1, 6, box);
			placeBlock(world, Registry.COBBLESTONE.getDefaultState(), 6, 1, 4, box);
			placeBlock(world, Registry.COBBLESTONE.getDefaultState(), 6, 1, 5, box);
			placeBlock(world, Registry.COBBLESTONE.getDefaultState(), 6, 1, 6, box);
			placeBlock(world, Registry.COBBLESTONE.getDefaultState(), 5, 1, 4, box);
			placeBlock(world, Registry.COBBLESTONE.getDefaultState(), 5, 1, 6, box);
			break;
		case 1:
			// Lantern Room
			for (int i = 0; i < 5; i++)
			{
				placeBlock(world, Registry.STONE.getDefaultState(), 3, 1, 3 + i, box);
				placeBlock(world, Registry.STONE.getDefaultState(), 7, 1, 3 + i, box);
				placeBlock(world, Registry.STONE.getDefaultState(), 3 + i, 1, 3, box);
				placeBlock(world, Registry.STONE.getDefaultState(), 3 + i, 1, 7, box);
			}
			
			placeBlock(world, Registry.STONE.getDefaultState(), 5, 1, 5, box);
			placeBlock(world, Registry.STONE.getDefaultState(), 5, 2, 5, box);
			placeBlock(world, Registry.STONE.getDefaultState(), 5, 3, 5, box);
			placeBlock(world, Registry.LANTERN.getDefaultState(), 5, 4, 5, box);
			break;
		case 2:
			// Bookshelf Room
			int i;
			
			// Bookshelves at y 3 line the inner edge at x 1, x 9, z 1 and z 9; the corner blocks
			// are placed by both loops.
			for (i = 1; i <= 9; i++)
			{
				placeBlock(world, Registry.BOOKSHELF.getDefaultState(), 1, 3, i, box);
				placeBlock(world, Registry.BOOKSHELF.getDefaultState(), 9, 3, i, box);
			}
			
			for (i = 1; i <= 9; i++)
			{
				placeBlock(world, Registry.BOOKSHELF.getDefaultState(), i, 3, 1, box);
				placeBlock(world, Registry.BOOKSHELF.getDefaultState(), i, 3, 9, box);
			}
			
			// Bookshelves flank the center on all four sides at y 1 and y 3, the loop below adds
			// full-height columns at the four diagonal corners, and a torch tops the center at y
			// 3.
			placeBlock(world, Registry.BOOKSHELF.getDefaultState(), 5, 1, 4, box);
			placeBlock(world, Registry.BOOKSHELF.getDefaultState(), 5, 1, 6, box);
			placeBlock(world, Registry.BOOKSHELF.getDefaultState(), 5, 3, 4, box);
			placeBlock(world, Registry.BOOKSHELF.getDefaultState(), 5, 3, 6, box);
			placeBlock(world, Registry.BOOKSHELF.getDefaultState(), 4, 1, 5, box);
			placeBlock(world, Registry.BOOKSHELF.getDefaultState(), 6, 1, 5, box);
			placeBlock(world, Registry.BOOKSHELF.getDefaultState(), 4, 3, 5, box);
			placeBlock(world, Registry.BOOKSHELF.getDefaultState(), 6, 3, 5, box);
			
			for (i = 1; i <= 3; i++)
			{
				placeBlock(world, Registry.BOOKSHELF.getDefaultState(), 4, i, 4, box);
				placeBlock(world, Registry.BOOKSHELF.getDefaultState(), 6, i, 4, box);
				placeBlock(world, Registry.BOOKSHELF.getDefaultState(), 4, i, 6, box);
				placeBlock(world, Registry.BOOKSHELF.getDefaultState(), 6, i, 6, box);
			}
			
			placeBlock(world, Registry.TORCH.getDefaultState(), 5, 3, 5, box);
			
			// Stone bricks form an upper floor at y 3 over x 2 to 8 and z 2 to 8. For z 4 to 6 the
			// middle columns x 4 to 6 are skipped, leaving a 3-by-3 opening around the center so
			// its bookshelves and torch stay.
			for (i = 2; i <= 8; i++)
			{
				placeBlock(world, Registry.STONE_BRICKS.getDefaultState(), 2, 3, i, box);
				placeBlock(world, Registry.STONE_BRICKS.getDefaultState(), 3, 3, i, box);
				
				if (i <= 3 || i >= 7)
				{
					placeBlock(world, Registry.STONE_BRICKS.getDefaultState(), 4, 3, i, box);
					placeBlock(world, Registry.STONE_BRICKS.getDefaultState(), 5, 3, i, box);
					placeBlock(world, Registry.STONE_BRICKS.getDefaultState(), 6, 3, i, box);
				}
				
				placeBlock(world, Registry.STONE_BRICKS.getDefaultState(), 7, 3, i, box);
				placeBlock(world, Registry.STONE_BRICKS.getDefaultState(), 8, 3, i, box);
			}
			
			// Three ladder blocks at x 9, z 3 and y 1 to 3 reach the upper floor, using the meta
			// for EAST's opposite.
			placeBlock(world, Registry.LADDER.getStateFromMeta(
					getMetaFor(Registry.LADDER, EnumFacing2.EAST.getOpposite())), 9, 1, 3, box);
			placeBlock(world, Registry.LADDER.getStateFromMeta(
					getMetaFor(Registry.LADDER, EnumFacing2.EAST.getOpposite())), 9, 2, 3, box);
			placeBlock(world, Registry.LADDER.getStateFromMeta(
					getMetaFor(Registry.LADDER, EnumFacing2.EAST.getOpposite())), 9, 3, 3, box);
			
			// The chest at local (3, 4, 8) sits on the upper floor; the last argument 1 +
			// nextInt(4) ranges from 1 to 4.
			generateChest(world, box, random, 3, 4, 8, 
					GroupEntry.combineEntries(lootEntries, 
							RegistryEntries.ITEM_H.getRandomEntry(random)), 1 + random.nextInt(4));
			break;
		default:
			break;
		}
		
		return true;
	}
}
