/*
 * Sends a creature to the nearest door of a village within 14 blocks. It runs at night, or by day
 * in rain where the biome cannot spawn lightning. It also needs a world without a ceiling, a
 * 1-in-50 roll, and a position at least 2 blocks from the last door. startExecuting walks straight
 * to doors within 16 blocks and uses an intermediate random spot for farther ones. resetTask
 * remembers the door's X and Z.
 */
package unnamed;

public class DoorInteractGoal extends AiTaskBase {
    /** The entity that is interacting with the door */
    private EntityCreature mob;
    /** The door block position */
    private DirectionalBounds door;
    /**
     * -1 means no door is remembered; lastY is filled with the door's Z coordinate in resetTask.
     */
    private int lastX = -1;
    private int lastY = -1;

    public DoorInteractGoal(EntityCreature mob) {
        this.mob = mob;
        this.setMutexFlags(1);
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    @Override
	public boolean shouldExecute() {
        BlockPos2 pos = new BlockPos2(mob);

        if (!(mob.worldObj.isDaytime() && (!mob.worldObj.isRaining() || mob.worldObj.getBiomeGenForCoords(pos).canSpawnLightningBolt()))) {
            if (mob.worldObj.provider.hasCeiling()) {
                return false;
            } else if (mob.getRNG().nextInt(50) != 0) {
                return false;
            } else if (lastX != -1 && mob.getDistanceSq(lastX, mob.posY, lastY) < 4.0D) {
                return false;
            } else {
                Village2 village = mob.worldObj.getVillageCollection().getNearestVillage(pos, 14);

                if (village == null) {
                    return false;
                } else {
                    door = village.getNearestDoor(pos);
                    return door != null;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
	public boolean continueExecuting() {
        return !mob.getNavigator().isPathDone();
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
	public void startExecuting() {
        // Clearing lastX disables the recency check until resetTask records the new door.
        lastX = -1;
        BlockPos2 target = door.getTarget();
        BlockPos2 blockpos = target;
        int x = target.getX();
        int y = target.getY();
        int z = target.getZ();

        // 256 is 16 squared; beyond that, findRandomPosTowards picks a reachable point within 14
        // horizontally and 3 vertically toward the door.
        if (mob.getDistanceSqToPos(blockpos) > 256.0D) {
            SpawnLocation spot = RandomPosFinder.findRandomPosTowards(mob, 14, 3, new SpawnLocation((double)x + 0.5D, (double)y, (double)z + 0.5D));

            if (spot != null) {
                mob.getNavigator().tryMoveTo(spot.x, spot.y, spot.z, 1.0D);
            }
        } else {
            mob.getNavigator().tryMoveTo((double)x + 0.5D, (double)y, (double)z + 0.5D, 1.0D);
        }
    }

    /**
     * Resets the task
     */
    @Override
	public void resetTask() {
        lastX = door.getTarget().getX();
        lastY = door.getTarget().getZ();
        door = null;
    }
}
