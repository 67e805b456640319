/*
 * Declares a contract of three callbacks, each taking a World, a BlockPos2 and a BlockState. Two
 * also take a Random, and generateAt takes a debug flag instead.
 */
package unnamed;

import java.util.Random;

public interface WorldGenerator2 {
	boolean generate(final World world, final Random rand, final BlockPos2 pos, final BlockState state);

	void decorate(final World world, final Random rand, final BlockPos2 pos, final BlockState state);

	boolean generateAt(final World worldIn, final BlockPos2 position, final BlockState state, final boolean debug);
}
