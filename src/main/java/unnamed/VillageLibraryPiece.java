/*
 * Builds a library village piece whose height is fixed when the piece is created. createPiece
 * tries an 11-high box and falls back to a 6-high one, and the constructor derives isTall from the
 * chosen box. isTall is saved and loaded with NBT. In addComponentParts it decides whether the
 * upper gallery, ladder, hanging fence-and-torch fixture and second chest are built. Both chests
 * take their contents from the shared chestItems list plus one enchanted-book entry.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import net.minecraft.realms.RealmsAnvilLevelStorageSource;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.GameRules;
import net.minecraft.world.border.WorldBorder;

public class VillageLibraryPiece extends VillagePiece {
	/**
	 * Shared by both chests below; each createChest call combines it with an enchanted-book entry
	 * made from that call's random.
	 */
	private static final List chestItems = Lists.newArrayList(new GroupEntry[] {
			new GroupEntry(RegistryEntries.paper, 0, 1, 3, 20),
			new GroupEntry(RegistryEntries.book, 0, 2, 7, 20),
			new GroupEntry(RegistryEntries.compass, 0, 1, 1, 1),
			new GroupEntry(RegistryEntries.map, 0, 1, 1, 1) });

	/** Whether this piece is the tall variant with an upper storey */
	private boolean isTall;

	/**
	 * isTall stays false until readFromNBT sets it.
	 */
	public VillageLibraryPiece() {
	}

	public VillageLibraryPiece(int type, Random random,
			StructureBoundingBox2 box, EnumFacing2 facing) {
		super(type);
		this.orientation = facing;
		this.villageType = pickVillageType(random);
		this.boundingBox = box;
		// An 11-high box from createPiece gives isTall true, and the 6-high fallback gives false.
		this.isTall = box.getYSize() > 6;
	}

	@Override
	protected void readFromNBT(CompoundTag tag) {
		String decodeB = GameRules.D("");
		super.readFromNBT(tag);
		this.isTall = tag.getBoolean(WorldBorder.e(decodeB));
	}

	@Override
	protected void writeToNBT(CompoundTag tag) {
		String decodeB = ChunkCoordIntPair.e("");
		super.writeToNBT(tag);
		tag.putBoolean(
				RealmsAnvilLevelStorageSource.H_3(decodeB), this.isTall);
	}

	public static VillageLibraryPiece createPiece(List pieces,
			Random random, int x, int y, int z, EnumFacing2 facing,
			int type) {
		// The 11-high box is tried first. If canVillageGoDeeper rejects it or it overlaps a piece
		// in pieces, the same footprint is retried 6 high, and null is returned when that also
		// fails.
		StructureBoundingBox2 box = StructureBoundingBox2.createBox(x, y, z,
				-4, -1, 0, 14, 11, 15, facing);

		if (!canVillageGoDeeper(box)
				|| StructureComponent2.findIntersecting(pieces, box) != null) {
			box = StructureBoundingBox2.createBox(x, y, z, -4, -1, 0, 14,
					6, 15, facing);

			if (!canVillageGoDeeper(box)
					|| StructureComponent2.findIntersecting(pieces,
							box) != null) {
				return null;
			}
		}

		return new VillageLibraryPiece(type, random, box, facing);
	}

	/**
	 * Second part of structure generation: places the blocks of this piece.
	 */
	@Override
	public boolean addComponentParts(World world, Random random,
			StructureBoundingBox2 box) {
		if (this.isLiquidInBox(world, box)) {
			return false;
		} else {
			// height follows isTall, so the shell fill covers y 0..10 for the tall variant and y
			// 0..5 for the short one. It spans x 0..13 and z 0..14, the 14 by 15 footprint from
			// createPiece.
			byte height = 11;

			if (!this.isTall) {
				height = 6;
			}

			this.fillWithRandomBlocks(world, box, 0, 0,
					0, 13, height - 1, 14, true, random,
					VillagePieces.pieceRegistry);
			this.placeBlocksForType(world, random,
					box, this.villageType, 4, 1, 0);
			// Cobweb goes in with chance 0.07 over x 2..11, y 1..4, z 1..13.
			this.fillWithChance(world, box, random,
					0.07F, 2, 1, 1, 11, 4, 13, Registry.cobweb.getDefaultState(),
					Registry.cobweb.getDefaultState(), false);
			byte leftWallX = 1;
			byte rightWallX = 12;

			// Along both side walls the z values where (z - 1) % 4 == 0, that is 1, 5, 9 and 13,
			// get log pillars with a torch one block inward at y 3. Every other z gets bookshelf
			// columns. The tall variant repeats each column at y 6..9.
			for (int z = 1; z <= 13; ++z) {
				if ((z - 1) % 4 == 0) {
					this.fillWithBlocks(world, box, 1,
							1, z, 1, 4, z, Registry.log.getDefaultState(),
							Registry.log.getDefaultState(), false);
					this.fillWithBlocks(world, box, 12,
							1, z, 12, 4, z, Registry.log.getDefaultState(),
							Registry.log.getDefaultState(), false);
					this.placeBlock(world, Registry.torch.getDefaultState(),
							2, 3, z, box);
					this.placeBlock(world, Registry.torch.getDefaultState(),
							11, 3, z, box);

					if (this.isTall) {
						this.fillWithBlocks(world, box,
								1, 6, z, 1, 9, z, Registry.log.getDefaultState(), Registry.log.getDefaultState(),
								false);
						this.fillWithBlocks(world, box,
								12, 6, z, 12, 9, z, Registry.log.getDefaultState(), Registry.log.getDefaultState(),
								false);
					}
				} else {
					this.fillWithBlocks(world, box, 1,
							1, z, 1, 4, z,
							Registry.bookshelf.getDefaultState(),
							Registry.bookshelf.getDefaultState(), false);
					this.fillWithBlocks(world, box, 12,
							1, z, 12, 4, z,
							Registry.bookshelf.getDefaultState(),
							Registry.bookshelf.getDefaultState(), false);

					if (this.isTall) {
						this.fillWithBlocks(world, box,
								1, 6, z, 1, 9, z,
								Registry.bookshelf.getDefaultState(),
								Registry.bookshelf.getDefaultState(), false);
						this.fillWithBlocks(world, box,
								12, 6, z, 12, 9, z,
								Registry.bookshelf.getDefaultState(),
								Registry.bookshelf.getDefaultState(), false);
					}
				}
			}

			// Free-standing shelves three blocks high fill z 3, 5, 7, 9 and 11 in three column
			// pairs, at x 3-4, 6-7 and 9-10.
			for (int z = 3; z < 12; z += 2) {
				this.fillWithBlocks(world, box, 3, 1,
						z, 4, 3, z,
						Registry.bookshelf.getDefaultState(),
						Registry.bookshelf.getDefaultState(), false);
				this.fillWithBlocks(world, box, 6, 1,
						z, 7, 3, z,
						Registry.bookshelf.getDefaultState(),
						Registry.bookshelf.getDefaultState(), false);
				this.fillWithBlocks(world, box, 9, 1,
						z, 10, 3, z,
						Registry.bookshelf.getDefaultState(),
						Registry.bookshelf.getDefaultState(), false);
			}

			// The gallery floor at y 5 covers x 1..3 and x 10..12 for the whole length. For x 4..9
			// it covers only z 1..2 and z 12..13. This leaves the middle open apart from three
			// logs at (9, 11), (8, 11) and (9, 10). The fences at y 6 then rail the same edges.
			if (this.isTall) {
				this.fillWithBlocks(world, box, 1, 5,
						1, 3, 5, 13, Registry.log.getDefaultState(),
						Registry.log.getDefaultState(), false);
				this.fillWithBlocks(world, box, 10, 5,
						1, 12, 5, 13, Registry.log.getDefaultState(),
						Registry.log.getDefaultState(), false);
				this.fillWithBlocks(world, box, 4, 5,
						1, 9, 5, 2, Registry.log.getDefaultState(),
						Registry.log.getDefaultState(), false);
				this.fillWithBlocks(world, box, 4, 5,
						12, 9, 5, 13, Registry.log.getDefaultState(),
						Registry.log.getDefaultState(), false);
				this.placeBlock(world, Registry.log.getDefaultState(),
						9, 5, 11, box);
				this.placeBlock(world, Registry.log.getDefaultState(),
						8, 5, 11, box);
				this.placeBlock(world, Registry.log.getDefaultState(),
						9, 5, 10, box);
				this.fillWithBlocks(world, box, 3, 6,
						2, 3, 6, 12, Registry.fence.getDefaultState(),
						Registry.fence.getDefaultState(), false);
				this.fillWithBlocks(world, box, 10, 6,
						2, 10, 6, 10, Registry.fence.getDefaultState(),
						Registry.fence.getDefaultState(), false);
				this.fillWithBlocks(world, box, 4, 6,
						2, 9, 6, 2, Registry.fence.getDefaultState(),
						Registry.fence.getDefaultState(), false);
				this.fillWithBlocks(world, box, 4, 6,
						12, 8, 6, 12, Registry.fence.getDefaultState(),
						Registry.fence.getDefaultState(), false);
				this.placeBlock(world, Registry.fence.getDefaultState(),
						9, 6, 11, box);
				this.placeBlock(world, Registry.fence.getDefaultState(),
						8, 6, 11, box);
				this.placeBlock(world, Registry.fence.getDefaultState(),
						9, 6, 10, box);
				// The ladder state is computed once and reused for all seven rungs at x 10, z 13,
				// from y 1 up to y 7, past the gallery floor.
				int ladderMeta = this.getStateMeta(Registry.ladder, 3);
				this.placeBlock(world, Registry.ladder.getStateFromMeta(ladderMeta), 10, 1, 13,
						box);
				this.placeBlock(world, Registry.ladder.getStateFromMeta(ladderMeta), 10, 2, 13,
						box);
				this.placeBlock(world, Registry.ladder.getStateFromMeta(ladderMeta), 10, 3, 13,
						box);
				this.placeBlock(world, Registry.ladder.getStateFromMeta(ladderMeta), 10, 4, 13,
						box);
				this.placeBlock(world, Registry.ladder.getStateFromMeta(ladderMeta), 10, 5, 13,
						box);
				this.placeBlock(world, Registry.ladder.getStateFromMeta(ladderMeta), 10, 6, 13,
						box);
				this.placeBlock(world, Registry.ladder.getStateFromMeta(ladderMeta), 10, 7, 13,
						box);
				// Around column (7, 7) the fences form two posts at x 6 and x 7 for y 7..9, plus
				// four arms at y 7. A torch sits one block above each arm at y 8.
				byte centerX = 7;
				byte centerZ = 7;
				this.placeBlock(world, Registry.fence.getDefaultState(),
						centerX - 1, 9, centerZ, box);
				this.placeBlock(world, Registry.fence.getDefaultState(),
						centerX, 9, centerZ, box);
				this.placeBlock(world, Registry.fence.getDefaultState(),
						centerX - 1, 8, centerZ, box);
				this.placeBlock(world, Registry.fence.getDefaultState(),
						centerX, 8, centerZ, box);
				this.placeBlock(world, Registry.fence.getDefaultState(),
						centerX - 1, 7, centerZ, box);
				this.placeBlock(world, Registry.fence.getDefaultState(), centerX,
						7, centerZ, box);
				this.placeBlock(world, Registry.fence.getDefaultState(),
						centerX - 2, 7, centerZ, box);
				this.placeBlock(world, Registry.fence.getDefaultState(),
						centerX + 1, 7, centerZ, box);
				this.placeBlock(world, Registry.fence.getDefaultState(),
						centerX - 1, 7, centerZ - 1, box);
				this.placeBlock(world, Registry.fence.getDefaultState(),
						centerX - 1, 7, centerZ + 1, box);
				this.placeBlock(world, Registry.fence.getDefaultState(),
						centerX, 7, centerZ - 1, box);
				this.placeBlock(world, Registry.fence.getDefaultState(),
						centerX, 7, centerZ + 1, box);
				this.placeBlock(world, Registry.torch.getDefaultState(), centerX - 2,
						8, centerZ, box);
				this.placeBlock(world, Registry.torch.getDefaultState(), centerX + 1,
						8, centerZ, box);
				this.placeBlock(world, Registry.torch.getDefaultState(),
						centerX - 1, 8, centerZ - 1, box);
				this.placeBlock(world, Registry.torch.getDefaultState(),
						centerX - 1, 8, centerZ + 1, box);
				this.placeBlock(world, Registry.torch.getDefaultState(), centerX,
						8, centerZ - 1, box);
				this.placeBlock(world, Registry.torch.getDefaultState(), centerX,
						8, centerZ + 1, box);
			}

			// The lower chest is placed in both variants at (3, 3, 5). Its count argument 1 +
			// random.nextInt(4) ranges from 1 to 4.
			this.createChest(world, box, random,
					3, 3, 5, GroupEntry.combineEntries(chestItems,
							RegistryEntries.enchantedBook.createRandomEntry(
									random, 1, 5, 2)), 1 + random.nextInt(4));

			// In the tall variant, (12, 9, 1) is set to air and the second chest goes into (12, 8,
			// 1). Both positions lie in the upper log pillar that the wall loop placed at x 12, z
			// 1.
			if (this.isTall) {
				this.placeBlock(world, Registry.air.getDefaultState(),
						12, 9, 1, box);
				this.createChest(world, box,
						random, 12, 8, 1,
						GroupEntry.combineEntries(chestItems,
								RegistryEntries.enchantedBook.createRandomEntry(
										random, 1, 5, 2)), 1 + random.nextInt(4));
			}

			return true;
		}
	}
}
