/*
 * Replaces grass, dirt and snow with gravel in a disc of random size that is three blocks tall,
 * centred on the first non-air block found by stepping with south() from the start position;
 * nothing is placed unless that block is dirt.
 */
package unnamed;

import java.util.Random;

public class BlobTreeFeature extends Feature {
	private int radius;
	private Block3 fillState = Blocks2.GRAVEL;

	public BlobTreeFeature(int radius) {
		this.radius = radius;
	}

	@Override
	public boolean place(World world, Random random, BlockPos2 position) {
		while (world.isAirBlock(position) && position.getY() > 2)
			position = position.south();

		if (world.getBlockState(position).getBlock() != Blocks2.DIRT)
			return false;
		else {
			// radius must be above 2, because Random.nextInt throws for a bound of zero or less;
			// the size then lies in 2..radius-1, so radius 5 gives 2 to 4. The circle test x² + z²
			// <= size² picks the disc's cells.
			int treeSize = random.nextInt(radius - 2) + 2;
			int treeYSize = 1;

			for (int x = position.getX() - treeSize; x <= position.getX() + treeSize; ++x) {
				for (int z = position.getZ() - treeSize; z <= position.getZ() + treeSize; ++z) {
					int treeXPlot = x - position.getX();
					int treeZPlot = z - position.getZ();

					if (treeXPlot * treeXPlot + treeZPlot * treeZPlot <= treeSize * treeSize) {
						for (int y = position.getY() - treeYSize; y <= position.getY() + treeYSize; ++y) {
							BlockPos2 plotPosition = new BlockPos2(x, y, z);
							Block3 plotBlockType = world.getBlockState(plotPosition).getBlock();

							if (
									plotBlockType == Blocks2.GRASS ||
									plotBlockType == Blocks2.DIRT ||
									plotBlockType == Blocks2.SNOW
							)
								world.setBlockState(plotPosition, fillState.getDefaultState(), 2);
						}
					}
				}
			}

			return true;
		}
	}
}
