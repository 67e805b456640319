/*
 * Makes a TradingVillager pair with a nearby villager and spawn a child. shouldExecute requires
 * age 0, a 1-in-500 roll, a nearest village with room, a restock check, and a mate of age 0 inside
 * an 8 by 3 by 8 box. startExecuting arms a 300-tick timer and sets the wants-career flag.
 * updateTask walks toward the mate and breeds when the timer hits 0 at close range. resetTask
 * clears the village, the mate and the flag.
 */
package unnamed;

public class BreedGoal extends AiTaskBase {

	private TradingVillager villager;
	private TradingVillager mate;
	Village2 village;
	private int breedTimer;
	private World world;

	public BreedGoal(TradingVillager villager) {
		this.villager = villager;
		this.world = villager.worldObj;
		// Flags 3 cover bits 1 and 2, so this goal excludes any goal using either bit.
		this.setMutexFlags(3);
	}

	@Override
	public boolean shouldExecute() {
		if (villager.getAge() != 0) {
			return false;
		} else if (villager.getRNG().nextInt(500) != 0) {
			return false;
		} else {
			village = world.getVillageCollection().getNearestVillage(new BlockPos2(villager), 0);

			if (village == null) {
				return false;
			} else if (!hasRoomInVillage()) {
				return false;
			} else if (!villager.checkRestockItems(true)) {
				return false;
			} else {
				Entity2 canBreed = world.findNearestEntityWithinAABB(TradingVillager.class, villager.getEntityBoundingBox().expand(8D, 3D, 8D), villager);

				if (canBreed == null) {
					return false;
				} else {
					mate = (TradingVillager) canBreed;
					if (mate.getAge() == 0 && mate.checkRestockItems(true)) {
						return true;
					} else {
						return false;
					}
				}
			}
		}
	}

	@Override
	public boolean continueExecuting() {
		// After breed sets the age to 6000 the age check fails; otherwise the timer going below 0
		// ends the goal.
		return breedTimer >= 0 && hasRoomInVillage() && villager.getAge() == 0 && villager.checkRestockItems(false);
	}

	@Override
	public void startExecuting() {
		breedTimer = 300;
		villager.setWantsCareer(true);
	}

	@Override
	public void resetTask() {
		village = null;
		mate = null;
		villager.setWantsCareer(false);
	}

	@Override
	public void updateTask() {
		--breedTimer;
		villager.getLookHelper().setLookPositionWithEntity(mate, 10.0F, 30.0F);

		// 2.25 is 1.5 squared, so the villager keeps approaching until it is within 1.5 blocks.
		if (villager.getDistanceSqToEntity(mate) > 2.25D) {
			villager.getNavigator().tryMoveToEntity(mate, 0.25D);
		} else if (breedTimer == 0 && mate.getWantsCareer()) {
			breed();
		}

		if (villager.getRNG().nextInt(35) == 0) {
			world.setEntityState(villager, (byte) 12);
		}
	}

	private boolean hasRoomInVillage() {
		if (!village.canStartSiege()) {
			return false;
		} else {
			// Example: 20 doors give 20 × 0.35 = 7, so there is room only while fewer than 7
			// villagers live there.
			int i = (int) ((float) village.getDoorCount() * 0.35);
			return village.getVillagerCount() < i;
		}
	}

	private void breed() {
		TradingVillager child = villager.createChild(mate);
		// An age of 6000 keeps both parents from passing the age-0 checks again; the child's
		// -24000 marks it as young.
		mate.setAge(6000);
		villager.setAge(6000);
		mate.setUnlocked(false);
		villager.setUnlocked(false);
		child.setAge(-24000);
		child.setLocationAndAngles(villager.posX, villager.posY, villager.posZ, 0.0F, 0.0F);
		world.spawnEntityInWorld(child);
		world.setEntityState(child, (byte) 12);
	}
}
