package unnamed;

/**
 * Opens a door when started and keeps running for at most 20 ticks, and only
 * while {@code repeating} is set.
 */
public class TimedGoal extends ApproachDoorTask {
  
  int timer;
  boolean repeating;

  /**
   * If true, the door is closed again when the task is reset.
   */
  public TimedGoal(EntityLivingBase3 entity, boolean repeating) {
    super(entity);
    this.entity = entity;
    this.repeating = repeating;
  }

  @Override
  public boolean continueExecuting() {
    if (repeating && timer > 0 && super.continueExecuting()) return true;
    return false;
  }
  
  @Override
  public void startExecuting() {
    timer = 20;
    door.toggleDoor(entity.world, targetPos, true);
  }

  @Override
  public void resetTask() {
    if (repeating) door.toggleDoor(entity.world, targetPos, false);
  }

  @Override
  public void updateTask() {
    timer--;
    super.updateTask();
  }

  
}
