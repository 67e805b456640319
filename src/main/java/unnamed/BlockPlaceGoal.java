/*
 * Wander goal that sometimes turns an adjacent block into a monster egg instead of wandering.
 * shouldExecute rolls a 1-in-10 chance and picks a random direction; if the block there is
 * supported, it sets placing. startExecuting then converts that block, keeping its variant, and
 * otherwise wanders as the base goal does.
 */
package unnamed;

import java.util.Random;

class BlockPlaceGoal extends RandomWanderGoal {
	private final BlockBreakingMonster monster;

	private boolean placing;
	private EnumFacing2 blockType;

	@Override
	public boolean continueExecuting() {
		// A placement finishes within startExecuting, so it never continues past one tick.
		if (placing) {
			return false;
		} else {
			return super.continueExecuting();
		}
	}

	@Override
	public boolean shouldExecute() {
		if (monster.getVehicle() != null) {
			return false;
		} else if (!monster.getNavigator().canNavigate()) {
			return false;
		} else {
			Random random;

			if ((random = monster.getRandom()).nextInt(10) == 0) {
				blockType = EnumFacing2.random(random);

				// The block checked is half a block above the monster's feet, one step in the
				// chosen direction.
				BlockPos2 pos = new BlockPos2(monster.posX, monster.posY + 0.5D, monster.posZ).offset(blockType);

				if (VariantBlock2.isSupportedState(monster.world.getBlockState(pos))) {
					placing = true;
					return true;
				}
			}

			// Cleared so a failed roll or an unsupported block falls back to normal wandering.
			placing = false;
			return super.shouldExecute();
		}
	}

	public BlockPlaceGoal(BlockBreakingMonster entity) {
		super(entity, 1.0D, 10);
		monster = entity;
		setMutexFlags(1);
	}

	@Override
	public void startExecuting() {
		if (!placing) {
			super.startExecuting();
		} else {
			World world = monster.world;
			BlockPos2 pos = new BlockPos2(monster.posX, monster.posY + 0.5D, monster.posZ).offset(blockType);

			BlockState state;

            // Checked again because the block may have changed since shouldExecute ran.
            if (VariantBlock2.isSupportedState((state = world.getBlockState(pos)))) {
                world.setBlockState(pos, Blocks2.MONSTER_EGG.getDefaultState().withProperty(VariantBlock2.variantProperty, BlockVariant.fromState(state)), 3);
				monster.spawnParticles();
				monster.resetAfterPlace();
			}
		}
	}
}
