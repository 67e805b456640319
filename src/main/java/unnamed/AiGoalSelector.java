/*
 * Schedules the AI goals of one entity. Goals are registered with a priority in goals, and
 * tickGoals keeps the subset that is active in runningGoals. On one call in every tickRate calls
 * it walks all goals: it stops running goals that are now blocked or report they cannot continue,
 * and it starts idle goals that are unblocked and whose shouldExecute is true. On the other calls
 * it only drops running goals whose continueExecuting fails. Every call then runs updateTask on
 * each running goal, inside paired profiler sections. removeGoal resets a running goal before
 * dropping it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import net.minecraft.nbt.NBTUtil;
import net.minecraft.world.pathfinder.NodeProcessor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AiGoalSelector {
	public void addTask(int priority, AiTaskBase goal) { this.addGoal(priority, goal); }
	public void removeTask(AiTaskBase goal) { this.removeGoal(goal); }
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * Kept in insertion order; priority only decides which goals block each other, not the order
	 * in which they are visited.
	 */
	private List goals = Lists.newArrayList();
	/**
	 * Holds GoalEntry objects that are also in goals; membership is tested with contains, which
	 * for GoalEntry is identity.
	 */
	private List runningGoals = Lists.newArrayList();
	private int tickRate = 3;
	private final Profiler connection;
	/**
	 * Incremented once per tickGoals call and compared against tickRate to pick the full or the
	 * light pass.
	 */
	private int tickCounter;

	/**
	 * Two goals can run simultaneously when their mutex flags do not overlap
	 */
	private boolean areFlagsCompatible(GoalEntry first, GoalEntry second) {
		// Example: flags 1 and 3 share bit 1, so those goals cannot run together; flags 1 and 2
		// share nothing, so they can.
		return (first.goal.getMutexFlags() & second.goal.getMutexFlags()) == 0;
	}

	/**
	 * Adds a new goal to the task
	 */
	public void addGoal(int priority, AiTaskBase goal) {
		this.goals.add(new GoalEntry(this, priority, goal));
	}

	/**
	 * Returns whether this goal can continue running executing in the current cycle
	 */
	private boolean canContinueGoal(GoalEntry entry) {
		return entry.goal.continueExecuting();
	}

	/**
	 * Remove a task from the task manager
	 */
	public void removeGoal(AiTaskBase goal) {
		Iterator iterator = this.goals.iterator();

		while (true) {
			while (iterator.hasNext()) {
				GoalEntry TaskEntry = (GoalEntry) iterator.next();

				// Compared by identity, so every entry holding this exact goal object is removed
				// if it was added more than once.
				if (TaskEntry.goal == goal) {
					if (this.runningGoals.contains((Object) TaskEntry)) {
						// resetTask runs before the entry leaves runningGoals so the goal can
						// clear its state while it is still known to be running.
						goal.resetTask();
						this.runningGoals.remove((Object) TaskEntry);
					}

					iterator.remove();
				}
			}

			return;
		}
	}

	/**
	 * Returns false if a running goal blocks the candidate, either through
	 * incompatible mutex flags or by not being interruptible
	 */
	private boolean canStartGoal(GoalEntry candidate) {
		// A lower priority number wins. Example: a candidate with priority 2 is blocked by a
		// running goal with priority 1 whose flags overlap; a running goal with priority 5 blocks
		// it only if that goal is not interruptible, whatever the flags.
		Iterator iterator = this.goals.iterator();

		while (iterator.hasNext()) {
			final GoalEntry t = (GoalEntry) iterator.next();

			if (t != candidate) {
				if (candidate.priority >= t.priority) {
					if (!this.areFlagsCompatible(candidate, t) && this.runningGoals.contains((Object) t)) {
						return false;
					}
				} else if (!t.goal.isInterruptible() && this.runningGoals.contains((Object) t)) {
					return false;
				}
			}
		}

		return true;
	}

	public AiGoalSelector(Profiler connection) {
		this.connection = connection;
	}

	public void tickGoals() {
		this.connection.beginSection(Unscrambler.unscrambleFirst(SystemUtils.xorTextB("")));

		// Post-increment makes the first call (counter 0) a full pass, then calls 3, 6, 9 and so
		// on.
		if (this.tickCounter++ % this.tickRate == 0) {
			Iterator element = this.goals.iterator();

			while (element.hasNext()) {
			  GoalEntry taskEntry2 = (GoalEntry) element.next();

				if (this.runningGoals.contains((Object) taskEntry2)) {
					// A running goal survives only if it is still unblocked and still continuing;
					// otherwise it is reset and removed, and the check below may restart it in the
					// same pass.
					if (this.canStartGoal(taskEntry2) && this.canContinueGoal(taskEntry2)) {
						continue;
					}

					taskEntry2.goal.resetTask();
					this.runningGoals.remove((Object) taskEntry2);
				}

				// Goals started earlier in this loop already count as running, so they can block
				// goals later in the list.
				if (this.canStartGoal(taskEntry2) && taskEntry2.goal.shouldExecute()) {
					taskEntry2.goal.startExecuting();
					this.runningGoals.add(taskEntry2);
				}
			}
		} else {
			Iterator runningIterator = this.runningGoals.iterator();

			while (runningIterator.hasNext()) {
			  GoalEntry entry = (GoalEntry) runningIterator.next();

				// Removal goes through the iterator so the list can shrink during iteration
				// without a ConcurrentModificationException.
				if (!this.canContinueGoal(entry)) {
					Iterator<GoalEntry> goalSelector2;
					goalSelector2 = runningIterator;
					entry.goal.resetTask();
					goalSelector2.remove();
				}
			}
		}

		this.connection.endSection();
		this.connection.beginSection(NBTUtil.e(NodeProcessor.e("")));
		Iterator<GoalEntry> goalSelector2;
	    goalSelector2 = this.runningGoals.iterator();

		// Goals started during this call also get their first updateTask here.
		while (goalSelector2.hasNext()) {
			GoalEntry selector = (GoalEntry) goalSelector2.next();
			selector.goal.updateTask();
		}

		this.connection.endSection();
	}
}
