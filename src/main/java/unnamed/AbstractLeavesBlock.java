/*
 * Leaf-type block whose updateTick, when both CAN_DECAY and PERSISTENT are set, checks whether it
 * links to an air or snow-layer cell through at most four steps of same-material blocks. If it
 * does, PERSISTENT is cleared; if not, the block drops itself. breakBlock sets PERSISTENT on
 * same-material neighbours so their updateTick runs that check. The check reuses a distance grid
 * kept on the instance between calls. setFancyGraphics switches render layer, opacity and variant
 * together, and dropLoot rolls item chances with fortune lowering the denominators.
 */
package unnamed;

import java.util.Random;

import net.minecraft.optifine.HttpUtils;
import net.minecraft.optifine.VersionCheckThread;
import net.minecraft.world.gen.FlatLayerInfo;

public abstract class AbstractLeavesBlock extends FlaggedBlock {

	protected int variant;
	/**
	 * Both flags must be true for updateTick to run its check; breakBlock sets PERSISTENT on
	 * neighbours and updateTick clears it on a block that survives.
	 */
	public static final BooleanProperty CAN_DECAY = BooleanProperty.create(HttpUtils.H_3(NodeProcessor2.unscrambleA(""))),
			PERSISTENT = BooleanProperty.create(VersionCheckThread.e(FlatLayerInfo.H("")));
	/**
	 * Scratch grid of 32x32x32 ints, allocated on first use and kept on the instance, so values
	 * from an earlier call remain in cells the current scan does not write.
	 */
	int[] distances;
	protected boolean fancy;

	@Override
	public boolean isFullCube() {
		return false;
	}

	/**
	 * The returned value is also the base denominator for the item roll in dropLoot, so 20 means a
	 * one-in-20 chance before fortune.
	 */
	protected int getFlammability(BlockState state) {
		return 20;
	}

