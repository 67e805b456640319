/*
 * Models a plant that grows on the side of a jungle log, with a horizontal FACING that points at
 * the supporting log and an age from 0 to 2. Placement sets the facing. Random ticks either
 * advance the age or, once the log is gone, turn the block to air and drop its items, and neighbor
 * changes run the same support check. The hit box grows with age and is recomputed from world
 * state before the selection and collision boxes are read. Metadata packs the facing bits together
 * with the age shifted above them.
 */
package unnamed;

import java.util.Random;

public class CocoaBlock extends BlockStairs implements WorldGenerator2 {
    /**
     * Growth stage, created in the static block with range 0 to 2; stage 2 drops three items and
     * makes generateAt report no further growth.
     */
    public static final IntegerProperty age;

    @Override
    public boolean isNormalCube() {
        return false;
    }

    public boolean isValidPosition(World world, BlockPos2 pos, BlockState state) {
        // The supporting block is one step in the FACING direction, so FACING points at the log,
        // not away from it, and only a jungle log counts.
        pos = pos.offset((EnumFacing2) state.getValue(CocoaBlock.FACING));
        final BlockState state2 = world.getBlockState(pos);
        return state2.getBlock() == Blocks2.LOG && state2.getValue(VariantBlock3.VARIANT) == LeafVariant.JUNGLE;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Inverse of getMetaFromState: the facing is read from the meta value and the age from
        // bits 2 and 3, so meta 9 gives age (9 & 15) >> 2 = 2.
        return this.getDefaultBlockState().withProperty(CocoaBlock.FACING, EnumFacing2.fromHorizontalIndex(meta)).withProperty(CocoaBlock.age, Integer.valueOf((meta & 0xF) >> 2));
    }

    @Override
    public Block2 getItem(World world, BlockPos2 pos) {
        // Together with getDamageValue, which returns the brown dye metadata, this makes the item
        // picked for the block a brown dye stack.
        return RegistryEntries.DYE;
    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos2 pos, BlockState state, EntityLivingBase2 placer, ItemStack2 stack) {
        // Replaces the facing in the given state with one derived from the placer's yaw and writes
        // it with flag 2.
        final EnumFacing2 dir = EnumFacing2.fromAngle(placer.rotationYaw);
        world.setBlockState(pos, state.withProperty(CocoaBlock.FACING, dir), 2);
    }

    @Override
    public BlockRenderLayer getBlockLayer() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public AxisAlignedBB2 getSelectedBoundingBox(World world, BlockPos2 pos) {
        // Bounds are kept in fields on the block object, so they are recomputed for this
        // position's age and facing before the superclass reads them.
        this.updateBounds(world, pos);
        return super.getSelectedBoundingBox(world, pos);
    }

