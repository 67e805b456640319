/*
 * Delayed goal: once armed, it waits 20 ticks, then scans a box around the monster. Each
 * monster-egg block found is either destroyed with drops or set back to its variant's block,
 * depending on a game rule.
 */
package unnamed;

import java.util.Random;

import net.minecraft.realms.RealmsServerAddress;

class BlockConvertGoal extends AiTaskBase {
	private BlockBreakingMonster monster;
	private int timer;

	@Override
	public boolean shouldExecute() {
		// Runs only while the countdown is positive; startTimer arms it.
		if (timer > 0) {
			return true;
		} else {
			return false;
		}
	}

	public BlockConvertGoal(BlockBreakingMonster m) {
		monster = m;
	}

	public void startTimer() {
		// Ignored while a countdown runs, so repeated hits do not restart or extend it.
		if (timer == 0) {
			timer = 20;
		}
	}

	@Override
	public void updateTask() {
		// Decrements every update. The scan happens when it reaches zero, and after that
		// shouldExecute fails until startTimer is called again.
		--timer;

		if (timer <= 0) {
			World world = monster.world;
			Random random = monster.getRandom();
			BlockPos2 origin = new BlockPos2(monster);

			// Each offset steps outward from the origin, alternating sides: 0, 1, -1, 2, -2, ...
			for (int y = 0; y <= 5 && y >= -5; y = (y <= 0 ? (1 - y) : (0 - y))) {
				for (int x = 0; x <= 10 && x >= -10; x = (x <= 0 ? (1 - x) : (0 - x))) {
					for (int z = 0; z <= 10 && z >= -10; z = (z <= 0 ? (1 - z) : (0 - z))) {
						BlockPos2 pos = origin.add2(x, y, z);
						BlockState state;

                        if ((state = world.getBlockState(pos)).getBlock() == Blocks2.MONSTER_EGG) {
                            if (world.getGameRules().getBoolean(RealmsServerAddress.H_4(TextDecoder.decode("")))) {
								world.destroyBlock(pos, true);
							} else {
                                world.setBlockState(pos, ((BlockVariant)state.getValue(VariantBlock2.variantProperty)).toState(), 3);
							}

							// Each converted block gives a one-in-two chance to stop, so usually
							// only a few of the nearest blocks change.
							if (random.nextBoolean()) {
								return;
							}
						}
					}
				}
			}
		}
	}
}
