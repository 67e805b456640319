package unnamed;

import net.minecraft.client.model.TexturedQuad;
import net.minecraft.item.crafting.RecipesBanners;

public class ChaseTargetGoal extends AiTaskBase {

  private final HitListener navigator;
  private int minDist;
  private int maxDist;
  private float moveSpeed;
  private int ticks = -1;
  private double speed;
  private int counter;
  private float maxDistSq;

  private final EntityLivingBase3 mob;
  private EntityLivingBase2 target;

  /**
   * <p>
   * - <b>minDist</b> - ticks between attacks when the target is close<br>
   * - <b>moveSpeed</b> - maximum attack distance<br>
   * 
   * @param speed - the speed of the navigator while chasing its target
   * @param navigator - the attacking creature (must be an EntityLivingBase2)
   */
  public ChaseTargetGoal(HitListener navigator, double speed, int minDist, float moveSpeed) {
    this(navigator, speed, minDist, minDist, moveSpeed);
  }
  
  /**
   * @param speed - the speed of the navigator while chasing its target
   * @param navigator - the attacking creature (must be an EntityLivingBase2)
   * @param minDist - ticks between attacks when the target is close
   * @param maxDist - ticks between attacks when the target is at maximum distance
   * @param moveSpeed - maximum attack distance
   */
  public ChaseTargetGoal(HitListener navigator, double speed, int minDist, int maxDist,
      float moveSpeed) {
    if (!(navigator instanceof EntityLivingBase2)) {
      throw new IllegalArgumentException(
          RecipesBanners.e(TexturedQuad.e("")));
    }
    this.navigator = navigator;
    this.mob = (EntityLivingBase3) navigator;
    this.speed = speed;
    this.minDist = minDist;
    this.maxDist = maxDist;
    this.moveSpeed = moveSpeed;
    this.maxDistSq = moveSpeed * moveSpeed;
    setMutexFlags(3);
  }
  
  @Override
  public boolean shouldExecute() {
    EntityLivingBase2 target = mob.getAttackTarget();

    if (target == null) {
      return false;
    } else {
      this.target = target;
      return true;
    }
  }

  @Override
  public boolean continueExecuting() {
    return shouldExecute() || !mob.getNavigator().noPath();
  }

  @Override
  public void resetTask() {
    target = null;
    counter = 0;
    ticks = -1;
  }

  @Override
  public void updateTask() {
    double targetDistSq = mob.getDistanceSq(target.posX, target.getBoundingBox().minY, target.posZ);
    boolean canSee;

    if ((canSee = mob.getLookController().canSee(target))) {
      counter++;
    } else {
      counter = 0;
    }

    if (targetDistSq > maxDistSq || counter < 20) {
      mob.getNavigator().moveToEntity(target, speed);
    } else {
      mob.getNavigator().clearPath();
    }

    mob.getLookHelper().lookAtEntity(target, 30F, 30F);

    if (--ticks == 0) {
      if (targetDistSq > maxDistSq || !canSee) return;
      float percentage = MathHelper2.sqrtToFloat(targetDistSq) / moveSpeed;
      float power = MathHelper2.clampFloat(percentage, .1F, 1F);
      navigator.onHit(target, power);
      ticks = MathHelper2.floorToInt(minDist + (maxDist - minDist) * percentage);
    } else if (ticks < 0) {
      float percentage = MathHelper2.sqrtToFloat(targetDistSq) / moveSpeed;
      ticks = MathHelper2.floorToInt(minDist + (maxDist - minDist) * percentage);
    }
  }
}
