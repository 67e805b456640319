/*
 * Walks a creature toward the nearest door of the nearest village that it has not recently
 * visited. shouldExecute trims the visit memory, does nothing by day when isAtNight is set, and
 * picks the closest unvisited door by getDistanceTo. It builds a path to the door's origin, or,
 * failing that, to a random point toward the door within 10 by 7. startExecuting hands that path
 * to the navigator. The goal runs until the path is done or the creature is within width + 4 of
 * the door. resetTask marks the door as visited when the path is done or the creature is within 4
 * blocks. The constructor requires a PathNavigator.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.EntityBodyHelper;

public class GoToVillageGoal extends AiTaskBase {
    private Path2 path;
    private EntityCreature mob;
    private boolean isAtNight;
    private double speed;
    /**
     * Grows by one entry on each qualifying resetTask and drops its oldest entry once its size
     * exceeds 15, at most one per shouldExecute call.
     */
    private List recentDoors = Lists.newArrayList();
    private DirectionalBounds doorInfo;

    private DirectionalBounds findDoor(Village2 village) {
        DirectionalBounds bestDoor = null;
        // Starting at Integer.MAX_VALUE lets the first unvisited door win; on a tie the earlier
        // door is kept.
        int bestDist = Integer.MAX_VALUE;

      Iterator elt = village.getDoors().iterator();

        while (elt.hasNext()){

        DirectionalBounds door = (DirectionalBounds) elt.next();
            int dist = door.getDistanceTo(MathHelper2.floorDoubleToInt(this.mob.posX), MathHelper2.floorDoubleToInt(this.mob.posY), MathHelper2.floorDoubleToInt(this.mob.posZ));

            if (dist < bestDist && !this.wasRecentlyVisited(door)) {
                bestDoor = door;
                bestDist = dist;
            }

        }

        return bestDoor;
    }

    @Override
    public boolean shouldExecute() {
        this.trimRecentDoors();

        if (this.isAtNight && this.mob.worldObj.isDaytime()) {
            return false;
        } else {
        	
        	Village2 village = this.mob.worldObj.getVillageCollection().getNearestVillage(new BlockPos2(this.mob), 0);	

            if (village == null) {
                return false;
            } else {
                this.doorInfo = this.findDoor(village);

                if (this.doorInfo == null) {
                    return false;
                } else {
                    PathNavigator nav = (PathNavigator) this.mob.getNavigator();
                    PathNavigator navCopy = nav;
                    boolean canSwim = nav.canSwim();
                    // The path is computed with door opening turned off, and afterwards the
                    // setting is set from the value read from canSwim.
                    nav.setCanOpenDoors(false);
                    this.path = nav.createPath(this.doorInfo.getOrigin());
                    navCopy.setCanOpenDoors(canSwim);

                    if (this.path != null) {
                        return true;
                    } else {
                        SpawnLocation spot = RandomPosFinder.findRandomPosTowards(this.mob, 10, 7, new SpawnLocation((double)this.doorInfo.getOrigin().getX(), (double)this.doorInfo.getOrigin().getY(), (double)this.doorInfo.getOrigin().getZ()));

                        if (spot == null) {
                            return false;
                        } else {
                            nav.setCanOpenDoors(false);
                            this.path = this.mob.getNavigator().createPath(spot.x, spot.y, spot.z);
                            nav.setCanOpenDoors(canSwim);
                            return this.path != null;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
	public boolean continueExecuting() {
        if (this.mob.getNavigator().isPathDone()) {
            return false;
        } else {
            // Example: width 0.6 gives 4.6, squared 21.16, so walking continues while the creature
            // is farther than that from the door origin.
            float range = this.mob.width + 4.0F;
            return this.mob.getDistanceSqToPos(this.doorInfo.getOrigin()) > (double)(range * range);
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
	public void startExecuting() {
        this.mob.getNavigator().setPath(this.path, this.speed);
    }

    public GoToVillageGoal(EntityCreature mob, double speed, boolean isAtNight) {
        this.mob = mob;
        this.speed = speed;
        this.isAtNight = isAtNight;
        this.setMutexFlags(1);

        if (!(mob.getNavigator() instanceof PathNavigator)) {

            throw new IllegalArgumentException(ChunkCompileTask.xorDecodeShift(EntityBodyHelper.e("")));
        }
    }

    private void trimRecentDoors() {
        if (this.recentDoors.size() > 15) {
            this.recentDoors.remove(0);
        }
    }

    /**
     * Resets the task
     */
    @Override
	public void resetTask() {
        // 16 is 4 squared.
        if (this.mob.getNavigator().isPathDone() || this.mob.getDistanceSqToPos(this.doorInfo.getOrigin()) < 16.0D) {
            this.recentDoors.add(this.doorInfo);
        }
    }

    /**
     * Doors match by equal origin positions, not by identity, so a separate door object at the
     * same origin counts as visited.
     */
    private boolean wasRecentlyVisited(DirectionalBounds door) {
      Iterator recentDoor = this.recentDoors.iterator();

        DirectionalBounds last;

        do {
            if (recentDoor.hasNext() == false) {
                return false;
            }
            DirectionalBounds last2 = (DirectionalBounds) recentDoor.next();
            last = last2;
        } while (!door.getOrigin().equals(last.getOrigin()));

        return true;
    }
}