	@Override
	public void updateTick(World world, BlockPos2 pos, BlockState state, Random random) {
		if (world.isRemote)
			return;

		if ((boolean) state.getValue(PERSISTENT) && (boolean) state.getValue(CAN_DECAY)) {
			// Offsets run from -4 to 4 on each axis; the loaded-area check reaches one block
			// further so that the whole scanned cube plus its border is covered.
			byte range = 4;
			int checkRange = range + 1;
			int x = pos.getX();
			int y = pos.getY();
			int z = pos.getZ();
			int size = 32;
			int sizeSq = size * size;
			// Offsets are shifted by half (16), so cell (dx,dy,dz) maps to (dx+16)*1024 +
			// (dy+16)*32 + (dz+16); the centre is 16912. Offsets of ±4 plus one neighbour step
			// keep every axis index within 11..21, inside the 32-wide grid.
			int half = size / 2;

			if (distances == null)
				this.distances = new int[size * size * size];

			int index;
			int distance;

			// When the area is not fully loaded the scan is skipped, and the centre entry left
			// from a previous call (0 on a new array) decides the outcome below.
			if (world.isAreaLoaded(new BlockPos2(x - checkRange, y - checkRange, z - checkRange),
					new BlockPos2(x + checkRange, y + checkRange, z + checkRange))) {
				Block3 block;

				for (index = -range; index <= range; index++)
					for (int dy = -range; dy <= range; dy++)
						for (int dz = -range; dz <= range; dz++) {
							block = world.getBlockState(new BlockPos2(x + index, y + dy, z + dz)).getBlock();

							// Air and snow layers are seeds with value 0, same-material blocks are
							// -2 (still unreached), and anything else is -1, which never changes.
							if (block == Registry.AIR || block == Registry.SNOW_LAYER)
								this.distances[(index + half) * sizeSq + (dy + half) * size + (dz + half)] = 0;
							else if (block.getMaterial() == Material2.beach)
								this.distances[(index + half) * sizeSq + (dy + half) * size + (dz + half)] = -2;
							else
								this.distances[(index + half) * sizeSq + (dy + half) * size + (dz + half)] = -1;
						}

				// Pass d turns every -2 cell next to a cell holding d-1 into d, and new d values
				// are not read again in the same pass. Example: leaves touching air become 1 on
				// pass 1, and leaves touching those become 2 on pass 2, up to 4; farther leaves
				// stay -2.
				for (distance = 1; distance <= 4; distance++)
					for (index = -range; index <= range; index++)
						for (int dy = -range; dy <= range; dy++)
							for (int dz = -range; dz <= range; dz++) {
								if (this.distances[(index + half) * sizeSq + (dy + half) * size
										+ (dz + half)] == distance - 1) {
									if (this.distances[(index + half - 1) * sizeSq + (dy + half) * size
											+ (dz + half)] == -2)
										this.distances[(index + half - 1) * sizeSq + (dy + half) * size
												+ (dz + half)] = distance;

									if (this.distances[(index + half + 1) * sizeSq + (dy + half) * size
											+ (dz + half)] == -2)
										this.distances[(index + half + 1) * sizeSq + (dy + half) * size
												+ (dz + half)] = distance;

									if (this.distances[(index + half) * sizeSq + (dy + half - 1) * size
											+ (dz + half)] == -2)
										this.distances[(index + half) * sizeSq + (dy + half - 1) * size
												+ (dz + half)] = distance;

									if (this.distances[(index + half) * sizeSq + (dy + half + 1) * size
											+ (dz + half)] == -2)
										this.distances[(index + half) * sizeSq + (dy + half + 1) * size
												+ (dz + half)] = distance;

									if (this.distances[(index + half) * sizeSq + (dy + half) * size
											+ (dz + half - 1)] == -2)
										this.distances[(index + half) * sizeSq + (dy + half) * size
												+ (dz + half - 1)] = distance;

									if (this.distances[(index + half) * sizeSq + (dy + half) * size
											+ (dz + half + 1)] == -2)
										this.distances[(index + half) * sizeSq + (dy + half) * size
												+ (dz + half + 1)] = distance;
								}
							}
			}

			// A centre of 0 or more means it is air or snow itself or was reached within four
			// steps, so PERSISTENT is cleared with flag 4; -1 or -2 means no link, so the block
			// drops and is removed.
			if ((distance = this.distances[half * sizeSq + half * size + half]) >= 0)
				world.setBlockState(pos, state.withProperty(PERSISTENT, false), 4);
			else
				dropAndRemove(world, pos);
		}
	}

	@Override
	public void breakBlock(World world, BlockPos2 pos, BlockState state) {
		// Only the 3x3x3 cube around the broken block is touched, after confirming that the
		// surrounding 5x5x5 area is loaded.
		int range = 1;
		int checkRange = range + 1;
		int x = pos.getX(), y = pos.getY(), z = pos.getZ();

		if (world.isAreaLoaded(new BlockPos2(x - checkRange, y - checkRange, z - checkRange),
				new BlockPos2(x + checkRange, y + checkRange, z + checkRange)))
			for (int dx = -range; dx <= range; dx++)
				for (int dy = -range; dy <= range; dy++)
					for (int dz = -range; dz <= range; dz++) {
						BlockPos2 offset = pos.add2(dx, dy, dz);
						BlockState offsetState = world.getBlockState(offset);

						// Same-material neighbours without PERSISTENT get it, which makes their
						// updateTick run the connection check; neighbours already set are not
						// written again.
						if (offsetState.getBlock().getMaterial() == Material2.beach)
							if (!(boolean) offsetState.getValue(PERSISTENT))
								world.setBlockState(offset, offsetState.withProperty(PERSISTENT, true),
										4);
					}
	}

	@Override
	public int getLightOpacity(SpawnQuery access, BlockPos2 pos, int lightLevel) {
		// The result is the biome grass colour at pos; lightLevel is not used.
		return BiomeColorHelper.getGrassColor(access, pos);
	}

	@Override
	public BlockRenderLayer getRenderLayer() {
		if (fancy)
			return BlockRenderLayer.CUTOUT_MIPPED;

		return BlockRenderLayer.SOLID;
	}

	@Override
	public int getMapColorValue(BlockState state) {
		return ColorMapHolder.getDefaultColorC();
	}

