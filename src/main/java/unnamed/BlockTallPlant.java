/*
 * A plant on the swamp material that drops nothing by default. Breaking it on the server while
 * holding shears spawns one tallGrassDrop and records a block stat. It can stand on grass, dirt,
 * plantSoil or mycelium, and it can always be replaced by placement.
 */
package unnamed;

import java.util.Random;

public class BlockTallPlant extends BlockPressurePlateBase
{

    @Override
    public Block2 getItemDropped(BlockState state, Random random, int fortune)
    {
        return null;
    }

    @Override
    public void harvestBlock(World world, PlayerEntity player, BlockPos2 pos, BlockState state, BlockEntity tile)
    {
        // Client-side breaks and any tool other than shears go to the parent harvest, which uses
        // getItemDropped and so drops nothing.
        if (!world.isRemote && player.getCurrentItem() != null && player.getCurrentItem().getItem() == RegistryEntries.SHEARS)
        {
            player.addStat(ObjectRegistry.blockStats[Block3.getIdFromBlock(this)]);
            spawnAsEntity(world, pos, new ItemStack2(Registry.tallGrassDrop, 1, 0));
        }
        else
        {
            super.harvestBlock(world, player, pos, state, tile);
        }
    }

    protected BlockTallPlant()
    {
        super(Material2.swamp);
        float f = 0.4F;
        // Covers 0.1 to 0.9 horizontally (0.5 +/- 0.4) and 0.8 of a block high.
        this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.8F, 0.5F + f);
    }

    @Override
    protected boolean isValidGround(Block3 ground)
    {
        return ground == Registry.grass || ground == Registry.dirt || ground == Registry.plantSoil || ground == Registry.mycelium;
    }

    @Override
    public boolean canBeReplacedAt(World world, BlockPos2 pos)
    {
        return true;
    }
}
