/*
 * Grows a glowstone cluster. It places glowstone at an air position whose up() neighbour is
 * netherrack, then makes 1500 random tries at offsets of -7..7 on X and Z and 0 to -11 on Y.
 */
package unnamed;

import java.util.Random;

public class ScatterBlockFeature extends Feature {
	@Override
	public boolean place(World world, Random random, BlockPos2 pos) {
		if (!world.isAirBlock(pos))
			return false;
		else if (world.getBlockState(pos.up()).getBlock() != Blocks2.NETHERRACK)
			return false;
		else {
			world.setBlockState(pos, Blocks2.GLOWSTONE.getDefaultState(), 2);

			for (int i = 0; i < 1500; ++i) {
				BlockPos2 pos1 = pos.add2(
						random.nextInt(8) - random.nextInt(8),
						-random.nextInt(12),
						random.nextInt(8) - random.nextInt(8)
				);

				if (world.getBlockState(pos1).getBlock().getMaterial() == Material2.emptyBiome) {
					int count = 0;
					EnumFacing2[] faces;
					int length = (faces = EnumFacing2.values()).length;

					for (int k = 0; k < length; ++k) {
						EnumFacing2 face = faces[k];

						if (world.getBlockState(pos1.offset(face)).getBlock() == Blocks2.GLOWSTONE)
							++count;

						if (count > 1)
							break;
					}

					// A candidate becomes glowstone only when exactly one face neighbour is
					// glowstone; the count loop stops early once a second one is seen.
					if (count == 1)
						world.setBlockState(pos1, Blocks2.GLOWSTONE.getDefaultState(), 2);
				}
			}

			return true;
		}
	}
}
