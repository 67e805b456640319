/*
 * Slab block shown in CreativeTab.tabFood that yields nothing from quantityDropped, is not an
 * opaque cube, allows silk harvesting and renders in the SOLID layer.
 */
package unnamed;

import java.util.Random;

public class AbstractSlab extends SlabBase
{
    public AbstractSlab(final Material2 materialIn, final boolean fullBlock) {
        super(materialIn, fullBlock);
        this.setCreativeTab(CreativeTab.tabFood);
    }

    @Override
    public int quantityDropped(final Random random) {
        return 0;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    protected boolean canSilkHarvest() {
        return true;
    }

    @Override
    public BlockRenderLayer getRenderLayer() {
        return BlockRenderLayer.SOLID;
    }
}
