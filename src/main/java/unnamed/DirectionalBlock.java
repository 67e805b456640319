/*
 * Rock container block with a horizontal facing that stores its contents in a FurnaceBlockEntity.
 * Each instance is built either triggered or not, and only triggered instances show smoke and
 * flame. Placement turns the front toward the placer, and onBlockAdded then turns it away from a
 * full neighbour. setLitState swaps a position between LIT_FURNACE and FURNACE, keeping the
 * facing, and sets the shared notifying flag so breakBlock skips its work. It then reinserts the
 * tile entity it captured beforehand. Metadata holds only the facing index.
 */
package unnamed;

import java.util.Random;

import net.minecraft.realms.RealmsLevelSummary;

public class DirectionalBlock extends BlockContainerBase
{
    /**
     * Limited to Directions.HORIZONTAL. This is the only value written to metadata.
     */
    public static final EnumProperty facing;
    /**
     * Fixed at construction. Only true instances emit particles in randomDisplayTick.
     */
    private final boolean triggered;
    // Set while the block is swapped between its lit and unlit forms so the contents are not dropped
    private static boolean notifying;

    static {
        facing = FacingProperty.createFromEnumFiltered(RealmsLevelSummary.e(ModelPart.xorDecodeAlt("")), Directions.HORIZONTAL);
        DirectionalBlock.notifying = false;
    }

    @Override
    public Block2 getItemDropped(final BlockState state, final Random rand, final int fortune) {
        // Every instance, lit or unlit, drops the FURNACE item; getPickBlockItem returns the same.
        return Block2.getBlock(Blocks2.FURNACE);
    }

    @Override
    public BlockState getInitialState(BlockState state) {
        // The incoming state is ignored. The result is the base state facing SOUTH, not the NORTH
        // default set in the constructor.
        state = this.getBaseState();
        return state.withProperty(DirectionalBlock.facing, EnumFacing2.SOUTH);
    }

    @Override
    public void breakBlock(final World worldIn, final BlockPos2 pos, final BlockState state) {
        final BlockEntity tileEntity;
        // Skipped while notifying is set, so a swap in setLitState does not call
        // ParticleSpawner2.spawnAt or notify neighbours. The super call runs either way.
        if (!DirectionalBlock.notifying && (tileEntity = worldIn.getTileEntity(pos)) instanceof FurnaceBlockEntity) {
            ParticleSpawner2.spawnAt(worldIn, pos, (FurnaceBlockEntity)tileEntity);
            worldIn.notifyNeighbors(pos, this);
        }
        super.breakBlock(worldIn, pos, state);
    }

    @Override
    public int getRenderType() {
        return 3;
    }

    @Override
    public boolean onBlockActivated(final World worldIn, final BlockPos2 pos, final BlockState state, final PlayerEntity playerIn, final EnumFacing2 side, final float hitX, final float hitY, final float hitZ) {
        // On the client the click is consumed without opening anything. The server opens the tile
        // through openSign, and true is returned even when no FurnaceBlockEntity is present.
        if (worldIn.isRemote) {
            return true;
        }
        final BlockEntity tileEntity;
        if ((tileEntity = worldIn.getTileEntity(pos)) instanceof FurnaceBlockEntity) {
            playerIn.openSign((ItemContainer)(FurnaceBlockEntity)tileEntity);
        }
        return true;
    }

    @Override
    public BlockEntity createTileEntity(final World world, final int metadata) {
        return new FurnaceBlockEntity();
    }

    @Override
    protected StateDefinition createBlockState() {
        return new StateDefinition(this, DirectionalBlock.facing);
    }

    protected DirectionalBlock(final boolean triggered) {
        super(Material2.ROCK);
        this.setDefaultState(this.stateDefinition.getDefaultState().withProperty(DirectionalBlock.facing, EnumFacing2.NORTH));
        this.triggered = triggered;
    }

    @Override
    public void onBlockAdded(final World worldIn, final BlockPos2 pos, final BlockState state) {
        // Runs rotateFacing as soon as the block enters the world.
        this.rotateFacing(worldIn, pos, state);
    }

