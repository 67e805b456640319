/*
 * Ore-like block that lights up when touched. Clicking, using or colliding with it calls
 * emitParticles, which spawns particles and turns REDSTONE_ORE into LIT_REDSTONE_ORE; a random
 * tick on the lit form turns it back. Random ticking is turned on only for instances made with
 * snowyIn true, and their scheduled updates also spawn particles. Drops are
 * RegistryEntries.REDSTONE items in quantities set by random rolls and fortune.
 */
package unnamed;

import java.util.Random;

public class TorchBlock extends Block3
{
    /**
     * Set once in the constructor; it controls both random ticking and particle spawning in
     * updateTick.
     */
    private final boolean snowy;

    @Override
    public void updateTick(World worldIn, BlockPos2 pos, BlockState state, Random rand)
    {
        if (this.snowy)
        {
            this.spawnExtinguishParticles(worldIn, pos);
        }
    }

    private void emitParticles(World worldIn, BlockPos2 pos)
    {
        this.spawnExtinguishParticles(worldIn, pos);

        // The state swap applies only to the unlit instance; the lit one just spawns particles.
        if (this == Registry.REDSTONE_ORE)
        {
            worldIn.setBlockState(pos, Registry.LIT_REDSTONE_ORE.getDefaultState());
        }
    }

    @Override
    public int getTickRate(World worldIn)
    {
        return 30;
    }

    public TorchBlock(boolean snowyIn)
    {
        super(Material2.ROCK);

        if (snowyIn)
        {
            this.setTickRandomly(true);
        }

        this.snowy = snowyIn;
    }

    @Override
    public int getQuantityDropped(Random random)
    {
        // Yields 4 or 5, since nextInt(2) returns 0 or 1.
        return 4 + random.nextInt(2);
    }

    @Override
    public void onEntityCollidedWithBlock(World worldIn, BlockPos2 pos, Entity2 entityIn)
    {
        this.emitParticles(worldIn, pos);
        super.onEntityCollidedWithBlock(worldIn, pos, entityIn);
    }

    @Override
    public int getQuantityDroppedWithBonus(int fortune, Random random)
    {
        // Fortune adds 0 to fortune extra items: with fortune 2 the total runs from 4 to 7. A
        // negative fortune below -1 makes nextInt throw.
        return this.getQuantityDropped(random) + random.nextInt(fortune + 1);
    }

    @Override
    public void onFallenUpon(World worldIn, BlockPos2 pos, BlockState state, float fallDistance, int fortuneIn)
    {
        super.onFallenUpon(worldIn, pos, state, fallDistance, fortuneIn);

        // XP of 1 to 5 is dropped only when the dropped item differs from this block's own item,
        // which holds while getItemDropped returns REDSTONE.
        if (this.getItemDropped(state, worldIn.rand, fortuneIn) != Block2.getBlock(this))
        {
            this.dropXpOnBlockBreak(worldIn, pos, 1 + worldIn.rand.nextInt(5));
        }
    }

    @Override
    protected ItemStack2 getPickBlock(BlockState worldIn)
    {
        // Pick-block always gives the unlit ore item, even for the lit instance.
        return new ItemStack2(Registry.REDSTONE_ORE);
    }

    private void spawnExtinguishParticles(World worldIn, BlockPos2 pos)
    {
        Random random = worldIn.rand;
        // Offset of 0.0625 that moves a particle just past a face.
        double d0 = 0.0625D;

        for (int i = 0; i < 6; ++i)
        {
            double d1 = (double)pos.getX() + random.nextFloat();
            double d2 = (double)pos.getY() + random.nextFloat();
            double d3 = (double)pos.getZ() + random.nextFloat();

            // Each pass i from 0 to 5 moves one coordinate just outside one face, and only if the
            // neighbour on that side is not a full cube. For example, if the block above is not
            // full, pass 0 sets y to Y + 1.0625.
            if (i == 0 && !worldIn.getBlockState(pos.up()).getBlock().isFullCube())
            {
                d2 = (double)pos.getY() + d0 + 1.0D;
            }

            if (i == 1 && !worldIn.getBlockState(pos.south()).getBlock().isFullCube())
            {
                d2 = (double)pos.getY() - d0;
            }

            if (i == 2 && !worldIn.getBlockState(pos.down()).getBlock().isFullCube())
            {
                d3 = (double)pos.getZ() + d0 + 1.0D;
            }

            if (i == 3 && !worldIn.getBlockState(pos.west()).getBlock().isFullCube())
            {
                d3 = (double)pos.getZ() - d0;
            }

            if (i == 4 && !worldIn.getBlockState(pos.north()).getBlock().isFullCube())
            {
                d1 = (double)pos.getX() + d0 + 1.0D;
            }

            if (i == 5 && !worldIn.getBlockState(pos.east()).getBlock().isFullCube())
            {
                d1 = (double)pos.getX() - d0;
            }

            // Only spawn particles that lie outside the block
            if (d1 < (double)pos.getX() || d1 > (double)(pos.getX() + 1) || d2 < (double)pos.getY() || d2 > (double)(pos.getY() + 1) || d3 < (double)pos.getZ() || d3 > (double)(pos.getZ() + 1))
            {
                // A point not moved by its face check stays inside the cube from random floats in
                // [0, 1) and is skipped, so at most six particles appear per call.
                worldIn.spawnParticle(EnumParticleTypes.REDSTONE, d1, d2, d3, 0.0D, 0.0D, 0.0D, new int[0]);
            }
        }
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos2 pos, BlockState state, PlayerEntity playerIn, EnumFacing2 side, float hitX, float hitY, float hitZ)
    {
        this.emitParticles(worldIn, pos);
        // Particles and lighting happen before the parent handles activation, and its result is
        // returned unchanged.
        return super.onBlockActivated(worldIn, pos, state, playerIn, side, hitX, hitY, hitZ);
    }

    @Override
    public void randomTick(World worldIn, BlockPos2 pos, BlockState state, Random random)
    {
        // Only the lit instance reverts; random ticks on the unlit one do nothing here.
        if (this == Registry.LIT_REDSTONE_ORE)
        {
            worldIn.setBlockState(pos, Registry.REDSTONE_ORE.getDefaultState());
        }
    }

    @Override
    public void onBlockClicked(World worldIn, BlockPos2 pos, PlayerEntity playerIn)
    {
        this.emitParticles(worldIn, pos);
        super.onBlockClicked(worldIn, pos, playerIn);
    }

    @Override
    public Block2 getItemDropped(BlockState state, Random rand, int fortune)
    {
        return RegistryEntries.REDSTONE;
    }
}
