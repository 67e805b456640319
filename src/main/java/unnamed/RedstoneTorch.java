/*
 * Switches a lamp between its unlit and lit blocks by replacing itself whenever its variant and
 * its powered state disagree, acting only when world.isRemote is false. The inverted variant,
 * which also emits full light, becomes REDSTONE_LAMP once it is unpowered. On a neighbour change
 * that swap waits for a scheduled update four ticks later, and updateTick checks power again
 * before switching. The other variant becomes LIT_REDSTONE_LAMP at once, both on placement and on
 * a neighbour change, when it finds power.
 */
package unnamed;

import java.util.Random;

public class RedstoneTorch extends Block3
  {
    /**
     * True for the light-emitting variant; it decides which direction of swap each handler
     * performs.
     */
    private final boolean inverted;

    public RedstoneTorch(boolean isOn)
    {
        super(Material2.REDSTONE_LIGHT);
        this.inverted = isOn;

        if (isOn)
        {
        	// Only this variant emits light, at full level.
        	this.setLightLevel(1.0F);
        }
    }

    @Override
    public void onBlockAdded(World world, BlockPos2 pos, BlockState state)
    {
        if (!world.isRemote)
        {
            if (this.inverted)
            {
                // A lit block placed without power turns off immediately, with no delay.
                if (!world.isBlockPowered(pos))
                {
                    world.setBlockState(pos, Blocks2.REDSTONE_LAMP.getDefaultState(), 2);
                }
            }
            else if (world.isBlockPowered(pos))
            {
                world.setBlockState(pos, Blocks2.LIT_REDSTONE_LAMP.getDefaultState(), 2);
            }
        }
    }

    @Override
    public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighborBlock)
    {
        if (!world.isRemote)
        {
            if (this.inverted)
            {
                if (!world.isBlockPowered(pos))
                {
                	// Turning off is deferred by four ticks rather than done here. Because
                	// updateTick checks power again, power restored before then leaves the lamp
                	// lit.
                	world.scheduleUpdate(pos, this, 4);
                }
            }
            else if (world.isBlockPowered(pos))
            {
            	world.setBlockState(pos, Blocks2.LIT_REDSTONE_LAMP.getDefaultState(), 2);
            }
        }
    }

    @Override
    public void updateTick(World world, BlockPos2 pos, BlockState state, Random rand)
    {
        if (!world.isRemote)
        {
            if (this.inverted && !world.isBlockPowered(pos))
            {
            	world.setBlockState(pos, Blocks2.REDSTONE_LAMP.getDefaultState(), 2);
            }
        }
    }

    @Override
    public Block2 getDroppedItem(BlockState state, Random rand, int fortune)
    {
        // Every variant drops the unlit lamp, so breaking a lit one never yields a lit item.
        return Block2.getBlock(Blocks2.REDSTONE_LAMP);
    }

    @Override
    public Block2 getPickBlockItem(World world, BlockPos2 pos)
    {
        return Block2.getBlock(Blocks2.REDSTONE_LAMP);
    }

    @Override
    protected ItemStack2 createStackedBlock(BlockState state)
    {
        return new ItemStack2(Blocks2.REDSTONE_LAMP);
    }
}
