/*
 * Implements the head that sits in front of an extended piston base. Its state holds facing, TYPE
 * (sticky or default) and POWERED, but metadata keeps only facing in bits 0-2 and sticky in bit 3.
 * It cannot be placed directly and drops nothing. Neighbor updates are forwarded to the base one
 * cell behind, and the head turns to air when no base is there. Its collision combines a plate at
 * the front face with a thinner arm reaching back.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.optifine.ConnectedProperties;

public class PistonHeadBlock2 extends Block3 {
    public static final EnumProperty FACING = FacingProperty
            .createDefault(SmoothFilter.decodeReversed(ConnectedProperties.D_3("")));
    public static final BooleanProperty POWERED;
    /**
     * Decides which piston item getItem returns and whether bit 3 is set in metadata.
     */
    public static final EnumProperty TYPE = EnumProperty
            .createAll("", PistonType.class);

    static {
        POWERED = BooleanProperty.create(OptionEntry
                .unscramble(EntityJumpHelper.H("")));
    }

    /**
     * Together with canPlaceBlockAt, this refuses every placement check.
     */
    @Override
    public boolean canPlaceBlockOnSide(final World world, final BlockPos2 pos,
            final EnumFacing2 side) {
        return false;
    }

    /**
     * Looks one cell against the facing; for example, a head at X 11 facing EAST checks X 10.
     * Without a piston there the head becomes air; otherwise the update is passed to the base with
     * the base's own position and state.
     */
    @Override
    public void neighborChanged(final World worldIn, final BlockPos2 pos,
            final BlockState state, final Block3 neighborBlock) {
        final EnumFacing2 enumfacing = (EnumFacing2) state.getValue(FACING);
        final BlockPos2 blockpos = pos.offset(enumfacing.getOpposite());
        final BlockState iblockstate = worldIn
                .getBlockState(blockpos);
        if (iblockstate.getBlock() != Blocks2.piston
                && iblockstate.getBlock() != Blocks2.stickyPiston) {
            worldIn.setBlockToAir(pos);
        } else {
            iblockstate.getBlock().neighborChanged(worldIn, blockpos, iblockstate, neighborBlock);
        }

    }

    /**
     * In creative mode the base behind is also set to air, without a drop, before the normal break
     * runs.
     */
    @Override
    public void breakBlock(final World worldIn, final BlockPos2 pos,
            final BlockState state, final PlayerEntity player) {
        if (player.capabilities.isCreativeMode) {
            final EnumFacing2 enumfacing = (EnumFacing2) state.getValue(FACING);
            if (enumfacing != null) {
                final BlockPos2 blockpos = pos.offset(enumfacing.getOpposite());
                final Block3 block = worldIn.getBlockState(blockpos).getBlock();
                if (block == Blocks2.piston || block == Blocks2.stickyPiston) {
                    worldIn.setBlockToAir(blockpos);
                }
            }
        }

        super.breakBlock(worldIn, pos, state, player);
    }

    @Override
    public void setBlockBoundsBasedOnState(final SpawnQuery worldIn, final BlockPos2 pos) {
        this.setBaseBounds(worldIn.getBlockState(pos));
    }

    @Override
    protected StateDefinition createBlockState() {
        return new StateDefinition(this, FACING, TYPE, POWERED);
    }

    /**
     * Breaking a head yields nothing; getItem maps it to the matching piston item by TYPE.
     */
    @Override
    public int quantityDropped(final Random random) {
        return 0;
    }

    @Override
    public Block2 getItem(final World worldIn, final BlockPos2 pos) {
        return worldIn.getBlockState(pos).getValue(TYPE) == PistonType.STICKY
                ? Block2.getItemFromBlock(Blocks2.stickyPiston)
                : Block2.getItemFromBlock(Blocks2.piston);
    }

    public PistonHeadBlock2() {
        super(Material2.piston);
        this.setDefaultState(this.blockState
                .getDefaultState()
                        .withProperty(FACING, EnumFacing2.NORTH)
                                .withProperty(TYPE, PistonType.DEFAULT)
                                        .withProperty(POWERED, Boolean.valueOf(false)));
        this.setSoundType(soundType);
        this.setHardness(0.5F);
    }

    /**
     * A sticky head with facing index 5 gives 5 | 8 = 13. POWERED is not stored, so it reads back
     * as the default false.
     */
    @Override
    public int getMetaFromState(final BlockState iblockstate1) {
        int i = 0;
        i |= ((EnumFacing2) iblockstate1.getValue(FACING)).getIndex();
        if (iblockstate1.getValue(TYPE) == PistonType.STICKY) {
            i |= 8;
        }

        return i;
    }

    @Override
    public BlockState getStateFromMeta(final int meta) {
        return this.getBaseState().withProperty(FACING, getFacingFromMeta(meta))
                .withProperty(TYPE,
                        (meta & 8) > 0 ? PistonType.STICKY
                                : PistonType.DEFAULT);
    }

    /**
     * Adds two boxes, the plate and then the arm, calling the superclass after each bounds change.
     * It finally restores a full cube so later readers of the bounds do not see the arm shape.
     */
    @Override
    public void addCollisionBoxesToList(final World worldIn, final BlockPos2 pos,
            final BlockState state, final AxisAlignedBB2 mask,
            final List list, final Entity2 collidingEntity) {
        this.setBaseBounds(state);
        super.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
        this.setHeadBounds(state);
        super.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Arm bounds for each facing; for example, facing UP spans X and Z 0.375 to 0.625 and Y 0 to
     * 0.75, meeting the plate that starts at 0.75.
     */
    private void setHeadBounds(final BlockState state)
    {
        float f = 0.25F;
        float f1 = 0.375F;
        float f2 = 0.625F;
        float f3 = 0.25F;
        float f4 = 0.75F;

        switch ((EnumFacing2)state.getValue(FACING))
        {
            case DOWN:
                this.setBlockBounds(0.375F, 0.25F, 0.375F, 0.625F, 1.0F, 0.625F);
                break;
            case UP:
                this.setBlockBounds(0.375F, 0.0F, 0.375F, 0.625F, 0.75F, 0.625F);
                break;
            case NORTH:
                this.setBlockBounds(0.25F, 0.375F, 0.25F, 0.75F, 0.625F, 1.0F);
                break;
            case SOUTH:
                this.setBlockBounds(0.25F, 0.375F, 0.0F, 0.75F, 0.625F, 0.75F);
                break;
            case WEST:
                this.setBlockBounds(0.375F, 0.25F, 0.25F, 0.625F, 0.75F, 1.0F);
                break;
            case EAST:
                this.setBlockBounds(0.0F, 0.375F, 0.25F, 0.75F, 0.625F, 0.75F);
                break;
            default:
                break;
        }
    }

    /**
     * Same decoding as the base: meta 13 gives index 5, and meta 14 gives null.
     */
    public static EnumFacing2 getFacingFromMeta(final int meta) {
        final int i = meta & 7;
        return i > 5 ? null : EnumFacing2.fromIndex(i);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    /**
     * After the superclass runs, the cell behind the head is checked; an extended piston base
     * found there is dropped as an item and set to air.
     */
    @Override
    public void clearPistonBase(final World world, BlockPos2 pos,
            final BlockState state) {
        super.clearPistonBase(world, pos, state);
        final EnumFacing2 enumfacing = ((EnumFacing2) state.getValue(FACING)).getOpposite();
        pos = pos.offset(enumfacing);
        final BlockState iblockstate = world.getBlockState(pos);
        if ((iblockstate.getBlock() == Blocks2.piston
                || iblockstate.getBlock() == Blocks2.stickyPiston)
                && (Boolean) iblockstate.getValue(PistonBaseBlock.POWERED)) {
            iblockstate.getBlock().dropBlockAsItem(world, pos, iblockstate, 0);
            world.setBlockToAir(pos);
        }

    }

    /**
     * Every face is drawn whatever its neighbor.
     */
    @Override
    public boolean shouldSideBeRendered(final SpawnQuery world, final BlockPos2 pos,
            final EnumFacing2 side) {
        return true;
    }

    @Override
    public boolean canPlaceBlockAt(final World world, final BlockPos2 pos) {
        return false;
    }

    /**
     * Sets a plate 0.25 thick flush with the faced side; for example, NORTH spans Z 0 to 0.25. A
     * null facing returns early and keeps the previous bounds.
     */
    public void setBaseBounds(final BlockState state) {
        float f = 0.25F;
        final EnumFacing2 enumfacing = (EnumFacing2) state.getValue(FACING);
        if (enumfacing == null) {
            return;
        }

        switch (enumfacing) {
        case DOWN:
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.25F, 1.0F);
            break;
        case UP:
            this.setBlockBounds(0.0F, 0.75F, 0.0F, 1.0F, 1.0F, 1.0F);
            break;
        case NORTH:
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.25F);
            break;
        case SOUTH:
            this.setBlockBounds(0.0F, 0.0F, 0.75F, 1.0F, 1.0F, 1.0F);
            break;
        case WEST:
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 0.25F, 1.0F, 1.0F);
            break;
        case EAST:
            this.setBlockBounds(0.75F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            break;
        default:
            break;
        }

    }
}
