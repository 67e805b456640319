/*
 * A gravity block. Placement and neighbour changes schedule a tick 2 ticks later, and the
 * server-side tick checks whether the space below can be fallen through. If falling is not
 * disabled and the area within 32 blocks is loaded, it spawns a FallingBlockEntity. Otherwise it
 * moves itself at once to the lowest open spot below.
 */
package unnamed;

import java.util.Random;

public class FallingBlock extends Block3
{
    /**
     * When set, checkFalling skips the entity and moves the block straight down instead.
     */
    public static boolean disableFalling;

    @Override
    public int tickRate(World world)
    {
        return 2;
    }

    @Override
    public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighbor)
    {
        world.scheduleUpdate(pos, this, tickRate(world));
    }

    private void checkFalling(World world, BlockPos2 pos)
    {
        if (canFallThrough(world, pos.down()) && pos.getY() >= 0)
        {
            byte range = 32;

            // If this condition fails, the else branch performs an instant drop rather than
            // spawning an entity.
            if (!disableFalling && world.isAreaLoaded(pos.add(-range, -range, -range), pos.add(range, range, range)))
            {
                if (!world.isRemote)
                {
                    // The entity is centred on x and z (+0.5) and carries the current block state.
                    FallingBlockEntity fallingEntity = new FallingBlockEntity(world, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, world.getBlockState(pos));
                    onStartFalling(fallingEntity);
                    world.spawnEntity(fallingEntity);
                }
            }
            else
            {
                world.setBlockToAir(pos);
                BlockPos2 landing;

                // The loop body is empty; the header walks down while blocks are passable and y
                // stays above 0. Example: from y=10 with air at 9 to 6 and stone at 5, landing
                // stops at 5 and the block is set at 6.
                for (landing = pos.down(); canFallThrough(world, landing) && landing.getY() > 0; landing = landing.down())
                {
                    ;
                }

                // If the scan reaches y 0, nothing is placed, so the block is removed without
                // being set lower down.
                if (landing.getY() > 0)
                {
                    world.setBlockState(landing.up(), this.getDefaultState());
                }
            }
        }
    }

    public FallingBlock()
    {
        super(Material2.SAND);
        setCreativeTab(CreativeTab.BUILDING_BLOCKS);
    }

    public static boolean canFallThrough(World world, BlockPos2 pos)
    {
        Block3 block;
        Material2 blockMaterial = (block = world.getBlockState(pos).getBlock()).material;
        // Fire and any air, water or lava material count as passable.
        return block == Blocks2.FIRE || blockMaterial == Material2.AIR || blockMaterial == Material2.WATER || blockMaterial == Material2.LAVA;
    }

    protected void onStartFalling(FallingBlockEntity fallingEntity) {}

    public void onBroken(World world, BlockPos2 pos)
    {
        ;
    }

    public FallingBlock(Material2 materialIn)
    {
        super(materialIn);
    }

    @Override
    public void updateTick(World world, BlockPos2 pos, BlockState state, Random random)
    {
        if (!world.isRemote)
        {
            checkFalling(world, pos);
        }
    }

    @Override
    public void onBlockAdded(World world, BlockPos2 pos, BlockState state)
    {
        world.scheduleUpdate(pos, this, tickRate(world));
    }
}
