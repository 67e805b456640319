/*
 * Defines a non-solid block with no collision box that clings to solid full blocks on its four
 * sides or overhead, keeping one boolean per horizontal side plus ATTACHED, and that spreads on
 * random ticks. Placement sets the side facing the clicked block, and neighborChanged then runs
 * updateConnectionState, which clears sides that lost their support and removes the block when
 * nothing is left. updateTick picks a random direction and may grow upward, sideways, around a
 * corner or into the neighbour at pos.south(), but stops upward and sideways growth once five
 * copies are nearby. Only the four side flags survive a round trip through metadata; ATTACHED is
 * recomputed from the block above by getActualState.
 */
package unnamed;

import java.util.Random;

import net.minecraft.profiler.PlayerUsageSnooper;
import net.minecraft.world.gen.structure.ComponentScatteredFeaturePieces;

public class BlockTripwire extends Block3
{
	public static final BooleanProperty ATTACHED;
	/**
	 * Holds ATTACHED and the four side properties in the order ATTACHED, NORTH, WEST, SOUTH, EAST;
	 * countConnections walks this array, so ATTACHED counts as a connection too.
	 */
	public static final BooleanProperty PROPERTIES[];
	public static final BooleanProperty NORTH;
	public static final BooleanProperty EAST;
	public static final BooleanProperty SOUTH;
	public static final BooleanProperty WEST;

	
    /**
     * Each side's bit is 1 shifted left by that side's horizontal index; getMetaFromState ORs
     * these bits together and getStateFromMeta tests them one by one.
     */
    public static final int NORTH_FLAG = getFlag(EnumFacing2.NORTH);
    public static final int EAST_FLAG = getFlag(EnumFacing2.EAST);
    public static final int WEST_FLAG = getFlag(EnumFacing2.WEST);
    public static final int SOUTH_FLAG = getFlag(EnumFacing2.SOUTH);
	
    /**
     * Packs only the four side flags, so ATTACHED is lost here and restored by getActualState.
     * With NORTH and EAST set the result is NORTH_FLAG | EAST_FLAG.
     */
    @Override
	public int getMetaFromState(final BlockState state) {
        byte b0 = 0;
        int i = b0;
        if (state.getValue(BlockTripwire.NORTH)) {
            i |= BlockTripwire.NORTH_FLAG;
        }
        if (state.getValue(BlockTripwire.EAST)) {
            i |= BlockTripwire.EAST_FLAG;
        }
        if (state.getValue(BlockTripwire.WEST)) {
            i |= BlockTripwire.WEST_FLAG;
        }
        if (state.getValue(BlockTripwire.SOUTH)) {
            i |= BlockTripwire.SOUTH_FLAG;
        }
        return i;
    }
    
    @Override
	public boolean isReplaceable(final World worldIn, final BlockPos2 pos) {
        return true;
    }
    
    /**
     * Counts the true properties in PROPERTIES, ATTACHED included; updateConnectionState treats
     * zero as no support left. A state with only NORTH set gives 1, and with ATTACHED also true
     * gives 2.
     */
    public static int countConnections(final BlockState state) {
        int i = 0;
        BooleanProperty[] properties;
        for (int length = (properties = BlockTripwire.PROPERTIES).length, j = 0; j < length; ++j) {
            final BooleanProperty iproperty = properties[j];
            if (state.getValue(iproperty)) {
                ++i;
            }
        }
        return i;
    }
    
    @Override
	public BlockState getStateFromMeta(final int meta) {
        // A side is set when its bit is present, so meta 0 gives every side false, and bits
        // outside the four flags are ignored.
        return this.getDefaultState().withProperty(BlockTripwire.NORTH, (meta & BlockTripwire.NORTH_FLAG) > 0).withProperty(BlockTripwire.EAST, (meta & BlockTripwire.EAST_FLAG) > 0).withProperty(BlockTripwire.WEST, (meta & BlockTripwire.WEST_FLAG) > 0).withProperty(BlockTripwire.SOUTH, (meta & BlockTripwire.SOUTH_FLAG) > 0);
    }
    
    /**
     * Normal breaking yields nothing, since this returns no item and quantityDropped returns 0;
     * harvestBlock hands out a separate item only for shears.
     */
    @Override
	public Block2 getItemDropped(final BlockState state, final Random rand, final int fortune) {
        return null;
    }
    
