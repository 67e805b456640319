package unnamed;

class GoalEntry {
	public AiTask goal;
	final AiGoalSelector owner;
	public int priority;

	public GoalEntry(AiGoalSelector selector, int prio, AiTask task) {
		owner= selector;
		priority= prio;
		goal= task;
	}
}