    @Override
    public void randomDisplayTick(final World worldIn, final BlockPos2 pos, final BlockState state, final Random rand) {
        // Unlit instances return without spawning anything.
        if (!this.triggered) {
            return;
        }
        final EnumFacing2 enumFacing = (EnumFacing2)state.getValue(DirectionalBlock.facing);
        final double n = pos.getX() + 0.5;
        // Particles start at the horizontal centre, at a random height within the lowest 6/16 of
        // the block.
        final double n2 = pos.getY() + rand.nextDouble() * 6.0 / 16.0;
        final double n3 = pos.getZ() + 0.5;
        // Smoke and flame are pushed 0.52 past the centre toward the front face, just outside it,
        // with up to ±0.3 sideways jitter. For example, facing EAST at x=10 gives x = 10.5 + 0.52
        // = 11.02.
        final double n4 = 0.52;
        final double n5 = rand.nextDouble() * 0.6 - 0.3;
        switch (enumFacing) {
            case WEST: {
                worldIn.spawnParticle(EnumParticleTypes.SMOKE, n - n4, n2, n3 + n5, 0.0, 0.0, 0.0, new int[0]);
                worldIn.spawnParticle(EnumParticleTypes.FLAME, n - n4, n2, n3 + n5, 0.0, 0.0, 0.0, new int[0]);
                break;
            }
            case EAST: {
                worldIn.spawnParticle(EnumParticleTypes.SMOKE, n + n4, n2, n3 + n5, 0.0, 0.0, 0.0, new int[0]);
                worldIn.spawnParticle(EnumParticleTypes.FLAME, n + n4, n2, n3 + n5, 0.0, 0.0, 0.0, new int[0]);
                break;
            }
            case NORTH: {
                worldIn.spawnParticle(EnumParticleTypes.SMOKE, n + n5, n2, n3 - n4, 0.0, 0.0, 0.0, new int[0]);
                worldIn.spawnParticle(EnumParticleTypes.FLAME, n + n5, n2, n3 - n4, 0.0, 0.0, 0.0, new int[0]);
                break;
            }
            case SOUTH: {
                worldIn.spawnParticle(EnumParticleTypes.SMOKE, n + n5, n2, n3 + n4, 0.0, 0.0, 0.0, new int[0]);
                worldIn.spawnParticle(EnumParticleTypes.FLAME, n + n5, n2, n3 + n4, 0.0, 0.0, 0.0, new int[0]);
                break;
            }
        }
    }

    @Override
    public BlockState getStateFromMeta(final int meta) {
        EnumFacing2 enumFacing;
        // Any index whose facing lies on the Y axis becomes NORTH, because the property only
        // accepts horizontal values.
        if ((enumFacing = EnumFacing2.byIndex(meta)).getAxis() == EnumAxis.Y) {
            enumFacing = EnumFacing2.NORTH;
        }
        return this.getBaseState().withProperty(DirectionalBlock.facing, enumFacing);
    }

    // Turns the front away from a full neighbouring block when the opposite side is not full
    private void rotateFacing(final World worldIn, final BlockPos2 pos, BlockState state) {
        if (worldIn.isRemote) {
            return;
        }
        final Block3 northBlock = worldIn.getBlockState(pos.north()).getBlock();
        final Block3 southBlock = worldIn.getBlockState(pos.south()).getBlock();
        final Block3 westBlock = worldIn.getBlockState(pos.west()).getBlock();
        final Block3 eastBlock = worldIn.getBlockState(pos.east()).getBlock();
        EnumFacing2 enumFacing;
        // Example: facing NORTH with a full cube to the north and a non-full block to the south
        // becomes SOUTH. If both sides or neither side are full, the facing is kept.
        if ((enumFacing = (EnumFacing2)state.getValue(DirectionalBlock.facing)) == EnumFacing2.NORTH && northBlock.isFullCube() && !southBlock.isFullCube()) {
            enumFacing = EnumFacing2.SOUTH;
        }
        else if (enumFacing == EnumFacing2.SOUTH && southBlock.isFullCube() && !northBlock.isFullCube()) {
            enumFacing = EnumFacing2.NORTH;
        }
        else if (enumFacing == EnumFacing2.WEST && westBlock.isFullCube() && !eastBlock.isFullCube()) {
            enumFacing = EnumFacing2.EAST;
        }
        else if (enumFacing == EnumFacing2.EAST && eastBlock.isFullCube() && !westBlock.isFullCube()) {
            enumFacing = EnumFacing2.WEST;
        }
        // Written back with flag 2 even when the facing is unchanged.
        worldIn.setBlockState(pos, state = state.withProperty(DirectionalBlock.facing, enumFacing), 2);
    }

