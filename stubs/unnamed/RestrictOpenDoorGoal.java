// Stand-in for the host game's AI goal of staying inside while a door is open: its creature as state; it never starts.
package unnamed;

public class RestrictOpenDoorGoal extends AiTaskBase {
    private final EntityCreature owner;

    public RestrictOpenDoorGoal(EntityCreature owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldExecute() {
        return false;
    }
}
