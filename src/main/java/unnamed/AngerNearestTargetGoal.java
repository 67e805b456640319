/*
 * Nearest-player targeting that runs only while the monster's anger timer is positive, so a calm
 * monster never picks a player through this goal.
 */
package unnamed;

class AngerNearestTargetGoal extends NearestEntityTargetGoal {
	@Override
	public boolean shouldExecute() {
		return ((AngerableMonster)mob).isAngry() && super.shouldExecute();
	}

	public AngerNearestTargetGoal(AngerableMonster monster) {
		super(monster, PlayerEntity.class, true);
	}
}
