/*
 * On a 1-in-400 roll, lets a TradingVillager with negative age seek the nearest other negative-age
 * villager within 6 blocks horizontally and 3 vertically that is not already flagged by
 * isWillRestock. With a partner it flags itself and follows it; without one it wanders to random
 * spots. Each run lasts 1000 updates, and reset clears both the flag and the partner.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class FindTargetGoal2 extends AiTaskBase {

  private EntityLivingBase2 target;
  private TradingVillager mob;
  private int timer;
  private double speed;
  
  public FindTargetGoal2(TradingVillager mob, double speed) {
    this.mob = mob;
    this.speed = speed;
    setMutexFlags(1);
  }
  
  @Override
  public boolean shouldExecute() {
    
    if (mob.getAge() >= 0) return false;
    else if (mob.getRandom().nextInt(400) != 0) return false;
    else {
      List list = mob.world.getEntitiesWithin(TradingVillager.class, mob.getBoundingBox().expand(6.0D, 3.0D, 6.0D));
      double d0 = Double.MAX_VALUE;
      Iterator iterator = list.iterator();

      while (iterator.hasNext()) {
        TradingVillager entitylivingbase1 = (TradingVillager)iterator.next();

        // Ties on distance go to the later list entry, since the test is <=.
        if (entitylivingbase1 != mob && !entitylivingbase1.isWillRestock() && entitylivingbase1.getAge() < 0) {
          double d1 = entitylivingbase1.getDistanceSqToEntity(mob);

          if (d1 <= d0) {
            d0 = d1;
            target = entitylivingbase1;
          }
        }
      }
      // Without a partner the goal still starts if a random spot exists; updateTask picks its own
      // spot later.
      if (target == null) {
        SpawnLocation pos = RandomPosFinder.findRandomPos(mob, 16, 3);
        if (pos == null) return false;
      }

      return true;
    }
  }
  
  @Override
  public boolean continueExecuting() {
    if (timer > 0) return true;
    else return false;
  }
  
  @Override
  public void startExecuting() {
    if (target != null) {
      // Setting the flag hides this villager from other villagers' searches.
      mob.setWillRestock(true);
    }
    timer = 1000;
  }
  
  @Override
  public void resetTask() {
    mob.setWillRestock(false);
    target = null;
  }
  
  @Override
  public void updateTask() {
    timer--;
    if (target != null) {
      if (mob.getDistanceSqToEntity(target) > 4D) {
        mob.getNavigator().moveToEntity(target, speed);
      }
    } else if (mob.getNavigator().noPath()) {
      SpawnLocation pos = RandomPosFinder.findRandomPos(mob, 16, 3);
      if (pos == null) return;
      else mob.getNavigator().moveTo(pos.x, pos.y, pos.z, speed);
    }
  }
}
