/*
 * In daytime, on a 1-in-8000 roll, an iron golem finds the nearest TradingVillager within 6 blocks
 * horizontally and 2 vertically. It then looks at it with its attacking flag set for 400 updates;
 * reset clears the flag and the villager.
 */
package unnamed;

public class SearchEntityGoal extends AiTaskBase {
  
  private TradingVillager nearbyEntity;
  private EntityIronGolem mob;
  
  private int timer;

  public SearchEntityGoal(EntityIronGolem mob) {
    this.mob = mob;
    this.setMutexFlags(3);
  }
  
  @Override
  public boolean shouldExecute() {
    if (!mob.world.isDaytime()) return false;
    else if (mob.getRandom().nextInt(8000) != 0) return false;
    else nearbyEntity = (TradingVillager)mob.world.findNearestEntity(TradingVillager.class, mob.getBoundingBox().expand(6.0D, 2.0D, 6.0D), mob);
    if (nearbyEntity != null) return true;
    else return false;
  }
  
  @Override
  public boolean continueExecuting() {
    if (timer > 0) return true;
    else return false;
  }
  
  @Override
  public void startExecuting() {
    timer = 400;
    // The flag stays on for the whole run and is cleared only in resetTask.
    mob.setAttacking(true);
  }
  
  @Override
  public void resetTask() {
    mob.setAttacking(false);
    nearbyEntity = null;
  }
  
  @Override
  public void updateTask() {
    mob.getLookHelper().lookAtEntity(nearbyEntity, 30.0F, 30.0F);
    timer--;
  }
}
