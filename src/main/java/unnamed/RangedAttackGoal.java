/*
 * Chases the attack target at a distance-dependent speed and calls canAttackEntity when the target
 * is within reach, at most once every 20 updates, until the target dies or is over 15 blocks away
 * (225 squared).
 */
package unnamed;

public class RangedAttackGoal extends AiTaskBase {
  
  int cooldown;
  
  World world;
  
  EntityLivingBase3 mob;
  
  EntityLivingBase2 target;
  
  public RangedAttackGoal(EntityLivingBase3 mob) {
    this.mob = mob;
    this.world = mob.world;
    setMutexFlags(3);
  }
  
  @Override
  public boolean shouldExecute() {
    EntityLivingBase2 target = mob.getAttackTarget();
    if (target == null) return false;
    this.target = target;
    return true;
  }

  @Override
  public boolean continueExecuting() {
    if (!target.isAlive()) return false;
    if (mob.getDistanceSqToEntity(target) > 225D) return false;
    if (!mob.getNavigator().noPath() || shouldExecute()) return true;
    return false;
  }
  
  @Override
  public void resetTask() {
    target = null;
    mob.getNavigator().clearPath();
  }
  
  @Override
  public void updateTask() {
    mob.getLookHelper().lookAtEntity(target, 30F, 30F);
    double targetDistSq = mob.getDistanceSq(target.posX, target.getBoundingBox().minY, target.posZ);
    // Reach squared is twice the mob's width, squared: a width of 0.6 gives 1.2 × 1.2 = 1.44.
    double d = (double) (mob.width * 2 * (mob.width * 2));
    double speed = 0.8D;
    // Between reach and 4 blocks the mob speeds up; within reach or up to 15 blocks it slows to
    // 0.6; beyond that it uses 0.8.
    if (targetDistSq > d && targetDistSq < 16D) {
      speed = 1.33D;
    } else if (targetDistSq < 225D) {
      speed = 0.6D;
    }
    mob.getNavigator().moveToEntity(target, speed);
    cooldown = Math.max(cooldown - 1, 0);
    if (targetDistSq > d) return;
    if (cooldown > 0) return;
    cooldown = 20;
    mob.canAttackEntity(target);
  }

}
