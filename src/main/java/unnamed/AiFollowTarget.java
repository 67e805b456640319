/*
 * Makes a young breedable entity (growing age below zero) walk toward the nearest adult of its own
 * class. shouldExecute picks that adult as the target, and startExecuting zeroes the countdown.
 * updateTask then asks the navigator for a path every tenth call. continueExecuting ends the task
 * once the follower grows up, the target dies, or the distance leaves the 3–16 block band, and
 * resetTask drops the target.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class AiFollowTarget
  extends AiTaskBase
{
  AbstractBreedable target;
  AbstractBreedable entity;
  private int updateCountdown;
  double speed;
  
  @Override
  public boolean shouldExecute()
  {
    if (this.entity.getGrowingAge() >= 0) {
      return false;
    }
    // The search box is the follower's box grown by 8 horizontally and 4 vertically, and only
    // entities of exactly the follower's class are returned, so each element can be cast to
    // AbstractBreedable.
    List list = this.entity.world.getEntitiesWithinAABB(this.entity.getClass(), this.entity.getEntityBoundingBox().expand(8.0D, 4.0D, 8.0D));
    AbstractBreedable entityanimal = null;
    double d0 = Double.MAX_VALUE;
    Iterator iterator = list.iterator();
    while (iterator.hasNext())
    {
      AbstractBreedable entityanimal1 = (AbstractBreedable)iterator.next();
      if (entityanimal1.getGrowingAge() >= 0)
      {
        double d1 = this.entity.getDistanceSqToEntity(entityanimal1);
        // Because the test is `<=`, the later of two equally near adults in the list wins.
        if (d1 <= d0)
        {
          d0 = d1;
          entityanimal = entityanimal1;
        }
      }
    }
    if (entityanimal == null) {
      return false;
    }
    // 9.0 is a squared distance, so an adult within 3 blocks already counts as close enough and
    // the task does not start.
    if (d0 < 9.0D) {
      return false;
    }
    this.target = entityanimal;
    return true;
  }
  
  @Override
  public void resetTask()
  {
    this.target = null;
  }
  
  @Override
  public void startExecuting()
  {
    this.updateCountdown = 0;
  }
  
  public AiFollowTarget(AbstractBreedable entity, double speed)
  {
    this.entity = entity;
    this.speed = speed;
  }
  
  @Override
  public boolean continueExecuting()
  {
    if (this.entity.getGrowingAge() >= 0) {
      return false;
    }
    if (!this.target.isEntityAlive()) {
      return false;
    }
    double d0 = this.entity.getDistanceSqToEntity(this.target);
    // Runs on only while the squared distance is from 9 to 256 inclusive, i.e. 3 to 16 blocks; at
    // 2 blocks the value is 4, which is below 9, so the task stops.
    return !(d0 < 9.0D) && !(d0 > 256.0D);
  }
  
  @Override
  public void updateTask()
  {
    // startExecuting sets the countdown to 0, so the first call drops it to -1 and paths at once;
    // later calls re-path every 10th tick.
    if (--this.updateCountdown > 0) {
      return;
    }
    this.updateCountdown = 10;
    this.entity.getNavigator().tryMoveToEntityLiving(this.target, this.speed);
  }
}
