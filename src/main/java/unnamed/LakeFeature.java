/*
 * Carves a lake of the given fluid into terrain. From a point offset by -8 on X and Z it finds
 * ground, then unions 4..7 random ellipsoids into a 16×16×8 boolean grid. It checks every cell
 * that borders that shape, and only if all of them pass does it fill the lower four layers with
 * fluid and the upper four with air. Afterwards it converts lit grass under the air part, and for
 * two fluid materials it adds ice around the edge or snow on the surface layer.
 */
package unnamed;

import java.util.Random;

public class LakeFeature extends Feature {
	private Block3 fluidState; //water, lava, etc

	public LakeFeature(Block3 fluidState) {
		this.fluidState = fluidState;
	}

	@Override
	public boolean place(World world, Random random, BlockPos2 position) {
		for (position = position.add2(-8, 0, -8); position.getY() > 5 && world.isAirBlock(position); position = position.south())
			;

		if (position.getY() <= 4)
			return false;
		else {
			position = position.south(4);

			// The index is (a * 16 + b) * 8 + c, with a as X, b as Z and c as Y, matching
			// position.add2(a, c, b); 16 * 16 * 8 = 2048.
			boolean[] shape = new boolean[2048]; //blocks to determine where the lake should genererate the shape
			int blobCount = random.nextInt(4) + 4;

			for (int blob = 0; blob < blobCount; ++blob) {
				double sizeX = random.nextDouble() * 6.0D + 3.0D;
				double sizeY = random.nextDouble() * 4.0D + 2.0D;
				double sizeZ = random.nextDouble() * 6.0D + 3.0D;
				// The centres keep each ellipsoid inside the grid: sizeX 6 gives a centre between
				// 4 and 12, so its X extent stays within 1..15.
				double centerX = random.nextDouble() * (16.0D - sizeX - 2.0D) + 1.0D + sizeX / 2.0D;
				double centerY = random.nextDouble() * (8.0D - sizeY - 4.0D) + 2.0D + sizeY / 2.0D;
				double centerZ = random.nextDouble() * (16.0D - sizeZ - 2.0D) + 1.0D + sizeZ / 2.0D;

				// Only a 1..14 and c 1..6 are sampled, so the grid's outer faces stay false and
				// border cells can still be found there.
				for (int a = 1; a < 15; ++a) {
					for (int b = 1; b < 15; ++b) {
						for (int c = 1; c < 7; ++c) {
							double dx = ((double) a - centerX) / (sizeX / 2.0D);
							double dy = ((double) c - centerY) / (sizeY / 2.0D);
							double dz = ((double) b - centerZ) / (sizeZ / 2.0D);
							double distSq = dx * dx + dy * dy + dz * dz;

							if (distSq < 1.0D)
								shape[(a * 16 + b) * 8 + c] = true;
						}
					}
				}
			}

			int a;
			int b;
			int c;
			boolean isBorder;

			for (a = 0; a < 16; ++a) {
				for (b = 0; b < 16; ++b) {
					for (c = 0; c < 8; ++c) {
						// A border cell is empty itself but shares a face with a shape cell; the
						// bounds tests keep neighbour lookups inside the grid.
						isBorder = !shape[(a * 16 + b) * 8 + c] &&
								(a < 15 && shape[((a + 1) * 16 + b) * 8 + c] ||
										a > 0 && shape[((a - 1) * 16 + b) * 8 + c] ||
										b < 15 && shape[(a * 16 + b + 1) * 8 + c] ||
										b > 0 && shape[(a * 16 + (b - 1)) * 8 + c] ||
										c < 7 && shape[(a * 16 + b) * 8 + c + 1] ||
										c > 0 && shape[(a * 16 + b) * 8 + (c - 1)]);

						if (isBorder) {
							Material2 material = world.getBlockState(position.add2(a, c, b)).getBlock().getMaterial();

							// Any rejection here returns before a block is written. Above the
							// fluid line, a border of hasSpecialTerrain material rejects; below
							// it, the border must be canSnow material or the fluid itself.
							if (c >= 4 && material.hasSpecialTerrain())
								return false;

							if (c < 4 && !material.canSnow() && world.getBlockState(position.add2(a, c, b)).getBlock() != fluidState)
								return false;
						}
					}
				}
			}

			for (a = 0; a < 16; ++a) {
				for (b = 0; b < 16; ++b) {
					for (c = 0; c < 8; ++c) {
						if (shape[(a * 16 + b) * 8 + c])
							world.setBlockState(position.add2(a, c, b), c >= 4 ? Blocks2.AIR.getDefaultState() : fluidState.getDefaultState(), 2);
					}
				}
			}

			for (a = 0; a < 16; ++a) {
				for (b = 0; b < 16; ++b) {
					for (c = 4; c < 8; ++c) {
						if (shape[(a * 16 + b) * 8 + c]) {
							int offset = -1;
							BlockPos2 groundPos = position.add2(a, c + offset, b);

							// Grass directly under an air cell is replaced only where the block
							// light at that cell is above 0.
							if (world.getBlockState(groundPos).getBlock() == Blocks2.GRASS && world.getLightFor(LightType.BLOCK, position.add2(a, c, b)) > 0) {
								Biome biome = world.getBiome(groundPos);

								if (biome.topBlock.getBlock() == Blocks2.PODZOL)
									world.setBlockState(groundPos, Blocks2.PODZOL.getDefaultState(), 2);
								else
									world.setBlockState(groundPos, Blocks2.MYCELIUM.getDefaultState(), 2);
							}
						}
					}
				}
			}

			if (fluidState.getMaterial() == Material2.mushroomIslandShore) {
				for (a = 0; a < 16; ++a) {
					for (b = 0; b < 16; ++b) {
						for (c = 0; c < 8; ++c) {
							isBorder = !shape[(a * 16 + b) * 8 + c] &&
									(a < 15 && shape[((a + 1) * 16 + b) * 8 + c] ||
											a > 0 && shape[((a - 1) * 16 + b) * 8 + c] ||
											b < 15 && shape[(a * 16 + b + 1) * 8 + c] ||
											b > 0 && shape[(a * 16 + (b - 1)) * 8 + c] ||
											c < 7 && shape[(a * 16 + b) * 8 + c + 1] ||
											c > 0 && shape[(a * 16 + b) * 8 + (c - 1)]);

							// Border cells in the lower half always become ice; upper ones only
							// with one-in-two odds.
							if (isBorder && (c < 4 || random.nextInt(2) != 0) && world.getBlockState(position.add2(a, c, b)).getBlock().getMaterial().canSnow())
								world.setBlockState(position.add2(a, c, b), Blocks2.ICE.getDefaultState(), 2);
						}
					}
				}
			}

			/*
			If lake should generate snow
			*/
			if (fluidState.getMaterial() == Material2.mushroomIsland) {
				for (a = 0; a < 16; ++a) {
					for (b = 0; b < 16; ++b) {
						c = 4;

						if (world.canSnowAt(position.add2(a, c, b)))
							world.setBlockState(position.add2(a, c, b), Blocks2.SNOW.getDefaultState(), 2);
					}
				}
			}

			return true;
		}
	}
}
