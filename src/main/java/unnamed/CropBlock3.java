/*
 * Implements a plant block that grows in columns. It can stand on another block of its own kind,
 * or on grass, dirt or sand that has water at a horizontally adjacent position. Each tick raises
 * AGE from 0 to 15, and the tick after 15 places a fresh block above and resets AGE, as long as
 * the space above is air and the column is under three tall. Neighbour changes and ticks both go
 * through checkAndDropIfInvalid, which uses the placement rule as the survival rule and turns an
 * unsupported block into a reeds drop. AGE is the only state and maps one-to-one to metadata.
 */
package unnamed;

import java.util.Random;

public class CropBlock3 extends Block3
  {
    /**
     * Growth counter. Each tick that passes the checks adds one, and the column extends only at
     * 15.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 15);

    protected CropBlock3()
    {
        super(Material2.PLANTS);
        this.setDefaultState(this.blockState.getBaseState().withProperty(AGE, Integer.valueOf(0)));
        // A half-width of 0.375 centred on 0.5 gives x and z bounds of 0.125 to 0.875, at full
        // height.
        float f = 0.375F;
        this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 1.0F, 0.5F + f);
        // Enables the random ticks that drive growth in updateTick.
        this.setTickRandomly(true);
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos2 pos)
    {
        Block3 block = world.getBlockState(pos.south()).getBlock();

        // The same block at pos.south() means this one is part of a column, which needs no soil or
        // water check.
        if (block == this)
        {
            return true;
        }
        else if (block != Blocks2.GRASS && block != Blocks2.DIRT && block != Blocks2.SAND)
        {
            return false;
        }
        else
        {
            // needs water beside the block it stands on
            for (EnumFacing2 direction : (Iterable<EnumFacing2>) Directions.HORIZONTAL)
            {
                // Checks the four horizontal neighbours of the block at pos.south(), not those of
                // pos itself.
                if (world.getBlockState(pos.offset(direction).south()).getBlock().getMaterial() == Material2.WATER)
                {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighborBlock)
    {
        this.checkAndDropIfInvalid(world, pos, state);
    }

    @Override
    public void updateTick(World world, BlockPos2 pos, BlockState state, Random rand)
    {
        // When the block at pos.south() is REEDS, the survival check is skipped by short-circuit.
        // Otherwise a failed check has already removed the block, so growth stops.
        if (world.getBlockState(pos.south()).getBlock() == Blocks2.REEDS || this.checkAndDropIfInvalid(world, pos, state))
        {

            if (world.isAirBlock(pos.up()))
            {

                // i ends as one plus the number of consecutive blocks of this kind along
                // pos.south(1), pos.south(2) and so on. A column of two lets its top grow (i = 2),
                // while the top of a column of three gets i = 3 and stops.
                int i = 1;

                while (world.getBlockState(pos.south(i)).getBlock() == this)
                {
                    ++i;
                }

                if (i < 3)
                {
                    int j = ((Integer)state.getValue(AGE)).intValue();

                    // The new block above starts at AGE 0 and this one resets, so each added block
                    // takes 16 counted ticks: 15 to reach the limit and one to place.
                    if (j == 15)
                    {
                        world.setBlockState(pos.up(), this.getDefaultState());
                        world.setBlockState(pos, state.withProperty(AGE, Integer.valueOf(0)), 4);
                    }
                    else
                    {
                    	world.setBlockState(pos, state.withProperty(AGE, Integer.valueOf(j + 1)), 4);
                    }
                }
            }
        }
    }

    /**
     * Returns true when the block may stay. Otherwise it drops the item, replaces the block with
     * air and returns false, so callers must not treat the block as still present.
     */
    protected final boolean checkAndDropIfInvalid(World world, BlockPos2 pos, BlockState state)
    {
        if (!this.canSurvive(world, pos))
        {
        	this.dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
            return false;
        }
        else
        {
            return true;
        }
    }

    public boolean canSurvive(World world, BlockPos2 pos)
    {
        // Survival uses exactly the placement rule, so the block is lost as soon as the placement
        // check would refuse it.
        return this.canPlaceBlockAt(world, pos);
    }

    @Override
    public Block2 getDroppedItem(BlockState state, Random rand, int fortune)
    {
        // Breaking yields the REEDS entry whatever the AGE or fortune.
        return RegistryEntries.REEDS;
    }

    @Override
    public Block2 getPickBlockItem(World world, BlockPos2 pos)
    {
        return RegistryEntries.REEDS;
    }

    @Override
    public BlockRenderLayer getBlockLayer()
    {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public BlockState getStateForMeta(int meta)
    {
        // Metadata is the age itself; no other property is stored.
        return this.getDefaultState().withProperty(AGE, Integer.valueOf(meta));
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((Integer)state.getValue(AGE)).intValue();
    }

    @Override
    public int getColorMultiplier(SpawnQuery world, BlockPos2 pos, int renderPass)
    {
    	// The tint follows the grass colour of the biome at pos.
    	return world.getBiome(pos).getGrassColor(pos);
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, AGE);
    }

	@Override
	public AxisAlignedBB2 createTileEntity(World parWorld, BlockPos2 parInt1, BlockState parState) {
		return null;
	}
  }
