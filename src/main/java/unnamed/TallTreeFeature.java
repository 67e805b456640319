/*
 * Builds a trunk topped by a layered cap on grass, mycelium or podzol ground. It first checks that
 * every block in a column-and-square volume from the base up to base + height + 1 is air or of
 * emptyBiome or beach material. It then places one to four cap layers, and finally a trunk of
 * treeHeight blocks with meta 10. Cap and trunk use the block whose id is LOG's id plus woodType.
 */
package unnamed;

import java.util.Random;

public class TallTreeFeature extends Feature {
	/**
	 * A value of -1 makes place pick woodType 0 or 1 at random on each call; the int constructor
	 * fixes it instead.
	 */
	private int woodType = -1;

	public TallTreeFeature() {
		super(false);
	}

	public TallTreeFeature(int woodType) {
		super(true);
		this.woodType = woodType;
	}

	@Override
	public boolean place(World world, Random random, BlockPos2 position) {
		int woodType = random.nextInt(2);
		if (this.woodType >= 0)
			woodType = this.woodType;

		// The height is 4..6; the checked range runs from the base to base + height + 1, which
		// must stay below 256, with the base at least 1.
		int treeHeight = random.nextInt(3) + 4;

		/* check if a tree should generate */
		boolean canGenerate = true;
		if (position.getY() >= 1 && position.getY() + treeHeight + 1 < 256) {
			for (int i = position.getY(); i <= position.getY() + 1 + treeHeight; ++i) {
				// Layers above base + 3 are checked in a 7 by 7 square (radius 3).
				int radius = 3;
				if (i <= position.getY() + 3) // only the column itself near the base
					radius = 0;
				// canGenerate also ends the x and z loops early once a blocking block is found.
				for (int x = position.getX() - radius; x <= position.getX() + radius && canGenerate; ++x) {
					for (int z = position.getZ() - radius; z <= position.getZ() + radius && canGenerate; ++z) {
						if (i >= 0 && i < 256) {
							Block3 block = world.getBlockState(new BlockPos2(x, i, z)).getBlock();
							if (block.getMaterial() != Material2.emptyBiome && block.getMaterial() != Material2.beach)
								canGenerate = false;
						} else
							canGenerate = false;
					}
				}
			}

			if (!canGenerate)
				return false;
			else {
				Block3 groundBlock = world.getBlockState(position.south()).getBlock();

				if (
						(groundBlock == Blocks2.GRASS ||
						groundBlock == Blocks2.MYCELIUM ||
						groundBlock == Blocks2.PODZOL)
				) {
					int leavesYStart = position.getY() + treeHeight;

					/* type 1 starts its leaves three blocks lower */
					if (woodType == 1)
						leavesYStart = position.getY() + treeHeight - 3;

					// generates leaves around local y within a radius that
					// starts at one and then changes
					for (int y = leavesYStart; y <= position.getY() + treeHeight; ++y) {
						// The top layer uses half-width 1 and lower layers use 2, unless type 0
						// forces 3. With height 5, type 1 and base Y 64, the layers are 66..69,
						// with width 2 at 66..68 and 1 at 69.
						int leavesYZoneIndex = 1;
						if (y < position.getY() + treeHeight)
							++leavesYZoneIndex;

						/* type 0 uses the widest radius on every leaf layer */
						if (woodType == 0)
							leavesYZoneIndex = 3;

						for (int x = position.getX() - leavesYZoneIndex; x <= position.getX() + leavesYZoneIndex; ++x) {
							for (int z = position.getZ() - leavesYZoneIndex; z <= position.getZ() + leavesYZoneIndex; ++z) {
								// The meta encodes the cell's place in a 3 by 3 pattern. It starts
								// at 5, minus or plus 1 on the low or high X edge and minus or
								// plus 3 on the low or high Z edge. So corners get 1, 3, 7 and 9,
								// and edges get 4, 6, 2 and 8.
								int leafMeta = 5; // meta val of the colored leaf
																			// block
								if (x == position.getX() - leavesYZoneIndex)
									--leafMeta;

								if (x == position.getX() + leavesYZoneIndex)
									++leafMeta;

								if (z == position.getZ() - leavesYZoneIndex)
									leafMeta -= 3;

								if (z == position.getZ() + leavesYZoneIndex)
									leafMeta += 3;
								/*
									Skip the corners and pick the edge metas
									for the blocks next to them
								*/
								if (woodType == 0 || y < position.getY() + treeHeight) {
									// Applies on every layer of type 0 and on all but the top
									// layer otherwise; with half-width 2, the cell at (-1, -2)
									// from the trunk takes meta 1 in place of the cut corner.
									if (
											(x == position.getX() - leavesYZoneIndex || x == position.getX() + leavesYZoneIndex) &&
											(z == position.getZ() - leavesYZoneIndex || z == position.getZ() + leavesYZoneIndex)
									)
										continue;
									if (x == position.getX() - (leavesYZoneIndex - 1) && z == position.getZ() - leavesYZoneIndex)
										leafMeta = 1;

									if (x == position.getX() - leavesYZoneIndex && z == position.getZ() - (leavesYZoneIndex - 1))
										leafMeta = 1;

									if (x == position.getX() + (leavesYZoneIndex - 1) && z == position.getZ() - leavesYZoneIndex)
										leafMeta = 3;

									if (x == position.getX() + leavesYZoneIndex && z == position.getZ() - (leavesYZoneIndex - 1))
										leafMeta = 3;

									if (x == position.getX() - (leavesYZoneIndex - 1) && z == position.getZ() + leavesYZoneIndex)
										leafMeta = 7;

									if (x == position.getX() - leavesYZoneIndex && z == position.getZ() + (leavesYZoneIndex - 1))
										leafMeta = 7;

									if (x == position.getX() + (leavesYZoneIndex - 1) && z == position.getZ() + leavesYZoneIndex)
										leafMeta = 9;

									if (x == position.getX() + leavesYZoneIndex && z == position.getZ() + (leavesYZoneIndex - 1))
										leafMeta = 9;
								}

								// Interior cells of the lower layers drop to meta 0, so only the
								// top layer keeps 5 at its centre.
								if (leafMeta == 5 && y < position.getY() + treeHeight)
									leafMeta = 0;

								if (leafMeta != 0 || position.getY() >= position.getY() + treeHeight - 1) {
									// place the block with the computed meta
									BlockPos2 leafPos = new BlockPos2(x, y, z);

									if (!world.getBlockState(leafPos).getBlock().isAir())
										setBlock(
												world,
												leafPos,
												Block3.getBlockById(Block3.getIdFromBlock(Blocks2.LOG) + woodType),
												leafMeta
										);
								}
							}
						}
					}

					// generate the stem
					for (int i = 0; i < treeHeight; ++i) {
						Block3 trunkBlock = world.getBlockState(position.up(i)).getBlock();

						if (!trunkBlock.isAir())
							setBlock(
									world,
									position.up(i),
									Block3.getBlockById(Block3.getIdFromBlock(Blocks2.LOG) + woodType),
									10
							);
					}

					return true;
				} else {
					return false;
				}
			}
		} else {
			return false;
		}
	}
}