	@Override
	public void dropLoot(World world, BlockPos2 pos, BlockState state, float dropChance, int fortune) {
		if (!world.isRemote) {
			// First roll: a 1-in-denominator chance of one item from getItemDropped. Fortune
			// subtracts 2<<fortune with a floor of 10: fortune 1 gives 16, fortune 2 gives 12, and
			// fortune 3 gives 4, which is raised to 10.
			int denominator = getFlammability(state);

			if (fortune > 0) {
				denominator -= 2 << fortune;

				if (denominator < 10)
					denominator = 10;
			}

			if (world.rand.nextInt(denominator) == 0) {
				Block2 block = getItemDropped(state, world.rand, fortune);
				spawnAsEntity(world, pos, new ItemStack2(block, 1, damageDropped(state)));
			}

			// The second denominator starts at 200 and loses 10<<fortune, with a floor of 40:
			// fortune 1 gives 180, 2 gives 160, 3 gives 120, and 4 gives 40. It is only passed to
			// dropItemsAt.
			denominator = 200;

			if (fortune > 0) {
				denominator -= 10 << fortune;

				if (denominator < 40)
					denominator = 40;
			}

			dropItemsAt(world, pos, state, denominator);
		}
	}

	/**
	 * Delegates to getVariant, so both methods map meta through LeafVariant.byMeta.
	 */
	public LeafVariant getTreeFeature(int meta) { return this.getVariant(meta); }

	@Override
	public void animateTick(World world, BlockPos2 pos, BlockState state, Random random) {
		// Needs open sky above and a non-air block at pos.south(); then a 1-in-15 roll spawns a
		// particle at a random x/z inside the block, 0.05 below its lower face.
		if (world.canSeeSky(pos.up()) && !World.isAirBlock(world, pos.south()))
			if (random.nextInt(15) == 1) {
				double x = pos.getX() + random.nextFloat();
				double y = pos.getY() - 0.05D;
				double z = pos.getZ() + random.nextFloat();
				world.spawnParticle(EnumParticleTypes.DRIP_LEAF, x, y, z, 0D, 0D, 0D, new int[0]);
			}
	}

	public AbstractLeavesBlock() {
		super(Material2.beach, false);
		setTranslucent(true);
		setMaterial(CreativeTab.tabCombat);
		setHardness(0.2F);
		setLightOpacity(1);
		setSoundType(blockMap);
	}

	@Override
	public boolean isOpaqueCube() {
		// setFancyGraphics copies the fancy flag into persistent, so the block is opaque exactly
		// when fancy graphics are off.
		if (!persistent)
			return true;

		return false;
	}

	@Override
	public int getTickDelay() {
		// The delay is taken from ColorMapHolder.getColor with arguments 0.5 and 1.0.
		return ColorMapHolder.getColor(0.5D, 1.0D);
	}

	@Override
	public Block2 getItemDropped(BlockState state, Random random, int fortune) {
		return Block2.getBlock(Registry.SAPLING);
	}

	private void dropAndRemove(World world, BlockPos2 pos) {
		// Drops using the block's current state with fortune 0, then removes it; within this class
		// it is called only when the updateTick check fails.
		this.dropBlockAsItem(world, pos, world.getBlockState(pos), 0);
		world.removeBlock(pos);
	}

	@Override
	public int getQuantityDropped(Random random) {
		// One call in 20 yields a single item; otherwise none.
		if (random.nextInt(20) == 0)
			return 1;

		return 0;
	}

	/**
	 * Hook that receives dropLoot's second denominator; it is empty here, so any drop from that
	 * roll comes from a subclass override.
	 */
	protected void dropItemsAt(World world, BlockPos2 pos, BlockState state, int denominator) {
	}

	/**
	 * Keeps the three fields in step: true gives a non-opaque, cutout-mipped block with variant 0,
	 * and false gives an opaque, solid block with variant 1.
	 */
	public void setFancyGraphics(boolean fancyGraphics) {
		this.fancy = fancyGraphics;
		this.persistent = fancyGraphics;
		this.variant = fancyGraphics ? 0 : 1;
	}

	public LeafVariant getVariant(int meta) {
		return LeafVariant.byMeta(meta);
	}
}
