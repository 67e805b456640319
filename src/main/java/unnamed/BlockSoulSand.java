/*
 * Defines a sand-material block whose collision box stops 0.125 below its top, so entities sink
 * slightly into it. Each collision call multiplies their horizontal motion by 0.4.
 */
package unnamed;

public class BlockSoulSand extends Block3 {
	@Override
	public AxisAlignedBB2 getCollisionBoundingBox(final World world, final BlockPos2 blockPos, final BlockState blockState) {
		return new AxisAlignedBB2(blockPos.getX(), blockPos.getY(), blockPos.getZ(), blockPos.getX() + 1, blockPos.getY() + 1 - 0.125f, blockPos.getZ() + 1);
	}

	@Override
	public void onEntityCollidedWithBlock(final World world, final BlockPos2 blockPos, final BlockState blockState, final Entity2 entity) {
		entity.motionX *= 0.4;
		entity.motionZ *= 0.4;
	}

	public BlockSoulSand() {
		super(Material2.sand);
		this.setCreativeTab(CreativeTab.tabBlock);
	}
}
