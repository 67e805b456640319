/*
 * Defines the skull block: its state holds a facing and a charged flag packed into four metadata
 * bits, and its tile entity holds the skull type. onSkullPlaced passes to trySpawnWither, which
 * matches the lazily built head pattern of soul sand and type-1 skulls, marks the matched skulls
 * charged, clears the structure and spawns a WitherBoss. canSpawnWither checks the body pattern
 * before a skull item is used. On the server, breaking an uncharged skull spawns a skull item of
 * its tile type, carrying a profile for type 3.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.pelroza.client.dev.ui.texture.Texture;

import java.util.Random;

import net.minecraft.inventory.Container;

public class BlockSkull extends BlockContainerBase {
	public static final FacingProperty facing = FacingProperty.createDefault(Texture.decodeText(RenderStats.decodeXorB("")));
	public static final BooleanProperty charged = BooleanProperty.create(UiLayer.decodeEvenXorB(Container.H("")));
	/**
	 * Cached patterns, null until getBodyPattern or getHeadPattern first builds them.
	 */
	private StructurePattern bodyPattern;
	private StructurePattern headPattern;
	/**
	 * Accepts a skull block whose tile entity has skull type 1; it backs the head pattern's '^'
	 * symbol.
	 */
	private static final Predicate skullPredicate;

	@Override
	public void onBlockPlaced(World world, BlockPos2 blockPos, BlockState blockState, PlayerEntity entityPlayer) {
		// When the placer's needsNewTarget ability flag is set, the charged state is written with
		// flag 4 first, so the superclass placement code sees the charged state.
		if (entityPlayer.abilities.needsNewTarget) {
			blockState = blockState.withProperty(BlockSkull.charged, Boolean.valueOf(true));
			world.setBlockState(blockPos, blockState, 4);
		}

		super.onBlockPlaced(world, blockPos, blockState, entityPlayer);
	}

	@Override
	public BlockEntity createTileEntity(World world, int meta) {
		return new SkullTileEntity();
	}

	// Turns a completed head pattern into a wither boss
	public void trySpawnWither(final World world, final BlockPos2 blockPos, final SkullTileEntity skullTileEntity) {
		// Only skull type 1 qualifies. The skull must also be at y 2 or above, the difficulty must
		// not be peaceful, and the code must run on the server.
		if (skullTileEntity.getSkullType() == 1) {
			if (blockPos.getY() >= 2 && world.getDifficulty() != GraphicsMode.PEACEFUL) {
				if (!world.isRemote) {
					final StructurePattern patternHelper = this.getHeadPattern();
					final PatternMatch match = patternHelper.match(world, blockPos);
					if (match != null) {
						// Sets charged on the three positions getStateAt(i, 0, 0) before they are
						// cleared, so breakBlock spawns no skull item for them.
						for (int i = 0; i < 3; ++i) {
							final PositionedState positionedState2 = match.getStateAt(i, 0, 0);
							world.setBlockState(positionedState2.getPosition(), positionedState2.getState().withProperty((Property2)BlockSkull.charged, (Comparable)true), 2);
						}
						for (int j = 0; j < patternHelper.getDepth(); ++j) {
							for (int k = 0; k < patternHelper.getHeight(); ++k) {
								final PositionedState positionedState3 = match.getStateAt(j, k, 0);
								world.setBlockState(positionedState3.getPosition(), Blocks2.air.defaultBlockState(), 2);
							}
						}
						// blockPos2, the position at index (1, 0, 0), anchors the particles. The
						// wither stands at (1, 2, 0), centred on that block and raised by 0.55.
						final BlockPos2 blockPos2 = match.getStateAt(1, 0, 0).getPosition();
						final WitherBoss witherBoss = new WitherBoss(world);
						final BlockPos2 blockPos3 = match.getStateAt(1, 2, 0).getPosition();
						// Yaw is 0 when the pattern's up-facing lies on the X axis and 90
						// otherwise, and headYaw copies it.
						witherBoss.setPositionAndRotation(blockPos3.getX() + 0.5, blockPos3.getY() + 0.55, blockPos3.getZ() + 0.5, (match.getUpFacing().getAxis() == EnumAxis.X) ? 0.0f : 90.0f, 0.0f);
						witherBoss.headYaw = ((match.getUpFacing().getAxis() == EnumAxis.X) ? 0.0f : 90.0f);
						witherBoss.beginSpawnSequence();
						// Each player inside the wither's bounding box, grown by 50 in every
						// direction, gets the spawnWither achievement.
						for (final Object entity : world.getEntitiesWithinAABB((Class)PlayerEntity.class, witherBoss.getBoundingBox().expand(50.0, 50.0, 50.0))) {
							((PlayerEntity)entity).addStat(AchievementList.spawnWither);
						}
						world.spawnEntity(witherBoss);
						// 120 particles at random x and z inside blockPos2's column, with y from 2
						// below up to 1.9 above, since -2 + 0..3.9 gives that range.
						for (int l = 0; l < 120; ++l) {
							world.spawnParticle(EnumParticleTypes.SNOWBALL, blockPos2.getX() + world.rand.nextDouble(), blockPos2.getY() - 2 + world.rand.nextDouble() * 3.9, blockPos2.getZ() + world.rand.nextDouble(), 0.0, 0.0, 0.0, new int[0]);
						}
						// A second pass over the same positions sets air through the two-argument
						// setBlockState.
						for (int i2 = 0; i2 < patternHelper.getDepth(); ++i2) {
							for (int j2 = 0; j2 < patternHelper.getHeight(); ++j2) {
								final PositionedState positionedState4 = match.getStateAt(i2, j2, 0);
								world.setBlockState(positionedState4.getPosition(), Blocks2.air);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public int getSkullType(final World world, final BlockPos2 blockPos) {
		// Falls back to the superclass when the position holds no tile entity or a different kind.
		final BlockEntity i = world.getTileEntity(blockPos);
		if (i instanceof SkullTileEntity) {
			return ((SkullTileEntity)i).getSkullType();
		}
		return super.getSkullType(world, blockPos);
	}

	@Override
	public AxisAlignedBB2 getCollisionBoundingBox(final World world, BlockPos2 blockPos, final BlockState blockState) {
		// Bounds are set from this position's facing first, so the box the superclass builds fits
		// this skull.
		this.setBlockBoundsBasedOnState((SpawnQuery)world, blockPos);
		return super.getCollisionBoundingBox(world, blockPos, blockState);
	}

	@Override
	public void setBlockBoundsBasedOnState(final SpawnQuery iBlockAccess, final BlockPos2 blockPos) {
		// Facing is mapped through FacingSwitchMap2. UP (1) and unmapped facings fall to default,
		// a half-high box centred on the floor. Wall cases pin the box to one side; for example,
		// NORTH (2) spans z 0.5 to 1.0 at mid height.
		switch (FacingSwitchMap2.$SwitchMap$unnamed$EnumFacing2[((EnumFacing2) iBlockAccess.getTile(blockPos).getValue((Property2)BlockSkull.facing)).ordinal()]) {
		default: {
			this.setBlockBounds(0.25f, 0.0f, 0.25f, 0.75f, 0.5f, 0.75f);
			break;
		}
		case 3: {
			this.setBlockBounds(0.25f, 0.25f, 0.0f, 0.75f, 0.75f, 0.5f);
			break;
		}
		case 2: {
			this.setBlockBounds(0.25f, 0.25f, 0.5f, 0.75f, 0.75f, 1.0f);
			break;
		}
		case 5: {
			this.setBlockBounds(0.0f, 0.25f, 0.25f, 0.5f, 0.75f, 0.75f);
			break;
		}
		case 4: {
			this.setBlockBounds(0.5f, 0.25f, 0.25f, 1.0f, 0.75f, 0.75f);
			break;
		}
		}
	}

	public boolean canSpawnWither(final World world, final BlockPos2 blockPos, final ItemStack2 itemStack) {
		// Needs a type-1 item (damage 1), the same height, difficulty and server checks as
		// trySpawnWither, and a match of the body pattern of soul sand and air.
		return itemStack.getItemDamage() == 1 && blockPos.getY() >= 2 && world.getDifficulty() != GraphicsMode.PEACEFUL && !world.isRemote && this.getBodyPattern().match(world, blockPos) != null;
	}

	protected BlockSkull() {
		super(Material2.circuits);
		this.setDefaultState(this.body.getDefaultState().withProperty((Property2)BlockSkull.facing, (Comparable)EnumFacing2.NORTH).withProperty((Property2)BlockSkull.charged, (Comparable)false));
		this.setBlockBounds(0.25f, 0.0f, 0.25f, 0.75f, 0.5f, 0.75f);
	}

	@Override
	public BlockState onBlockPlacedState(final World world, final BlockPos2 blockPos, EnumFacing2 facing, final float n, final float n2, final float n3, final int n4, final EntityLivingBase2 entityLivingBase) {
		// The facing argument is replaced by the placer's own facing, and the skull always starts
		// uncharged.
		facing = entityLivingBase.getFacing();
		return this.defaultBlockState().withProperty((Property2)BlockSkull.facing, (Comparable)facing).withProperty((Property2)BlockSkull.charged, (Comparable)false);
	}

	@Override
	public Block2 getItemDroppedFromState(final BlockState blockState, final Random random, final int n) {
		return RegistryEntries.skull;
	}

	@Override
	public boolean isOpaqueCube() {
		return false;
	}

	@Override
	public void breakBlock(final World world, final BlockPos2 blockPos, final BlockState blockState) {
		if (world.isRemote) {
			return;
		}
		// Charged skulls, whether set at placement or by trySpawnWither, spawn no item here.
		if (!(boolean)blockState.getValue((Property2)BlockSkull.charged)) {
			final BlockEntity tileEntity = world.getTileEntity(blockPos);
			if (tileEntity instanceof SkullTileEntity) {
				final SkullTileEntity skullTileEntity = (SkullTileEntity)tileEntity;
				// Damage is the skull type from getSkullType.
				final ItemStack2 itemStack = new ItemStack2(RegistryEntries.skull, 1, this.getSkullType(world, blockPos));
				// A type-3 skull with a profile writes it into a new compound, which is stored
				// under a key in the item's tag.
				if (skullTileEntity.getSkullType() == 3 && skullTileEntity.getProfile() != null) {
					itemStack.setTagCompound(new CompoundTag());
					final CompoundTag nbtTagCompound = new CompoundTag();
					NBTUtil2.writeProfile(nbtTagCompound, skullTileEntity.getProfile());
					itemStack.getTagCompound().put(UiLayer.decodeEvenXorB(RenderStats.decodeXorB("")), (Tag)nbtTagCompound);
				}
				this.spawnAsEntity(world, blockPos, itemStack);
			}
		}
		// On the server the superclass runs for charged and uncharged skulls alike; on the client
		// the method returns before reaching it.
		super.breakBlock(world, blockPos, blockState);
	}

	@Override
	public void onFallenUpon(final World world, final BlockPos2 blockPos, final BlockState blockState, final float n, final int n2) {
	}

	@Override
	public boolean isFullCube() {
		return false;
	}

	@Override
	public Block2 getItemDropped(final World world, final BlockPos2 blockPos) {
		return RegistryEntries.skull;
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, new Property2[] { (Property2)BlockSkull.facing, (Property2)BlockSkull.charged });
	}

	@Override
	public BlockState getStateFromMeta(final int n) {
		// The low three bits hold the facing index and bit 8 the charged flag. For example, meta
		// 11 (1011) gives facing index 3, charged.
		return this.defaultBlockState().withProperty((Property2)BlockSkull.facing, (Comparable)EnumFacing2.byIndex(n & 0x7)).withProperty((Property2)BlockSkull.charged, (Comparable)((n & 0x8) > 0));
	}

	@Override
	public int getMetaFromState(final BlockState blockState) {
		// Reverse of getStateFromMeta: a charged skull with facing index 2 gives 2 | 8 = 10.
		final int n = 0 | ((EnumFacing2)blockState.getValue((Property2)BlockSkull.facing)).getIndex();
		int n2 = n;
		if ((boolean)blockState.getValue((Property2)BlockSkull.charged)) {
			n2 = (n | 0x8);
		}
		return n2;
	}

	protected StructurePattern getBodyPattern() {
		// Built once and reused; '#' is soul sand and '~' is air.
		if (this.bodyPattern == null) {
			this.bodyPattern = PatternBuilder.create().aisle(UiLayer.decodeEvenXorB(RenderStats.decodeXorB("")), Texture.decodeText(Container.H("")), UiLayer.decodeEvenXorB(RenderStats.decodeXorB(""))).where('#', PositionedState.wrapPredicate(BlockStatePredicate.forBlock(Blocks2.soul_sand))).where('~', PositionedState.wrapPredicate(BlockStatePredicate.forBlock(Blocks2.air))).build();
		}
		return this.bodyPattern;
	}

	protected StructurePattern getHeadPattern() {
		// Like the body pattern, plus '^' matched by skullPredicate.
		if (this.headPattern == null) {
			this.headPattern = PatternBuilder.create().aisle(Texture.decodeText(Container.H("")), UiLayer.decodeEvenXorB(RenderStats.decodeXorB("")), Texture.decodeText(Container.H(""))).where('#', PositionedState.wrapPredicate(BlockStatePredicate.forBlock(Blocks2.soul_sand))).where('^', (Predicate)BlockSkull.skullPredicate).where('~', PositionedState.wrapPredicate(BlockStatePredicate.forBlock(Blocks2.air))).build();
		}
		return this.headPattern;
	}

	static {
		skullPredicate = new SkullPatternPredicate();
	}

	/**
	 * Delegates straight to trySpawnWither with the placed skull's tile entity.
	 */
	public void onSkullPlaced(final World world, final BlockPos2 blockPos, final SkullTileEntity skullTileEntity) { this.trySpawnWither(world, blockPos, skullTileEntity); }
}
