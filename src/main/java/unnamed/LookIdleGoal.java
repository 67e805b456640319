/*
 * Now and then (2% per check) turns the mob's gaze toward a random horizontal direction at eye
 * height and holds it for a short random time.
 */
package unnamed;

public class LookIdleGoal extends AiTaskBase {

  private EntityLivingBase3 mob;
  private double offsetX;
  private double offsetZ;
  private int timer;

  public LookIdleGoal(EntityLivingBase3 mob) {
    this.mob = mob;
    setMutexFlags(3);
  }

  @Override
  public boolean shouldExecute() {
    return mob.getRandom().nextFloat() < 0.02F;
  }

  @Override
  public boolean continueExecuting() {
    return timer >= 0;
  }

  @Override
  public void startExecuting() {
    double d0 = 2.0D * Math.PI * mob.getRandom().nextDouble();
    this.offsetX = Math.cos(d0);
    this.offsetZ = Math.sin(d0);
    // The timer starts at 20 to 39; running until it drops below zero gives one more update than
    // the start value.
    this.timer = 20 + mob.getRandom().nextInt(20);
  }

  @Override
  public void updateTask() {
    --timer;
    mob.getLookHelper().lookAt(mob.posX + offsetX,
        mob.posY + mob.getEyeHeight(), mob.posZ + offsetZ,
        10.0F, mob.getTalkInterval());
  }

}