    /**
     * Bounds map to minX=f2, minY=f3, minZ=f4, maxX=f5, maxY=f6, maxZ=f7 and start inverted (mins
     * 1, maxes 0) so each flag can shrink or grow them. Each side flag makes a slab 1/16 thick on
     * one face; with EAST alone, minX = min(1, 0.9375) = 0.9375 and maxX = 1.
     */
    @Override
	public void updateShape(final SpawnQuery worldIn, final BlockPos2 pos) {
        final float f = 0.0625f;
        float f2 = 1.0f;
        float f3 = 1.0f;
        float f4 = 1.0f;
        float f5 = 0.0f;
        float f6 = 0.0f;
        float f7 = 0.0f;
        boolean flag = false;
        // SOUTH alone gives maxX = max(0, 0.0625) = 0.0625 with the other axes spanning 0 to 1, a
        // slab against the minX face.
        if (worldIn.getBlockState(pos).getValue(BlockTripwire.SOUTH)) {
            f5 = Math.max(f5, f);
            f4 = (f3 = (f2 = 0.0f));
            f7 = (f6 = 1.0f);
            flag = true;
        }
        if (worldIn.getBlockState(pos).getValue(BlockTripwire.EAST)) {
            f2 = Math.min(f2, 1.0f - f);
            f5 = 1.0f;
            f4 = (f3 = 0.0f);
            f7 = (f6 = 1.0f);
            flag = true;
        }
        // NORTH and WEST reset the X bounds to the full 0..1, so combined with SOUTH or EAST the X
        // extent becomes the whole block.
        if (worldIn.getBlockState(pos).getValue(BlockTripwire.NORTH)) {
            f7 = Math.max(f7, f);
            f4 = 0.0f;
            f2 = 0.0f;
            f5 = 1.0f;
            f3 = 0.0f;
            f6 = 1.0f;
            flag = true;
        }
        if (worldIn.getBlockState(pos).getValue(BlockTripwire.WEST)) {
            f4 = Math.min(f4, 1.0f - f);
            f7 = 1.0f;
            f2 = 0.0f;
            f5 = 1.0f;
            f3 = 0.0f;
            f6 = 1.0f;
            flag = true;
        }
        // The block above counts only when no side flag is set, giving minY = 0.9375 and maxY = 1;
        // with neither, the inverted starting bounds are kept.
        if (!flag && this.canConnectTo(worldIn.getBlockState(pos.up()).getBlock())) {
            f3 = Math.min(f3, 1.0f - f);
            f6 = 1.0f;
            f2 = 0.0f;
            f5 = 1.0f;
            f4 = 0.0f;
            f7 = 1.0f;
        }
        this.setBlockBounds(f2, f3, f4, f5, f6, f7);
    }
    
    /**
     * Starts with every side and ATTACHED false and enables random ticks, which drive the
     * spreading in updateTick.
     */
    public BlockTripwire() {
        super(Material2.swamp);
        this.setDefaultState(this.body.getDefaultState().withProperty(BlockTripwire.ATTACHED, false).withProperty(BlockTripwire.NORTH, false).withProperty(BlockTripwire.EAST, false).withProperty(BlockTripwire.WEST, false).withProperty(BlockTripwire.SOUTH, false));
        this.setTickRandomly(true);
        this.setCreativeTab(CreativeTab.tabCombat);
    }
    
    private static int getFlag(final EnumFacing2 facing) {
        return 1 << facing.getHorizontalIndex();
    }
    
    /**
     * Support needs both a full block and a solid material; this one test decides placement,
     * spreading targets and whether a side survives neighborChanged.
     */
    private boolean canConnectTo(final Block3 blockIn) {
        return blockIn.isFullBlock() && (blockIn.material.isSolid());
    }
    
