/*
 * Makes a villager harvest mature crops and replant empty farmland, built on MoveToBlockGoal,
 * which searches for a block that isValidTarget accepts and walks to it. When the cooldown has
 * expired, shouldExecute checks a game rule, resets harvestStage, and records whether the villager
 * has trade material and can restock. isValidTarget accepts farmland topped by an age-7 crop
 * (stage 0) or by air (stage 1) and locks in that stage. Once the villager arrives, updateTask
 * breaks or plants, then sets the stage to -1 and the cooldown to 10. That makes continueExecuting
 * fail.
 */
package unnamed;

import net.minecraft.entity.ai.attributes.AttributeModifier;

public class FarmHarvestGoal extends MoveToBlockGoal {
	private final TradingVillager villager;
	private boolean hasHarvestItem;
	/**
	 * -1 means no job is chosen, 0 means harvest and 1 means plant; continueExecuting needs a
	 * value of 0 or more.
	 */
	private int harvestStage;
	private boolean isDaytime;

	@Override
	public boolean shouldExecute() {
		// super.shouldExecute counts cooldownTicks down; the snapshots are refreshed only on the
		// call that will actually search.
		if (this.cooldownTicks <= 0) {
			if (!this.villager.worldObj.getGameRules()
					.getBoolean(AttributeModifier.H(FoodStats2.decode("")))) {
				return false;
			}

			this.harvestStage = -1;
			this.hasHarvestItem = this.villager.hasTradeMaterial();
			this.isDaytime = this.villager.canRestockNow();
		}

		return super.shouldExecute();
	}

	/**
	 * Resets the task
	 */
	@Override
	public void resetTask() {
		super.resetTask();
	}

	public FarmHarvestGoal(TradingVillager villager, double speed) {
		super(villager, speed, 16);
		this.villager = villager;
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	@Override
	public void startExecuting() {
		super.startExecuting();
	}

	@Override
	protected boolean isValidTarget(World world, BlockPos2 pos) {
		Block3 block = world.getBlockState(pos).getBlock();

		if (block == Blocks2.FARMLAND) {
			pos = pos.up();
			BlockState iblockstate = world.getBlockState(pos);
			Block3 atr2 = iblockstate.getBlock();

			// A negative stage lets either job match; once the stage is set, later checks
			// (including continueExecuting) accept only the same kind of block.
			if (atr2 instanceof BlockCrops && ((Integer) iblockstate.getValue(BlockCrops.AGE_PROPERTY)).intValue() == 7
					&& this.isDaytime
					&& (this.harvestStage == 0 || this.harvestStage < 0)) {
				this.harvestStage = 0;
				return true;
			} else if (atr2 == Blocks2.AIR && this.hasHarvestItem
					&& (this.harvestStage == 1 || this.harvestStage < 0)) {
				this.harvestStage = 1;
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Keep ticking a continuous task that has already been started
	 */
	@Override
	public void updateTask() {
		super.updateTask();
		this.villager.getLookHelper()
				.setLookPosition(
						this.targetPos.getX() + 0.5,
						this.targetPos.getY() + 1,
						this.targetPos.getZ() + 0.5, 10.0F,
						this.villager.getVerticalFaceSpeed());

		if (this.isReached()) {
			World world = this.villager.worldObj;
			BlockPos2 blockpos = this.targetPos.up();
			BlockState iblockstate = world.getBlockState(blockpos);
			Block3 atr2 = iblockstate.getBlock();

			// The block is checked again on arrival because it may have changed while the villager
			// walked.
			if (this.harvestStage == 0 && atr2 instanceof BlockCrops
					&& ((Integer) iblockstate.getValue(BlockCrops.AGE_PROPERTY))
							.intValue() == 7) {
				world.destroyBlock(blockpos, true);
			} else if (this.harvestStage == 1 && atr2 == Blocks2.AIR) {
				SlotInventory inventory = this.villager.getVillagerInventory();

				// Only the first slot holding seeds, potato or carrot is used; one item is
				// consumed, and the slot is emptied when its stack reaches 0.
				for (int i = 0; i < inventory.size2(); ++i) {
					ItemStack2 itemstack = inventory.getItem(i);
					boolean flag = false;

					if (itemstack != null) {
						if (itemstack.getItem() == RegistryEntries.WHEAT_SEEDS) {
							world.setBlockState(blockpos,
									Blocks2.WHEAT.getDefaultState(), 3);
							flag = true;
						} else if (itemstack.getItem() == RegistryEntries.POTATO) {
							world.setBlockState(blockpos,
									Blocks2.POTATOES.getDefaultState(), 3);
							flag = true;
						} else if (itemstack.getItem() == RegistryEntries.CARROT) {
							flag = true;
							world.setBlockState(blockpos,
									Blocks2.CARROTS.getDefaultState(), 3);
						}
					}

					if (flag) {
						--itemstack.stackSize;

						if (itemstack.stackSize <= 0) {
							inventory.insertAt(i, (ItemStack2) null);
						}

						break;
					}
				}
			}

			// The reset runs on arrival even if nothing was done. A cooldown of 10 makes the next
			// 10 shouldExecute calls return false.
			this.harvestStage = -1;
			this.cooldownTicks = 10;
		}
	}

	/**
	 * Returns whether an in-progress EntityAIBase should continue executing
	 */
	@Override
	public boolean continueExecuting() {
		// The stage is tested first, so a finished job ends the goal without asking the base
		// class.
		return this.harvestStage >= 0 && super.continueExecuting();
	}
}
