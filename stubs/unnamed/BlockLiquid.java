// Stand-in for the host game's liquid block base: a block of water or lava whose one property is its level.
package unnamed;

public abstract class BlockLiquid extends Block3 {
	public static final IntegerProperty growthStage = IntegerProperty.create(BoundingBox.decode(""), 0, 15);

	protected BlockLiquid(Material2 material) {
		super(material);
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, growthStage);
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		return this.getDefaultState().withProperty(growthStage, Integer.valueOf(meta & 15));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return ((Integer) state.getValue(growthStage)).intValue();
	}

	/** The level of this liquid at the position, or -1 where there is none of it. */
	protected int getLevel(World world, BlockPos2 pos) {
		BlockState state = world.getBlockState(pos);
		return state.getBlock().getMaterial() == this.material ? ((Integer) state.getValue(growthStage)).intValue() : -1;
	}

	protected void triggerMixEffects(World world, BlockPos2 pos) {
	}

	public static float getGrowthFraction(int level) {
		return level / 15.0F;
	}

	public static float getLevelHeight(int level) {
		return getGrowthFraction(level);
	}

	public static double getFlowAngle(SpawnQuery access, BlockPos2 pos, Material2 material) {
		return -1000.0D;
	}

	public static Block3 getStaticBlock(Material2 material) {
		return material == Material2.LAVA ? Blocks2.LAVA : Blocks2.WATER;
	}

	public static Block3 getFlowingBlock(Material2 material) {
		return material == Material2.LAVA ? Blocks2.FLOWING_LAVA : Blocks2.FLOWING_WATER;
	}

	protected boolean checkForMixing(World world, BlockPos2 pos, BlockState state) {
		return false;
	}

	public boolean shouldRenderTopBackFace(SpawnQuery access, BlockPos2 pos) {
		return false;
	}
}
