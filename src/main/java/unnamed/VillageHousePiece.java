/*
 * Builds a village house piece with up to four optional openings in its two side walls. A flag for
 * each opening is drawn at random at construction and saved and loaded with NBT. The flags then
 * steer two later steps. addComponents asks for a linked side component next to each set flag,
 * beside a forward one. addComponentParts cuts an air opening for each set flag after filling the
 * shell. createPiece returns a piece only when its box passes canVillageGoDeeper and overlaps none
 * already in the list.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.realms.RealmsScreen;

public class VillageHousePiece extends VillagePiece {
	private boolean hasEastDoor;
	private boolean hasNorthDoor;
	private boolean hasWestDoor;
	private boolean hasSouthDoor;

	/**
	 * All four flags stay false until readFromNBT sets them.
	 */
	public VillageHousePiece() {
	}

	public VillageHousePiece(int type, Random random,
			StructureBoundingBox2 box, EnumFacing2 facing) {
		super(type);
		this.orientation = facing;
		this.villageType = pickVillageType(random);
		this.boundingBox = box;
		// The west, north and east flags each come out true with chance 1/2. The south flag comes
		// out true with chance 2/3, since nextInt(3) > 0 holds for 1 and 2 of 0, 1, 2. The draws
		// take values from random in this order after pickVillageType, so reordering them changes
		// which flag gets which value for a given seed.
		this.hasWestDoor = random.nextBoolean();
		this.hasNorthDoor = random.nextBoolean();
		this.hasEastDoor = random.nextBoolean();
		this.hasSouthDoor = random.nextInt(3) > 0;
	}

	/**
	 * Restores the base state first, then the four opening flags that writeToNBT stores.
	 */
	@Override
	protected void readFromNBT(CompoundTag tag) {
		String decodeB = KeyDecoder.decode("");
		String one = PageView.decodeB("");
		String meters = KeyDecoder.decode("");
		String chances = PageView.decodeB("");
		super.readFromNBT(tag);
		this.hasWestDoor = tag
				.getBoolean(ItemModelMesher.e(chances));
		this.hasNorthDoor = tag
				.getBoolean(RealmsScreen.H_5(meters));
		this.hasEastDoor = tag.getBoolean(ItemModelMesher.e(one));
		this.hasSouthDoor = tag
				.getBoolean(RealmsScreen.H_5(decodeB));
	}

	@Override
	protected void writeToNBT(CompoundTag tag) {
		super.writeToNBT(tag);
		String bank = KeyDecoder.decode("");
		String successChance = PageView.decodeB("");
		tag.putBoolean(ItemModelMesher.e(KeyDecoder.decode("")), this.hasWestDoor);
		tag.putBoolean(RealmsScreen.H_5(successChance),
				this.hasNorthDoor);
		tag.putBoolean(ItemModelMesher.e(bank), this.hasEastDoor);
		tag.putBoolean(RealmsScreen.H_5(PageView
				.decodeB("")), this.hasSouthDoor);
	}

	public static VillageHousePiece createPiece(List pieces, Random random,
			int x, int y, int z, EnumFacing2 facing, int type) {
		// The extents 10, 9, 11 match the local ranges 0..9, 0..8, 0..10 that addComponentParts
		// fills. null comes back when the box is rejected or overlaps a piece already in pieces.
		StructureBoundingBox2 box = StructureBoundingBox2.createBox(x, y, z,
				-4, -3, 0, 10, 9, 11, facing);
		return canVillageGoDeeper(box)
				&& StructureComponent2.findIntersecting(pieces, box) == null ? new VillageHousePiece(
				type, random, box, facing) : null;
	}

	@Override
	public void addComponents(StructureComponent2 component,
			List pieces, Random random) {
		int frontDoorOffset = 3;
		int backDoorOffset = 5;

		// For NORTH and EAST both offsets are mirrored across 8, so 3 becomes 5 and 5 becomes 3.
		if (this.orientation == EnumFacing2.NORTH
				|| this.orientation == EnumFacing2.EAST) {
			frontDoorOffset = 8 - frontDoorOffset;
			backDoorOffset = 8 - backDoorOffset;
		}

		// A forward component is always requested, and a side component only when its flag is set.
		// The west and north flags use the left side, the east and south flags the right.
		this.generateForwardComponent((StartPiece2) component,
				pieces, random, 5, 1);

		if (this.hasWestDoor) {
			this.generateLeftComponent((StartPiece2) component,
					pieces, random, frontDoorOffset, 1);
		}

		if (this.hasNorthDoor) {
			this.generateLeftComponent((StartPiece2) component,
					pieces, random, backDoorOffset, 7);
		}

		if (this.hasEastDoor) {
			this.generateRightComponent((StartPiece2) component,
					pieces, random, frontDoorOffset, 1);
		}

		if (this.hasSouthDoor) {
			this.generateRightComponent((StartPiece2) component,
					pieces, random, backDoorOffset, 7);
		}
	}

	/**
	 * Second part of structure generation: places the blocks of this piece.
	 */
	@Override
	public boolean addComponentParts(World world, Random random,
			StructureBoundingBox2 box) {
		// When liquid is in the box nothing is placed and false is returned.
		if (this.isLiquidInBox(world, box)) {
			return false;
		} else {
			this.fillWithRandomBlocks(world, box, 0, 0,
					0, 9, 8, 10, true, random, VillagePieces.pieceRegistry);
			this.placeBlocksForType(world, random,
					box, this.villageType, 4, 3, 0);

			// Each set flag clears air in an outer wall, at x 0 for west and north or x 9 for east
			// and south. West and east cover z 1..3 at y 3..5, and north and south cover z 7..9 at
			// y 5..7. These run after the shell fill so that they cut through it.
			if (this.hasWestDoor) {
				this.fillWithBlocks(world, box, 0, 3,
						1, 0, 5, 3, Registry.air.getDefaultState(),
						Registry.air.getDefaultState(), false);
			}

			if (this.hasEastDoor) {
				this.fillWithBlocks(world, box, 9, 3,
						1, 9, 5, 3, Registry.air.getDefaultState(),
						Registry.air.getDefaultState(), false);
			}

			if (this.hasNorthDoor) {
				this.fillWithBlocks(world, box, 0, 5,
						7, 0, 7, 9, Registry.air.getDefaultState(),
						Registry.air.getDefaultState(), false);
			}

			if (this.hasSouthDoor) {
				this.fillWithBlocks(world, box, 9, 5,
						7, 9, 7, 9, Registry.air.getDefaultState(),
						Registry.air.getDefaultState(), false);
			}

			// The interior fills come after the openings and end with a glass strip at y 5 between
			// plank strips, then a torch at (6, 5, 6).
			this.fillWithBlocks(world, box, 5, 1, 10,
					7, 3, 10, Registry.air.getDefaultState(),
					Registry.air.getDefaultState(), false);
			this.fillWithRandomBlocks(world, box, 1, 2,
					1, 8, 2, 6, false, random, VillagePieces.pieceRegistry);
			this.fillWithRandomBlocks(world, box, 4, 1,
					5, 4, 4, 9, false, random, VillagePieces.pieceRegistry);
			this.fillWithRandomBlocks(world, box, 8, 1,
					5, 8, 4, 9, false, random, VillagePieces.pieceRegistry);
			this.fillWithRandomBlocks(world, box, 1, 4,
					7, 3, 4, 9, false, random, VillagePieces.pieceRegistry);
			this.fillWithRandomBlocks(world, box, 1, 3,
					5, 3, 3, 6, false, random, VillagePieces.pieceRegistry);
			this.fillWithBlocks(world, box, 1, 3, 4, 3,
					3, 4, Registry.planks.getDefaultState(),
					Registry.planks.getDefaultState(), false);
			this.fillWithBlocks(world, box, 1, 4, 6, 3,
					4, 6, Registry.planks.getDefaultState(),
					Registry.planks.getDefaultState(), false);
			this.fillWithRandomBlocks(world, box, 5, 1,
					7, 7, 1, 8, false, random, VillagePieces.pieceRegistry);
			this.fillWithBlocks(world, box, 5, 1, 9, 7,
					1, 9, Registry.planks.getDefaultState(),
					Registry.planks.getDefaultState(), false);
			this.fillWithBlocks(world, box, 5, 2, 7, 7,
					2, 7, Registry.planks.getDefaultState(),
					Registry.planks.getDefaultState(), false);
			this.fillWithBlocks(world, box, 4, 5, 7, 4,
					5, 9, Registry.planks.getDefaultState(),
					Registry.planks.getDefaultState(), false);
			this.fillWithBlocks(world, box, 8, 5, 7, 8,
					5, 9, Registry.planks.getDefaultState(),
					Registry.planks.getDefaultState(), false);
			this.fillWithBlocks(world, box, 5, 5, 7, 7,
					5, 9, Registry.glass.getDefaultState(),
					Registry.glass.getDefaultState(), false);
			this.placeBlock(world, Registry.torch.getDefaultState(), 6, 5,
					6, box);
			return true;
		}
	}
}
