/*
 * A farmland crop whose age runs from 0 to 7 and is stored directly as metadata. Random ticks
 * raise the age one step, at a chance set by getGrowthChance. generateAt and decorate form a
 * bonemeal-style path: generateAt allows it while the age is below 7, and grow then jumps the age
 * by several steps. The age also decides the drops. A mature crop yields getCropItem, while
 * younger ones yield getSeedItem. dropBlockAsItemWithChance adds extra seed rolls once the age
 * reaches 7.
 */
package unnamed;

import java.util.Random;

public class BlockCrops extends BlockPressurePlateBase implements WorldGenerator2
{
    /**
     * Age range 0..7; 7 is treated as fully grown by generateAt, getItemDropped, updateTick and
     * the extra seed drops.
     */
    public static final IntegerProperty AGE_PROPERTY = IntegerProperty.create("age", 0, 7);

    @Override
    public int getMetaFromState(BlockState state)
    {
        // Metadata is the age itself, so getStateFromMeta can rebuild the state from the same
        // number.
        return ((Integer)state.getValue(AGE_PROPERTY)).intValue();
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        return getDefaultState().withProperty(AGE_PROPERTY, Integer.valueOf(meta));
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, AGE_PROPERTY);
    }

    @Override
    public Block2 getItem(World world, BlockPos2 pos)
    {
        return getSeedItem();
    }

    public void grow(World world, BlockPos2 pos, BlockState state)
    {
        // Adds a random amount between 2 and 5 to the current age; for example age 4 plus 5 gives
        // 9, which the check below caps at 7.
        int i = ((Integer)state.getValue(AGE_PROPERTY)).intValue() + MathHelper2.randomIntInRange(world.rand, 2, 5);

        if (i > 7)
        {
            i = 7;
        }

        // Flag 2 is passed to setBlockState here and for tick growth below.
        world.setBlockState(pos, state.withProperty(AGE_PROPERTY, Integer.valueOf(i)), 2);
    }

    @Override
    protected boolean isValidGround(Block3 ground)
    {
        return ground == Registry.farmland;
    }

    @Override
    public boolean isSupported(World world, BlockPos2 pos, BlockState state)
    {
        // Needs either light level 8 or more at the crop, or a view of the sky, and also farmland
        // directly below; either condition failing makes the crop unsupported.
        return (world.getLightLevel(pos) >= 8 || world.canSeeSky(pos)) && isValidGround(world.getBlockState(pos.down()).getBlock());
    }

    /**
     * Growth chance factor starting at 1.0. Each farmland block in the 3x3 area below adds 1, or 3
     * when its layers value is above 0, and off-centre blocks count a quarter. Example: nine
     * farmland blocks all with layers above 0 give 1 + 3 + 8 x 0.75 = 10. The result is halved
     * when the same block sits on both axes, or failing that on any of a second set of four offset
     * positions.
     */
    protected static float getGrowthChance(Block3 ground, World world, BlockPos2 pos)
    {
        float f = 1.0F;
        BlockPos2 pos1 = pos.down();

        for (int i = -1; i <= 1; ++i)
        {
            for (int j = -1; j <= 1; ++j)
            {
                float f1 = 0.0F;
                BlockState state = world.getBlockState(pos1.add(i, 0, j));

                if (state.getBlock() == Registry.farmland)
                {
                    f1 = 1.0F;

                    if (((Integer)state.getValue(SnowLayerBlock.layers)).intValue() > 0)
                    {
                        f1 = 3.0F;
                    }
                }

                // Only the block straight below counts in full; the eight surrounding ones are
                // divided by 4.
                if (i != 0 || j != 0)
                {
                    f1 /= 4.0F;
                }

                f += f1;
            }
        }

        BlockPos2 pos2 = pos.west();
        BlockPos2 pos3 = pos.north();
        BlockPos2 pos4 = pos.east();
        BlockPos2 pos5 = pos.south();
        // flag checks the east/south pair and flag1 the west/north pair; both being true means
        // same-kind neighbours on both axes.
        boolean flag = ground == world.getBlockState(pos4).getBlock() || ground == world.getBlockState(pos5).getBlock();
        boolean flag1 = ground == world.getBlockState(pos2).getBlock() || ground == world.getBlockState(pos3).getBlock();

        if (flag && flag1)
        {
            f /= 2.0F;
        }
        else
        {
            // Reached only when the two axes are not both occupied; a match on any of these four
            // offset positions still halves f.
            boolean flag2 = ground == world.getBlockState(pos4.west()).getBlock() || ground == world.getBlockState(pos5.west()).getBlock() || ground == world.getBlockState(pos5.north()).getBlock() || ground == world.getBlockState(pos4.north()).getBlock();

            if (flag2)
            {
                f /= 2.0F;
            }
        }

        return f;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos2 pos, BlockState state)
    {
        // Always reports success without placing anything.
        return true;
    }

    protected BlockCrops()
    {
        // New crops start at age 0.
        this.setDefaultState(this.stateDefinition.getDefaultState().withProperty(AGE_PROPERTY, Integer.valueOf(0)));
        this.setTickRandomly(true);
        float f = 0.5F;
        // Covers the full block horizontally (0.5 +/- 0.5) but only a quarter block high.
        this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.25F, 0.5F + f);
        this.setCreativeTab((CreativeTab)null);
        this.setHardness(0.0F);
        this.setStepSound(soundTypeGrass);
        this.disableStats();
    }

    /**
     * Spawns the block's drops in the world.
     */
    @Override
    public void dropBlockAsItemWithChance(World world, BlockPos2 pos, BlockState state, float chance, int fortune)
    {
        // The parent drop runs with fortune forced to 0; fortune is applied only to the extra seed
        // rolls below.
        super.dropBlockAsItemWithChance(world, pos, state, chance, 0);

        if (!world.isRemote)
        {
            int i = ((Integer)state.getValue(AGE_PROPERTY)).intValue();

            if (i >= 7)
            {
                // A mature crop gets 3 + fortune rolls. Each roll succeeds when nextInt(15)
                // returns 7 or less, so 8 of the 15 outcomes win; fortune 0 gives three rolls at
                // 8/15 each.
                int j = 3 + fortune;

                for (int k = 0; k < j; ++k)
                {
                    if (world.rand.nextInt(15) <= i)
                    {
                        spawnAsEntity(world, pos, new ItemStack2(getSeedItem(), 1, 0));
                    }
                }
            }
        }
    }

    protected Block2 getCropItem()
    {
        return RegistryEntries.WHEAT;
    }

    @Override
    public boolean generateAt(World world, BlockPos2 pos, BlockState state, boolean client)
    {
        // Growth via decorate is offered only while the crop can still age.
        return ((Integer)state.getValue(AGE_PROPERTY)).intValue() < 7;
    }

    @Override
    public void decorate(World world, Random random, BlockPos2 pos, BlockState state)
    {
        grow(world, pos, state);
    }

    protected Block2 getSeedItem()
    {
        return RegistryEntries.WHEAT_SEEDS;
    }

    /**
     * Get the Item that this Block should drop when harvested.
     */
    @Override
    public Block2 getItemDropped(BlockState state, Random random, int fortune)
    {
        // Only the exact maximum age drops the crop item; every younger state drops seeds.
        return ((Integer)state.getValue(AGE_PROPERTY)).intValue() == 7 ? this.getCropItem() : this.getSeedItem();
    }

    @Override
    public void updateTick(World world, BlockPos2 pos, BlockState state, Random random)
    {
        super.updateTick(world, pos, state, random);

        // Ticks below brightness 9 at the block above leave the crop unchanged.
        if (world.getLightBrightness(pos.up()) >= 9)
        {
            int i = ((Integer)state.getValue(AGE_PROPERTY)).intValue();

            if (i < 7)
            {
                float f = getGrowthChance(this, world, pos);

                // Odds are 1 in ((int)(25 / f) + 1). With f = 10 that is 25 / 10 = 2.5, truncated
                // to 2, so 1 in 3; with f = 1 (no farmland) it is 1 in 26.
                if (random.nextInt((int)(25.0F / f) + 1) == 0)
                {
                    world.setBlockState(pos, state.withProperty(AGE_PROPERTY, Integer.valueOf(i + 1)), 2);
                }
            }
        }
    }
}
