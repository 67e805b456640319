package unnamed;

import java.util.Random;

public class OreBlock extends Block3
{
    /**
     * Get the quantity dropped based on the given fortune level
     */
    public int quantityDroppedWithBonus(int fortune, Random random)
    {
        return MathHelper2.clampInt(this.quantityDropped(random) + random.nextInt(fortune + 1), 1, 5);
    }

    /**
     * Returns the base number of items dropped.
     */
    public int quantityDropped(Random random)
    {
        return 2 + random.nextInt(2);
    }

    /**
     * Get the Item that this Block should drop when harvested.
     */
    public Block2 getItemDropped(BlockState state, Random rand, int fortune)
    {
        return RegistryEntries.t;
    }

    public OreBlock(Material2 materialIn)
    {
        super(materialIn);
        this.setCreativeTab(CreativeTab.tabFood);
    }

    protected boolean canSilkHarvest()
    {
        return true;
    }

    /**
     * Get the MapColor for this Block and the given BlockState
     */
    public MapColor getMapColor(BlockState state)
    {
        return MapColor.QUARTZ;
    }
}