    @Override
    public void onBlockPlacedBy(final World worldIn, final BlockPos2 pos, final BlockState state, final EntityLivingBase2 placer, final ItemStack2 stack) {
        // The front faces the opposite of the placer's facing direction, so it points toward the
        // placer. A custom stack name is copied onto the FurnaceBlockEntity.
        worldIn.setBlockState(pos, state.withProperty(DirectionalBlock.facing, placer.getFacingDirection().getOpposite()), 2);
        final BlockEntity tileEntity;
        if (stack.hasCustomName() && (tileEntity = worldIn.getTileEntity(pos)) instanceof FurnaceBlockEntity) {
            ((FurnaceBlockEntity)tileEntity).setCustomName(stack.getDisplayName());
        }
    }

    @Override
    public BlockState getStateForPlacement(final World worldIn, final BlockPos2 pos, final EnumFacing2 facing, final float hitX, final float hitY, final float hitZ, final int meta, final EntityLivingBase2 placer) {
        // Applies the same toward-the-placer rule to the state chosen before the block is set.
        return this.getBaseState().withProperty(DirectionalBlock.facing, placer.getFacingDirection().getOpposite());
    }

    @Override
    public boolean hasComparatorInputOverride() {
        return true;
    }

    /**
     * Reads the old state and tile entity before replacing anything. The new block takes the old
     * facing, and notifying stays true for the whole swap. The captured tile is then validated and
     * put back at pos, so the contents carry over to the new block.
     */
    public static void setLitState(final boolean lit, final World worldIn, final BlockPos2 pos) {
        final BlockState blockState = worldIn.getBlockState(pos);
        final BlockEntity tileEntity = worldIn.getTileEntity(pos);
        DirectionalBlock.notifying = true;
        if (lit) {
            worldIn.setBlockState(pos, Blocks2.LIT_FURNACE.getBaseState().withProperty(DirectionalBlock.facing, blockState.getValue(DirectionalBlock.facing)), 3);
            worldIn.setBlockState(pos, Blocks2.LIT_FURNACE.getBaseState().withProperty(DirectionalBlock.facing, blockState.getValue(DirectionalBlock.facing)), 3);
        }
        else {
            worldIn.setBlockState(pos, Blocks2.FURNACE.getBaseState().withProperty(DirectionalBlock.facing, blockState.getValue(DirectionalBlock.facing)), 3);
            worldIn.setBlockState(pos, Blocks2.FURNACE.getBaseState().withProperty(DirectionalBlock.facing, blockState.getValue(DirectionalBlock.facing)), 3);
        }
        DirectionalBlock.notifying = false;
        if (tileEntity != null) {
            tileEntity.validate();
            worldIn.setTileEntity(pos, tileEntity);
        }
    }

    @Override
    public int getComparatorInputOverride(final World worldIn, final BlockPos2 pos) {
        // Comparator output is Menu.calcRedstoneFromInventory applied to whatever tile entity is
        // at pos.
        return Menu.calcRedstoneFromInventory(worldIn.getTileEntity(pos));
    }

    @Override
    public Block2 getPickBlockItem(final World worldIn, final BlockPos2 pos) {
        return Block2.getBlock(Blocks2.FURNACE);
    }

    @Override
    public int getMetaFromState(final BlockState state) {
        // Inverse of getStateFromMeta: a horizontal facing round-trips through its index
        // unchanged.
        return ((EnumFacing2)state.getValue(DirectionalBlock.facing)).getIndex();
    }
}
