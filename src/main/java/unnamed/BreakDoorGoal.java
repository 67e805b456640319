/*
 * Moves a tamed, standing sheep to a nearby unused chest, lit furnace or non-HEAD bed part with
 * air above, and sits it there once reached. While running it keeps the sit goal switched off, and
 * on reset it stands the sheep up.
 */
package unnamed;

public class BreakDoorGoal extends MoveToBlockGoal {

  private final Sheep entity;

  public BreakDoorGoal(Sheep entity, double speed) {
    super(entity, speed, 8);
    this.entity = entity;
  }
  
  @Override
  public void resetTask() {
    super.resetTask();
    // Standing up here matters because shouldExecute refuses to start while the sheep is sitting.
    entity.setSitting(false);
  }
  
  @Override
  protected boolean isValidTarget(World world, BlockPos2 pos) {
    if (!world.isAirBlock(pos.up())) return false;
    BlockState state = world.getBlockState(pos);
    Block3 block = state.getBlock();
    if (block == Blocks2.chest) {
      BlockEntity tileentity = world.getTileEntity(pos);
      // A chest counts only when no player is using it.
      if (tileentity instanceof Chest && ((Chest) tileentity).playersUsing < 1) {
        return true;
      }
    } else if (block == Blocks2.litFurnace) {
      return true;
    } else if (block == Blocks2.bed
        && state.getValue(PistonHeadBlock.typeProperty) != PistonType.HEAD) {
      return true;
    }
    return false;
  }
  
  @Override
  public boolean shouldExecute() {
    if (entity.isTamed() && !entity.isSitting() && super.shouldExecute()) {
      return true;
    } else {
      return false;
    }
  }
  
  @Override
  public boolean continueExecuting() {
    return super.continueExecuting();
  }
  
  @Override
  public void startExecuting() {
    super.startExecuting();
    entity.getSitGoal().setShouldSit(false);
  }
  
  @Override
  public void updateTask() {
    super.updateTask();
    // This is cleared every tick, not just at start, so the sit goal cannot reclaim the sheep
    // mid-task.
    entity.getSitGoal().setShouldSit(false);
    if (!isReached()) {
      entity.setSitting(false);
    }
    else {
      if (!entity.isSitting()) {
        entity.setSitting(true);
      }
    }
  }
}