    /**
     * UP checks the block overhead; a horizontal side checks the block on the opposite side, the
     * one clicked against; DOWN returns false.
     */
    @Override
	public boolean canPlaceBlockOnSide(final World worldIn, final BlockPos2 pos, final EnumFacing2 side) {
        switch (side) {
            case UP: {
                return this.canConnectTo(worldIn.getBlockState(pos.up()).getBlock());
            }
            case NORTH:
            case WEST:
            case EAST:
            case SOUTH: {
                return this.canConnectTo(worldIn.getBlockState(pos.offset(side.getOpposite())).getBlock());
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Runs on the server only and goes on for one tick in four, when nextInt(4) is 0.
     */
    @Override
	public void updateTick(final World worldIn, final BlockPos2 pos, final BlockState state, final Random rand) {
        if (worldIn.isRemote) {
            return;
        }
        if (worldIn.rand.nextInt(4) != 0) {
            return;
        }
        // Scans a 9 by 9 area, offsets -4..4 on X and Z and -1..1 vertically, this position
        // included. j starts at 5 and drops on each match, so flag turns true at the fifth copy
        // found and the scan stops there.
        final int i = 4;
        int j = 5;
        boolean flag = false;
        // Spreading is limited once enough of this block is found nearby
    scan:
        for (int k = -i; k <= i; ++k) {
            for (int l = -i; l <= i; ++l) {
                for (int i2 = -1; i2 <= 1; ++i2) {
                    if (worldIn.getBlockState(pos.add2(k, i2, l)).getBlock() == this && --j <= 0) {
                        flag = true;
                        break scan;
                    }
                }
            }
        }
        // Upward and sideways growth both return early when flag is set; the last branch, taken
        // for DOWN or when the first two conditions fail, ignores flag.
        final EnumFacing2 enumfacing = EnumFacing2.getRandom(rand);
        Block3 block2;
        // Upward growth needs y below 255 and air above. The copy keeps a side only if the coin
        // flip is false and the block above that side's neighbour can support it, so it never
        // gains a side this block lacks, and it is placed only if one side survives.
        if (enumfacing == EnumFacing2.UP && pos.getY() < 255 && worldIn.isAirBlock(pos.up())) {
            if (flag) {
                return;
            }
            BlockState iblockstate3 = state;
            for (final EnumFacing2 enumfacing2 : Directions.body) {
                if (rand.nextBoolean() || !this.canConnectTo(worldIn.getBlockState(pos.offset(enumfacing2).up()).getBlock())) {
                    iblockstate3 = iblockstate3.withProperty(getPropertyFor(enumfacing2), false);
                }
            }
            if (iblockstate3.getValue(BlockTripwire.NORTH) || iblockstate3.getValue(BlockTripwire.EAST) || iblockstate3.getValue(BlockTripwire.WEST) || iblockstate3.getValue(BlockTripwire.SOUTH)) {
                worldIn.setBlockState(pos.up(), iblockstate3, 2);
            }
        }
        else if (enumfacing.getAxis().isHorizontal() && !state.getValue(getPropertyFor(enumfacing))) {
            if (flag) {
                return;
            }
            final BlockPos2 blockpos2 = pos.offset(enumfacing);
            block2 = worldIn.getBlockState(blockpos2).getBlock();
            // The chosen side is unset here. For a neighbour of material Material2.nether the code
            // tries in order: place a copy there attached to the block beside it on the
            // counter-clockwise, then clockwise, side when this block already has that side; else
            // put one in the diagonal air spot, attached back against the block beside this one;
            // else hang one from a supporting block above the neighbour.
            if (block2.material == Material2.nether) {
                final EnumFacing2 enumfacing3 = enumfacing.rotateCounterClockwise();
                final EnumFacing2 enumfacing4 = enumfacing.rotateClockwise();
                final boolean flag2 = state.getValue(getPropertyFor(enumfacing3));
                final boolean flag3 = state.getValue(getPropertyFor(enumfacing4));
                final BlockPos2 blockpos3 = blockpos2.offset(enumfacing3);
                final BlockPos2 blockpos4 = blockpos2.offset(enumfacing4);
                if (flag2 && this.canConnectTo(worldIn.getBlockState(blockpos3).getBlock())) {
                    worldIn.setBlockState(blockpos2, this.getDefaultState().withProperty(getPropertyFor(enumfacing3), true), 2);
                }
                else if (flag3 && this.canConnectTo(worldIn.getBlockState(blockpos4).getBlock())) {
                    worldIn.setBlockState(blockpos2, this.getDefaultState().withProperty(getPropertyFor(enumfacing4), true), 2);
                }
                else if (flag2 && worldIn.isAirBlock(blockpos3) && this.canConnectTo(worldIn.getBlockState(pos.offset(enumfacing3)).getBlock())) {
                    worldIn.setBlockState(blockpos3, this.getDefaultState().withProperty(getPropertyFor(enumfacing.getOpposite()), true), 2);
                }
                else if (flag3 && worldIn.isAirBlock(blockpos4) && this.canConnectTo(worldIn.getBlockState(pos.offset(enumfacing4)).getBlock())) {
                    worldIn.setBlockState(blockpos4, this.getDefaultState().withProperty(getPropertyFor(enumfacing.getOpposite()), true), 2);
                }
                else if (this.canConnectTo(worldIn.getBlockState(blockpos2.up()).getBlock())) {
                    worldIn.setBlockState(blockpos2, this.getDefaultState(), 2);
                }
            }
            else if (block2.material.isOpaque() && block2.isFullBlock()) {
                // A full opaque neighbour instead lets this block add that side to itself in
                // place.
                worldIn.setBlockState(pos, state.withProperty(getPropertyFor(enumfacing), true), 2);
            }
        }
        else if (pos.getY() > 1) {
            // The last case works on the neighbour at pos.south() and runs only when y is at least
            // 2.
            final BlockPos2 blockpos5 = pos.south();
            final BlockState iblockstate4 = worldIn.getBlockState(blockpos5);
            block2 = iblockstate4.getBlock();
            // A neighbour of material Material2.nether gets a copy of this state with each side
            // randomly dropped, written only if a side remains.
            if (block2.material == Material2.nether) {
                BlockState iblockstate5 = state;
                for (final EnumFacing2 enumfacing5 : Directions.body) {
                    if (rand.nextBoolean()) {
                        iblockstate5 = iblockstate5.withProperty(getPropertyFor(enumfacing5), false);
                    }
                }
                if (iblockstate5.getValue(BlockTripwire.NORTH) || iblockstate5.getValue(BlockTripwire.EAST) || iblockstate5.getValue(BlockTripwire.WEST) || iblockstate5.getValue(BlockTripwire.SOUTH)) {
                    worldIn.setBlockState(blockpos5, iblockstate5, 2);
                }
            }
            else if (block2 == this) {
                // When the neighbour is this block, its own state is narrowed: a side survives
                // only if both states have it and the coin flip is false, so the write can remove
                // sides but never add any.
                BlockState iblockstate6 = iblockstate4;
                for (final EnumFacing2 enumfacing6 : Directions.body) {
                    final BooleanProperty iproperty = getPropertyFor(enumfacing6);
                    if (rand.nextBoolean() || !state.getValue(iproperty)) {
                        iblockstate6 = iblockstate6.withProperty(iproperty, false);
                    }
                }
                if (iblockstate6.getValue(BlockTripwire.NORTH) || iblockstate6.getValue(BlockTripwire.EAST) || iblockstate6.getValue(BlockTripwire.WEST) || iblockstate6.getValue(BlockTripwire.SOUTH)) {
                    worldIn.setBlockState(blockpos5, iblockstate6, 2);
                }
            }
        }
    }
    
    @Override
	public void setBlockBoundsForItemRender() {
        this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
    }
    
    @Override
	public int getBlockColor() {
        return ColorMapHolder.getDefaultColorC();
    }
    
    @Override
	public BlockRenderLayer getBlockLayer() {
        return BlockRenderLayer.CUTOUT;
    }
    
    /**
     * UP maps to ATTACHED; DOWN reaches the default and throws IllegalArgumentException, so
     * callers must not pass DOWN.
     */
    public static BooleanProperty getPropertyFor(final EnumFacing2 side) {
        switch (side) {
            case UP: {
                return BlockTripwire.ATTACHED;
            }
            case NORTH: {
                return BlockTripwire.NORTH;
            }
            case WEST: {
                return BlockTripwire.WEST;
            }
            case EAST: {
                return BlockTripwire.EAST;
            }
            case SOUTH: {
                return BlockTripwire.SOUTH;
            }
            default: {
                throw new IllegalArgumentException(side + PlayerUsageSnooper.H(SpawnConfig.xorDecodeLow("")));
            }
        }
    }
    
    /**
     * Returns no collision box for any state.
     */
    @Override
	public AxisAlignedBB2 getCollisionShape(final World worldIn, final BlockPos2 pos, final BlockState iBlockState2) {
        return null;
    }
    
    @Override
	public int getMapColorValue(final BlockState state) {
        return ColorMapHolder.getDefaultColorC();
    }
    
    /**
     * The metadata does not keep ATTACHED, so it is recomputed here from whether the block
     * overhead is a solid render.
     */
    @Override
	public BlockState getActualState(BlockState state, final SpawnQuery worldIn, final BlockPos2 pos) {
        state = state.withProperty(BlockTripwire.ATTACHED, worldIn.getBlockState(pos.up()).getBlock().isSolidRender());
        return state;
    }
    
    /**
     * On the server, a player holding RegistryEntries.shears gets this block's stat and one
     * Blocks2.shearedBlock item spawned at pos; every other case, the client included, uses the
     * default harvest.
     */
    @Override
	public void harvestBlock(final World worldIn, final PlayerEntity player, final BlockPos2 pos, final BlockState state, final BlockEntity te) {
        if (!worldIn.isRemote && player.getCurrentItem() != null && player.getCurrentItem().getItem() == RegistryEntries.shears) {
            player.addStat(ObjectRegistry.blockStats[getIdFromBlock(this)]);
            spawnAsEntity(worldIn, pos, new ItemStack2(Blocks2.shearedBlock, 1, 0));
        }
        else {
            super.harvestBlock(worldIn, player, pos, state, te);
        }
    }
    
    /**
     * Server only: when updateConnectionState reports nothing left, the block is dropped and
     * replaced with air; otherwise any trimmed state has already been saved.
     */
    @Override
	public void neighborChanged(final World worldIn, final BlockPos2 pos, final BlockState state, final Block3 neighborBlock) {
        if (!worldIn.isRemote && !this.updateConnectionState(worldIn, pos, state)) {
            this.dropBlock(worldIn, pos, state, 0);
            worldIn.setBlockToAir(pos);
        }
    }
    
    /**
     * Clicking a horizontal face sets the side pointing back at the clicked block, so facing EAST
     * sets WEST; clicking a top or bottom face leaves every side false.
     */
    @Override
	public BlockState getStateForPlacement(final World worldIn, final BlockPos2 pos, final EnumFacing2 facing, final float hitX, final float hitY, final float hitZ, final int meta, final EntityLivingBase2 placer) {
        BlockState iblockstate = this.getDefaultState().withProperty(BlockTripwire.ATTACHED, false).withProperty(BlockTripwire.NORTH, false).withProperty(BlockTripwire.EAST, false).withProperty(BlockTripwire.WEST, false).withProperty(BlockTripwire.SOUTH, false);
        if (facing.getAxis().isHorizontal()) {
            iblockstate = iblockstate.withProperty(getPropertyFor(facing.getOpposite()), true);
        }
        return iblockstate;
    }
    
    @Override
	protected StateDefinition createBlockState() {
        return new StateDefinition(this, BlockTripwire.ATTACHED, BlockTripwire.NORTH, BlockTripwire.EAST, BlockTripwire.WEST, BlockTripwire.SOUTH);
    }
    
    /**
     * Returns false when the block should go. A set side stays if the neighbour on that side
     * supports it, or if the block above is this block with the same side set; otherwise it is
     * cleared.
     */
    private boolean updateConnectionState(final World worldIn, final BlockPos2 pos, BlockState state) {
        final BlockState iblockstate = state;
        for (final EnumFacing2 enumfacing : Directions.body) {
            final BooleanProperty iproperty = getPropertyFor(enumfacing);
            if (!state.getValue(iproperty)) {
                continue;
            }
            final boolean flag = this.canConnectTo(worldIn.getBlockState(pos.offset(enumfacing)).getBlock());
            if (flag) {
                continue;
            }
            final BlockState iblockstate2 = worldIn.getBlockState(pos.up());
            if (iblockstate2.getBlock() == this && iblockstate2.getValue(iproperty)) {
                continue;
            }
            state = state.withProperty(iproperty, false);
        }
        // The count includes ATTACHED, so a state with ATTACHED true is kept even when no side
        // remains.
        if (countConnections(state) == 0) {
            return false;
        }
        // state is reassigned only when a side is cleared, so an unchanged state skips the write.
        if (iblockstate != state) {
            worldIn.setBlockState(pos, state, 2);
        }
        return true;
    }
    
    @Override
	public int getLightValue(final SpawnQuery worldIn, final BlockPos2 pos, final int state) {
        return worldIn.getBiome(pos).getFoliageColor(pos);
    }
    
    @Override
	public int quantityDropped(final Random random) {
        return 0;
    }
    
    @Override
	public boolean isVisuallyOpaque() {
        return false;
    }
    
    @Override
	public boolean isFullBlock() {
        return false;
    }
    
    static {
        ATTACHED = BooleanProperty.create("");
        NORTH = BooleanProperty.create(ComponentScatteredFeaturePieces.H(SpawnConfig.xorDecodeLow("")));
        EAST = BooleanProperty.create(PlayerUsageSnooper.H(MouseSettings.unscramble("")));
        WEST = BooleanProperty.create(ComponentScatteredFeaturePieces.H(SpawnConfig.xorDecodeLow("")));
        SOUTH = BooleanProperty.create(PlayerUsageSnooper.H(MouseSettings.unscramble("")));
        // PROPERTIES is built after all five properties are created, so the array holds them
        // rather than nulls.
        PROPERTIES = new BooleanProperty[] { BlockTripwire.ATTACHED, BlockTripwire.NORTH, BlockTripwire.WEST, BlockTripwire.SOUTH, BlockTripwire.EAST };
    }
}
