/*
 * Block3 that shows the SAND map color and drops RegistryEntries.WHEAT_SEEDS, between two and four
 * per break before fortune is applied.
 */
package unnamed;

import java.util.Random;

public class BlockTallGrass extends Block3
{
    @Override
    public MapColor getMapColor(final BlockState state) {
        return MapColor.SAND;
    }

    @Override
    public Block2 getItemDropped(final BlockState state, final Random rand, final int fortune) {
        return RegistryEntries.WHEAT_SEEDS;
    }

    @Override
    public int quantityDroppedWithBonus(final int fortune, final Random random) {
        // The sum of quantityDropped (2 to 4) and nextInt(fortune + 1) (0 to fortune) goes to
        // clampInt with bounds 1 and 4. For example, fortune 2 gives a raw sum of 2 to 6.
        return MathHelper2.clampInt(this.quantityDropped(random) + random.nextInt(fortune + 1), 1, 4);
    }

    @Override
    public int quantityDropped(final Random random) {
        return 2 + random.nextInt(3);
    }

    public BlockTallGrass(final Material2 materialIn) {
        super(materialIn);
        this.setCreativeTab(CreativeTab.tabFood);
    }
}
