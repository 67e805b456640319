/*
 * Ground navigator that aims from the entity's mid-height and refreshes its path only while the
 * base canNavigate holds, which is in water or lava. It tests reachability with a single block ray
 * trace. trimPath skips points already reached, jumps to the farthest nearby point in line of
 * sight, then runs the base stuck check.
 */
package unnamed;

public class GroundPathNavigator2 extends PathNavigator {

	public GroundPathNavigator2(EntityLivingBase3 entity, World world) {
		super(entity, world);
	}

	@Override
	protected SpawnLocation getEntityPosition() {
		return new SpawnLocation(this.entity.posX, this.entity.posY
				+ this.entity.height * 0.5D, this.entity.posZ);
	}

	@Override
	protected boolean canUpdatePath() {
		return this.canNavigate();
	}

	@Override
	protected boolean isClearPath(SpawnLocation posVec, SpawnLocation vec31, int i1, int i2,
			int i3) {
		// The size arguments are ignored; the end point is raised by half the entity height to
		// match the start point.
		RayTraceResult hit = this.world.rayTraceBlocks(posVec, new SpawnLocation(
				vec31.x, vec31.y + this.entity.height * 0.5D, vec31.z), false,
				true, false);
		return hit == null || hit.side == Side.MISS;
	}

	@Override
	protected void onPathUpdated() {
		super.onPathUpdated();
	}

	@Override
	protected PathFinder2 createPathFinder() {
		return new PathFinder2(new WalkNodeProcessor());
	}

	@Override
	protected void trimPath() {
		SpawnLocation entPos = this.getEntityPosition();
		int currentPos;
		float widthSqu = this.entity.width * this.entity.width;

		// Compares squared distance with squared width, so a point within one width counts as
		// reached.
		if (entPos.distanceSquared(this.path.getPosition(this.entity,
				this.path.getCurrentIndex())) < widthSqu) {
			this.path.incrementPathIndex();
		}

		// look at most 6 nodes ahead for a point that is close and directly reachable
		currentPos = Math.min(this.path.getCurrentIndex() + 6,
				this.path.getPathLength() - 1);

		// Scans from the farthest candidate back, so the first match is the farthest. For example,
		// at index 4 of 8 points it checks 7, 6 and 5.
		for (int nextPos = currentPos; nextPos > this.path.getCurrentIndex(); --nextPos) {
			SpawnLocation point = this.path.getPosition(this.entity, nextPos);

			// 36 is 6 squared, so candidates must lie within 6 blocks.
			if (point.distanceSquared(entPos) <= 36.0D
					&& this.isClearPath(entPos, point, 0, 0, 0)) {
				this.path.setCurrentIndex(nextPos);
				break;
			}
		}

		this.checkStuck(entPos);
	}
}
