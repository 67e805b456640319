// Stand-in for the host game's large pine tree feature: places nothing (no world generation here).
package unnamed;

import java.util.Random;

public class MegaTree extends WorldGenAbstractTree {
	public MegaTree() {
		super(false);
	}

	@Override
	public boolean place(World world, Random random, BlockPos2 pos) {
		return false;
	}
}
