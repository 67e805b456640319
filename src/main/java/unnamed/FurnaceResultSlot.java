/*
 * Furnace output slot that accepts nothing placed into it and counts how many items are taken,
 * through takeStack or onCrafting. onTake calls onItemStartUsing with that count. On the server it
 * then turns the count times the smelting experience into experience orbs. It resets the count and
 * awards a stat for two particular output items.
 */
package unnamed;

public class FurnaceResultSlot extends ItemSlot {

	private PlayerEntity player;
	private int amountTaken;

	@Override
	protected void onCrafting(ItemStack2 stack2, int amount) {
		this.amountTaken += amount;
		this.onTake(stack2);
	}

	@Override
	public void onSlotUpdate(PlayerEntity player, ItemStack2 stack2) {
		this.onTake(stack2);
		super.onSlotUpdate(player, stack2);
	}

	@Override
	public ItemStack2 takeStack(int amount) {
		if (this.hasStack()) {
			// Counts no more than the slot holds; for example, asking for 64 from a stack of 10
			// adds 10.
			this.amountTaken += Math.min(amount, this.getStack().stackSize);
		}

		return super.takeStack(amount);
	}

	@Override
	public boolean isItemValid(ItemStack2 itemStack) {
		return false;
	}

	@Override
	protected void onTake(ItemStack2 stack2) {
		stack2.onItemStartUsing(this.player.world, this.player, this.amountTaken);

		if (!this.player.world.isRemote) {
			int amount = this.amountTaken;
			float experience;

			// With zero experience per item no orbs are made; values of 1 or more keep the item
			// count as the total.
			if ((experience = FurnaceRecipes.getInstance().getSmeltingExperience(stack2)) == 0.0F) {
				amount = 0;
			}
			else if (experience < 1.0F) {
				int rounded;

				// The fraction is rounded up with a probability equal to its size; for example, 5
				// items at 0.35 give 1.75, which becomes 1, or 2 with chance 0.75.
				if ((rounded = MathHelper2.floorToInt((float)amount * experience)) < MathHelper2.ceilFloatToInt((float)amount * experience) && Math.random() < (double)((float)amount * experience - (float)rounded)) {
					++rounded;
				}

				amount = rounded;
			}

			int remaining = amount;

			// Splits the total into orbs sized by roundToTier, subtracting each orb's value until
			// nothing remains.
			while (remaining > 0) {
				int orbValue = ExperienceOrbEntity.roundToTier(amount);
				remaining = amount - orbValue;
				amount = remaining;
                this.player.world.spawnEntity(new ExperienceOrbEntity(this.player.world, this.player.posX, this.player.posY + 0.5D, this.player.posZ + 0.5D, orbValue));
            }
		}

		// The count restarts at zero for the next take.
		this.amountTaken = 0;

		if (stack2.getItem() == RegistryEntries.IRON_INGOT) {
			this.player.addStat(AchievementList.achievementAt1_4);
		}

		if (stack2.getItem() == RegistryEntries.COOKABLE_ITEM) {
			this.player.addStat(AchievementList.achievementAt2_6);
		}
	}

	public FurnaceResultSlot(PlayerEntity player, ItemContainer inventory, int slotIndex, int x, int y) {
		super(inventory, slotIndex, x, y);
		this.player = player;
	}
}
