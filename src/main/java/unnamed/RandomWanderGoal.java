/*
 * Sends the mob to a random nearby position, with a 1-in-chance roll per check (120 by default),
 * and never while its combo count is 100 or more unless forceExecute was called.
 */
package unnamed;

public class RandomWanderGoal extends AiTaskBase {

  private EntityCreature mob;
  private double speed;
  private double targetX;
  private double targetY;
  private double targetZ;
  private int chance;
  private boolean forced;
  
  public RandomWanderGoal(EntityCreature mob, double speed) {
    this(mob, speed, 120);
  }
  
  public RandomWanderGoal(EntityCreature mob, double speed, int chance) {
    this.mob = mob;
    this.speed = speed;
    this.chance = chance;
    setMutexFlags(1);
  }
  
  public void forceExecute() {
    // Forcing skips both the combo check and the roll; the flag stays set until a position is
    // actually found.
    forced = true;
  }
  
  public void setChance(int chance) {
    // The value must be positive, since Random.nextInt throws on zero or negative bounds.
    this.chance = chance;
  }
  
  @Override
  public boolean shouldExecute() {
    if (!forced) {
      if (mob.getComboCount() >= 100) return false;
      else if (mob.getRandom().nextInt(chance) != 0) return false;
    }

    SpawnLocation pos = RandomPosFinder.findRandomPos(mob, 10, 7);
    if (pos == null) return false;
    else {
      this.targetX = pos.x;
      this.targetY = pos.y;
      this.targetZ = pos.z;
      forced = false;
      return true;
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
