/*
 * Defines a translucent clay block with 0.8 slipperiness that bounces entities that are not
 * sneaking. Landing flips downward motion upward, falls call entity.fall with a 0 multiplier, and
 * walking slows horizontal motion. Sneaking entities get the superclass behaviour for landing and
 * falling.
 */
package unnamed;

public class BlockSlime extends BlockBreakable {
	@Override
	public BlockRenderLayer getRenderLayer() {
		return BlockRenderLayer.TRANSLUCENT;
	}

	@Override
	public void onLanded(final World world, final Entity2 entity) {
		if (entity.isSneaking()) {
			super.onLanded(world, entity);
		}
		else if (entity.motionY < 0.0) {
			entity.motionY = -entity.motionY;
		}
	}

	@Override
	public void onFallenUpon(final World world, final BlockPos2 blockPos, final Entity2 entity, final float n) {
		if (entity.isSneaking()) {
			super.onFallenUpon(world, blockPos, entity, n);
		}
		else {
			entity.fall(n, 0.0f);
		}
	}

	public BlockSlime() {
		super(Material2.clay, false);
		this.setCreativeTab(CreativeTab.tabDecorations);
		this.slipperiness = 0.8f;
	}

	@Override
	public void onEntityWalk(final World world, final BlockPos2 blockPos, final Entity2 entity) {
		// Applies only when vertical speed is under 0.1. Horizontal motion is scaled by 0.4 plus a
		// fifth of that speed, so motionY 0.05 gives a factor of 0.41.
		if (Math.abs(entity.motionY) < 0.1 && !entity.isSneaking()) {
			final double n = 0.4 + Math.abs(entity.motionY) * 0.2;
			entity.motionX *= n;
			entity.motionZ *= n;
		}
		super.onEntityWalk(world, blockPos, entity);
	}
}
