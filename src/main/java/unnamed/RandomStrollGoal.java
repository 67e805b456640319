/*
 * Only while the mob has a last target or is burning, picks a random position within the finder's
 * 5 and 4 limits and walks there at the given speed until its path ends.
 */
package unnamed;

public class RandomStrollGoal extends AiTaskBase {

  private double targetY;
  private double targetX;
  private double targetZ;
  protected double speed;
  private EntityCreature mob;
  
  public RandomStrollGoal(EntityCreature mob, double speed) {
    this.mob = mob;
    this.speed = speed;
    setMutexFlags(1);
  }

  @Override
  public boolean shouldExecute() {
    if (mob.getLastTarget() != null || mob.isBurning()) {
      SpawnLocation pos = RandomPosFinder.findRandomPos(mob, 5, 4);
      // With no position found, the goal does not start this time.
      if (pos == null) return false;
      this.targetX = pos.x;
      this.targetY = pos.y;
      this.targetZ = pos.z;
      return true;
    } else {
      return false;
    }
  }
  
  @Override
  public void startExecuting() {
    mob.getNavigator().moveTo(targetX, targetY, targetZ, speed);
  }
  
  @Override
  public boolean continueExecuting() {
    if (!mob.getNavigator().noPath()) return true;
    else return false;
  }
}
