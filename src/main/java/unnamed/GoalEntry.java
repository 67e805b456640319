/*
 * Pairs a goal with its priority and its owner; entries are compared by identity.
 */
package unnamed;

class GoalEntry {
	public AiTaskBase goal;
	final AiGoalSelector owner;
	public int priority;

	public GoalEntry(AiGoalSelector selector, int prio, AiTaskBase task) {
		owner= selector;
		priority= prio;
		goal= task;
	}
}
