/*
 * Call-for-help goal whose alerting also sets anger, meaning the anger timer and attack target, on
 * any ally that is an AngerableMonster.
 */
package unnamed;

class AlertAlliesGoal extends AiCallForHelpTask {
	@Override
	protected void alertAlly(EntityCreature ally, EntityLivingBase2 target) {
		super.alertAlly(ally, target);

		if (ally instanceof AngerableMonster) {
			((AngerableMonster)ally).setAngerTarget(target);
		}
	}

	public AlertAlliesGoal(AngerableMonster monster) {
		super(monster, true);
	}
}
