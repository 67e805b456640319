/*
 * Navigator that remembers the last requested destination. Once the path is done or none was
 * found, it steers straight at that destination with the move helper until close enough, so
 * tryMoveToEntity reports success even without a path.
 */
package unnamed;

public class TargetPathNavigator extends GroundPathNavigator {
	private BlockPos2 targetPos;

	@Override
	public void onUpdateNavigation() {
		if (this.isPathDone()) {
			if (this.targetPos != null) {
				double value = this.entity.width * this.entity.width;

				// Keeps steering while at least one width away (compared squared) and either not
				// above the target or still a width away at the entity's own height; otherwise the
				// target is dropped.
				if (this.entity.getDistanceSq(this.targetPos) >= value
						&& (this.entity.posY <= this.targetPos.getY() || this.entity
								.getDistanceSq(new BlockPos2(
										this.targetPos.getX(), MathHelper2
												.floorDoubleToInt(this.entity.posY),
										this.targetPos.getZ())) >= value)) {
					this.entity.getMoveHelper().setMoveTo(
							this.targetPos.getX(), this.targetPos.getY(),
							this.targetPos.getZ(), this.speed);
				} else {
					this.targetPos = null;
				}
			}
		} else {
			super.onUpdateNavigation();
		}
	}

	public TargetPathNavigator(EntityLivingBase3 e,
			World world) {
		super(e, world);
	}

	@Override
	public boolean tryMoveToEntity(Entity2 input, double d1) {
		Path2 path = this.createPathToEntity(input);

		if (path != null) {
			return this.setPath(path, d1);
		} else {
			this.targetPos = new BlockPos2(input);
			this.speed = d1;
			return true;
		}
	}

	@Override
	public Path2 createPathToEntity(Entity2 input) {
		// Set before searching, so the direct fallback has a destination even when no path is
		// found.
		this.targetPos = new BlockPos2(input);
		return super.createPathToEntity(input);
	}

	@Override
	public Path2 createPath(BlockPos2 input) {
		this.targetPos = input;
		return super.createPath(input);
	}
}
