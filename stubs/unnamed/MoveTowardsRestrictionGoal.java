// Stand-in for the host game's AI goal of walking back to its home area: its creature as state; it never starts.
package unnamed;

public class MoveTowardsRestrictionGoal extends AiTaskBase {
    private final EntityCreature owner;

    public MoveTowardsRestrictionGoal(EntityCreature owner, double speed) {
        this.owner = owner;
    }

    @Override
    public boolean shouldExecute() {
        return false;
    }
}
