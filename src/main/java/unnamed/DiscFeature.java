/*
 * Turns dirt ground into a gravel deposit. It finds a non-air block by stepping with south(),
 * builds layers that shrink with distance from a base layer and are mirrored on both sides of it,
 * then hangs thin gravel columns from the centre. Only grass, dirt, snow and blocks of emptyBiome
 * material are overwritten.
 */
package unnamed;

import java.util.Random;

public class DiscFeature extends Feature {
	@Override
	public boolean place(World world, Random random, BlockPos2 position) {
		while (world.isAirBlock(position) && position.getY() > 2)
			position = position.south();

		if (world.getBlockState(position).getBlock() != Blocks2.DIRT)
			return false;
		else {
			position = position.up(random.nextInt(4));
			// Gives a radius of 7..10 and a thickness of 1..3; one thicker disc in 60 is moved a
			// further 10..39 up.
			int radius = random.nextInt(4) + 7;
			int thickness = radius / 4 + random.nextInt(2);

			if (thickness > 1 && random.nextInt(60) == 0)
				position = position.up(10 + random.nextInt(30));

			int y;
			for (y = 0; y < radius; ++y) {
				// layerRadius falls linearly from thickness toward zero: with radius 8 and
				// thickness 2 it is 2.0 at y 0, 1.0 at y 4 and 0.25 at y 7, which round up to
				// layer sizes 2, 1 and 1.
				float layerRadius = (1.0F - (float) y / (float) radius) * (float) thickness;
				int layerSize = MathHelper2.ceilFloatToInt(layerRadius);

				for (int x = -layerSize; x <= layerSize; ++x) {
					float distX = (float) MathHelper2.absInt(x) - 0.25F;

					for (int z = -layerSize; z <= layerSize; ++z) {
						float distZ = (float) MathHelper2.absInt(z) - 0.25F;

						// The centre column is always kept; cells on the outer ring pass only when
						// nextFloat is at most 0.75, about three in four, which roughens the edge.
						if (
								(x == 0 && z == 0 || distX * distX + distZ * distZ <= layerRadius * layerRadius) && //if is in radius
								(x != -layerSize && x != layerSize && z != -layerSize && z != layerSize || !(random.nextFloat() > 0.75F))
						) {
							Block3 block = world.getBlockState(position.add2(x, y, z)).getBlock();

							if (block.getMaterial() == Material2.emptyBiome || block == Blocks2.GRASS || block == Blocks2.DIRT || block == Blocks2.SNOW) //if block can be replaced
								setBlock(world, position.add2(x, y, z), Blocks2.GRAVEL);

							if (y != 0 && layerSize > 1) {
								block = world.getBlockState(position.add2(x, -y, z)).getBlock();

								if (block.getMaterial() == Material2.emptyBiome || block == Blocks2.GRASS || block == Blocks2.DIRT || block == Blocks2.SNOW)
									setBlock(world, position.add2(x, -y, z), Blocks2.GRAVEL);
							}
						}
					}
				}
			}
			// Clamped to 0 or 1, which gives a single column or a 3 by 3 footprint; corner columns
			// of the 3 by 3 start with runs of 0..4 instead of 50.
			thickness -= 1;
			if (thickness < 0)
				thickness = 0;
			else if (thickness > 1)
				thickness = 1;

			for (int x = -thickness; x <= thickness; ++x) {
				for (int z = -thickness; z <= thickness; ++z) {
					int offsetY = -1;
					BlockPos2 position2 = position.add2(x, offsetY, z);
					int depth = 50;

					if (Math.abs(x) == 1 && Math.abs(z) == 1)
						depth = random.nextInt(5);

					// Stops at Y 50 or at a block that is not replaceable; gravel counts as
					// replaceable here, so the columns pass through the disc itself.
					while (position2.getY() > 50) {
						Block3 columnBlock = world.getBlockState(position2).getBlock();

						if (
								columnBlock.getMaterial() != Material2.emptyBiome &&
								columnBlock != Blocks2.GRASS &&
								columnBlock != Blocks2.DIRT &&
								columnBlock != Blocks2.SNOW &&
								columnBlock != Blocks2.GRAVEL
						)
							break;

						--depth;
						this.setBlock(world, position2, Blocks2.GRAVEL);
						position2 = position2.south();

						// skip a random gap and start a new short run
						if (depth <= 0) {
							position2 = position2.south(random.nextInt(5) + 1);
							depth = random.nextInt(5);
						}
					}
				}
			}

			return true;
		}
	}
}
