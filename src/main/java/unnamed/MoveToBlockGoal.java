package unnamed;

public abstract class MoveToBlockGoal extends AiTaskBase {
    private int walkCount;
    private int cooldownLength;
    protected int cooldownTicks;
    private final double speed;
    private final EntityCreature mob;
    private int searchRange;
    protected BlockPos2 targetPos = BlockPos2.ORIGIN;
    private boolean reached;

    public MoveToBlockGoal(EntityCreature mob, double speed, int searchRange) {
        this.mob = mob;
        this.speed = speed;
        this.searchRange = searchRange;
        this.setMutexFlags(5);
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
	public boolean continueExecuting() {
        return this.walkCount >= -this.cooldownLength && this.walkCount <= 1200 && this.isValidTarget(this.mob.worldObj, this.targetPos);
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
	public void startExecuting() {
        this.mob.getNavigator().tryMoveTo((float)this.targetPos.getX() + 0.5, (double)(this.targetPos.getY() + 1), (float)this.targetPos.getZ() + 0.5, this.speed);
        this.walkCount = 0;
        this.cooldownLength = this.mob.getRNG().nextInt(this.mob.getRNG().nextInt(1200) + 1200) + 1200;
    }

    @Override
    public void resetTask()
    {
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    @Override
	public void updateTask() {
        if (this.mob.getDistanceSqToCenter(this.targetPos.up()) > 1.0D) {
            this.reached = false;
            ++this.walkCount;

            if (this.walkCount % 40 == 0) {
                this.mob.getNavigator().tryMoveTo((float)this.targetPos.getX() + 0.5, (double)(this.targetPos.getY() + 1), (float)this.targetPos.getZ() + 0.5, this.speed);
            }
        } else {
            this.reached = true;
            --this.walkCount;
        }
    }

    protected boolean isReached() {
        return this.reached;
    }

    /**
     * Searches and sets new destination block and returns true if a suitable block (specified in {@link
     * MoveToBlockGoal#isValidTarget} is found nearby
     */
    private boolean searchForBlock() {
        int range = this.searchRange;
        BlockPos2 origin = new BlockPos2(this.mob);

        // Scan a 3-dimensional field using a pattern of increasing range around
        // the mobs current location
        // If a block is found, save it as target position and return.
        for (int y = 0; y <= 1; y = y > 0 ? -y : 1 - y) {
            for (int layer = 0; layer < range; ++layer) {
                for (int x = 0; x <= layer; x = x > 0 ? -x : 1 - x) {
                    for (int z = x < layer && x > -layer ? layer : 0; z <= layer; z = z > 0 ? -z : 1 - z) {
                        BlockPos2 target = origin.add2(x, y - 1, z);

                        if (this.mob.isWithinHomeDistanceFromPosition(target)
                                && this.isValidTarget(this.mob.worldObj, target)) {
                            targetPos = target;
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
	public boolean shouldExecute() {
        // Only run on an interval
        if (cooldownTicks > 0) {
            --cooldownTicks;
            return false;
        }

        // Reset the timeout interval
        cooldownTicks = 200 + mob.getRNG().nextInt(200);

        // Look for a suitable location to move to
        return searchForBlock();
    }

    /**
     * Return true to set given position as destination
     */
    protected abstract boolean isValidTarget(World world, BlockPos2 pos);
}
