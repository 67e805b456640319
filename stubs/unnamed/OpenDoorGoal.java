// Stand-in for the host game's AI goal of opening doors: its creature as state; it never starts.
package unnamed;

public class OpenDoorGoal extends AiTaskBase {
    private final EntityLivingBase3 owner;

    public OpenDoorGoal(EntityLivingBase3 owner, boolean closeDoor) {
        this.owner = owner;
    }

    @Override
    public boolean shouldExecute() {
        return false;
    }
}
