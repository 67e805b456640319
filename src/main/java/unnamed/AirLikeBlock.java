/*
 * A web-material block with no collision box that drops the string entry, allows silk harvest,
 * renders in the cutout layer and calls onCollide on each entity inside it.
 */
package unnamed;

import java.util.Random;

public class AirLikeBlock extends Block3
{
    public AirLikeBlock() {
        super(Material2.web);
        this.setCreativeTab(CreativeTab.tabCombat);
    }

    public Block2 getItemDropped(final BlockState state, final Random rand, final int fortune) {
        return RegistryEntries.string;
    }

    protected boolean canSilkHarvest() {
        return true;
    }

    public BlockRenderLayer getBlockLayer() {
        return BlockRenderLayer.CUTOUT;
    }
    
    public boolean isVisuallyOpaque() {
        return false;
    }

    public boolean isOpaque() {
        return false;
    }

    public void onEntityCollision(final World worldIn, final BlockPos2 pos, final BlockState state, final Entity2 entityIn) {
        entityIn.onCollide();
    }
    public AxisAlignedBB2 getCollisionBoundingBox(final World worldIn, final BlockPos2 pos, final BlockState state) {
        // With no collision box, entities move through the block, and contact is reported only
        // through onEntityCollision.
        return null;
    }
}