    @Override
    public void updateTick(World world, BlockPos2 pos, BlockState state, Random rand) {
        if (this.isValidPosition(world, pos, state)) {
            // Uses the world's random source rather than rand, giving a 1 in 5 chance per tick; a
            // block at age 2 stays as it is.
            if (world.rand.nextInt(5) == 0) {
                final int n = (Integer) state.getValue(age);
                if (n < 2) {
                    world.setBlockState(pos, state.withProperty(age, n + 1), 2);
                }
            }
        } else {
            // Support is gone, so the block is turned to air and drops its items.
            this.dropAndRemove(world, pos, state);
        }
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public void dropBlockAsItemWithChance(World world, BlockPos2 pos, BlockState state, float chance, int fortune) {
        int n;
        // A mature block gives three separate brown dye drops and a younger one gives one; chance
        // and fortune are ignored.
        if ((Integer) state.getValue(age) >= 2) {
            n = 3;
        } else {
            n = 1;
        }
        for (int i = 0; i < n; ++i) {
            spawnAsEntity(world, pos, new ItemStack2(RegistryEntries.DYE, 1, DyeColor.BROWN.getMeta()));
        }
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // Facing bits are ORed with the age shifted left by two, e.g. facing bits 1 and age 2 give
        // 1 | 8 = 9.
        final int n = 0 | ((EnumFacing2) state.getValue(CocoaBlock.FACING)).getHorizontalIndexBits();
        return n | (Integer) state.getValue(CocoaBlock.age) << 2;
    }

    @Override
    public boolean generateAt(World world, BlockPos2 pos, BlockState state, boolean bush) {
        // Growth hook that reports another step only while age is below 2, which is the check that
        // keeps decorate's increment within 0 to 2.
        return (Integer) state.getValue(CocoaBlock.age) < 2;
    }

    private void dropAndRemove(final World world, final BlockPos2 pos, final BlockState state) {
        // The block is removed before the drop, but the drop is given the state captured
        // beforehand, so the age it had still counts.
        world.setBlockState(pos, Blocks2.AIR.getDefaultBlockState(), 3);
        this.dropBlockAsItem(world, pos, state, 0);
    }

    @Override
    public boolean generate(World world, Random rand, BlockPos2 pos, BlockState state) {
        // Always reports success; the age change itself is made in decorate.
        return true;
    }

    @Override
    public BlockState onBlockPlaced(World world, BlockPos2 pos, EnumFacing2 dir, float hitX, float hitY, float hitZ, int meta, EntityLivingBase2 placer) {
        // A top or bottom face has no horizontal meaning, so it is replaced by NORTH before the
        // clockwise turn; age starts at 0.
        if (!dir.getAxis().isHorizontal()) {
            dir = EnumFacing2.NORTH;
        }
        return this.getDefaultBlockState().withProperty(CocoaBlock.FACING, dir.rotateClockwise()).withProperty(CocoaBlock.age, 0);
    }

    @Override
    protected StateDefinition createBlockState() {
        return new StateDefinition(this, CocoaBlock.FACING, CocoaBlock.age);
    }

    @Override
    public int getDamageValue(World world, BlockPos2 pos) {
        return DyeColor.BROWN.getMeta();
    }

    @Override
    public void decorate(World world, Random rand, BlockPos2 pos, BlockState state) {
        // Adds exactly one to age and writes it with flag 2; generateAt is the method that checks
        // age is below 2.
        world.setBlockState(pos, state.withProperty(CocoaBlock.age, Integer.valueOf((Integer) state.getValue(CocoaBlock.age) + 1)), 2);
    }

    public CocoaBlock() {
        super(Material2.PLANTS);
        this.setDefaultState(this.body.getDefaultState().withProperty(CocoaBlock.FACING, EnumFacing2.NORTH).withProperty(CocoaBlock.age, Integer.valueOf(0)));
        // Random ticks drive updateTick's growth and support check.
        this.setTickRandomly(true);
    }

    @Override
    public AxisAlignedBB2 getCollisionBox(World world, BlockPos2 pos, BlockState state) {
        this.updateBounds(world, pos);
        return super.getCollisionBox(world, pos, state);
    }

    @Override
    public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 block) {
        // Any neighbor change that leaves no jungle log in the facing direction drops and removes
        // the block at once.
        if (!this.isValidPosition(world, pos, state)) {
            this.dropAndRemove(world, pos, state);
        }
    }

    @Override
    public void updateBounds(final SpawnQuery world, final BlockPos2 pos) {
        final BlockState actualState = world.getTile(pos);
        final EnumFacing2 enumfacing = (EnumFacing2) actualState.getValue(CocoaBlock.FACING);
        final int i = (Integer) actualState.getValue(CocoaBlock.age);
        // Width j and height k grow by 2/16 per age step: age 0 gives a 4-wide, 5-tall box
        // spanning x 6/16 to 10/16 and y 7/16 to 12/16, and age 2 gives an 8-wide, 9-tall box
        // spanning 4/16 to 12/16 and 3/16 to 12/16.
        final int j = 4 + i * 2;
        final int k = 5 + i * 2;
        final float f = j / 2.0f;
        // Each case places the box 1/16 in from the side facing the log and centers it on the
        // other horizontal axis, e.g. NORTH at age 0 spans z 1/16 to 5/16.
        switch (enumfacing) {
            case SOUTH: {
                this.setBlockBounds((8.0f - f) / 16.0f, (12.0f - k) / 16.0f, (15.0f - j) / 16.0f, (8.0f + f) / 16.0f, 0.75f, 0.9375f);
                break;
            }
            case NORTH: {
                this.setBlockBounds((8.0f - f) / 16.0f, (12.0f - k) / 16.0f, 0.0625f, (8.0f + f) / 16.0f, 0.75f, (1.0f + j) / 16.0f);
                break;
            }
            case WEST: {
                this.setBlockBounds(0.0625f, (12.0f - k) / 16.0f, (8.0f - f) / 16.0f, (1.0f + j) / 16.0f, 0.75f, (8.0f + f) / 16.0f);
                break;
            }
            case EAST: {
                this.setBlockBounds((15.0f - j) / 16.0f, (12.0f - k) / 16.0f, (8.0f - f) / 16.0f, 0.9375f, 0.75f, (8.0f + f) / 16.0f);
                break;
            }
        }
    }

    static {
        age = IntegerProperty.create("age", 0, 2);
    }
}
