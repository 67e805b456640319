// Stand-in for the host game's AI goal of keeping away from other creatures: its creature as state; it never starts.
package unnamed;

public class AvoidEntityGoal extends AiTaskBase {
    private final EntityCreature owner;

    public AvoidEntityGoal(EntityCreature owner, com.google.common.base.Predicate avoid, float distance, double farSpeed, double nearSpeed) {
        this.owner = owner;
    }

    @Override
    public boolean shouldExecute() {
        return false;
    }
}
