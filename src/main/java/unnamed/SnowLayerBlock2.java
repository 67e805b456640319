/*
 * A thin carpet-material block coloured by a DyeColor stored directly as metadata. It is one
 * sixteenth of a block high in every state. It can be placed only when the block at pos.south() is
 * not air, and it drops itself and turns to air when a neighbour change finds that block empty.
 * The creative list offers damage values 0 to 15.
 */
package unnamed;

import java.util.List;

import net.minecraft.optifine.RandomMobsProperties;
import net.minecraft.util.ThreadSafeBoundList;

public class SnowLayerBlock2 extends Block3
{
    public static final EnumProperty VARIANT;
    
    
    

    public void setBlockBoundsBasedOnState(final SpawnQuery worldIn, final BlockPos2 pos) {
        // The bounds do not depend on the state, so every position gets the same thin box.
        this.setBoundsForMeta(0);
    }

    
    
    private boolean breakIfUnsupported(final World worldIn, final BlockPos2 pos, final BlockState state) {
        // This returns false when the block was removed. neighborChanged ignores the return value.
        if (!this.hasSupport(worldIn, pos)) {
            this.dropBlock(worldIn, pos, state, 0);
            worldIn.setBlockToAir(pos);
            return false;
        }
        return true;
    }

    
    public boolean isVisuallyOpaque() {
        return false;
    }

    public void getSubBlocks(final Block2 itemIn, final CreativeTab tab, final List list) {
        // One stack is added per damage value from 0 to 15, each mapping through DyeColor.byMeta
        // when placed.
        for (int i = 0; i < 16; ++i) {
            list.add(new ItemStack2(itemIn, 1, i));
        }
    }

    @Override
    public boolean shouldSideBeRendered(SpawnQuery worldIn, final BlockPos2 pos, final EnumFacing2 side) {
    	// The bottom face is always drawn; other faces use superclass culling.
    	if (side == EnumFacing2.DOWN) {
    		return true;
    	}
        return super.shouldSideBeRendered(worldIn, pos, side);
    }
    
    
    protected StateDefinition createBlockState() {
        return new StateDefinition(this, SnowLayerBlock2.VARIANT);
    }
    
    
    
   
    public void onBlockAdded() {
    	this.setBoundsForMeta(0);
    }
    
    protected void setBoundsForMeta(final int p_150154_1_) {
    	final float f = 0.0625F;
    	final int k = 0;
        // Since k is 0, the height is 1 * 1 * 0.0625 = 0.0625 for any argument.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, (float)(1 * (1 + k)) * f, 1.0F);
    }
    
   
    public boolean isOpaque() {
    	return false;
    }
    
    protected SnowLayerBlock2() {
    	super(Material2.carpet);
    	this.setDefaultState(this.stateDefinition.getDefaultState().withProperty(SnowLayerBlock2.VARIANT, DyeColor.WHITE));
    	// This sets the same box that setBoundsForMeta(0) sets again at the end of the
    	// constructor.
    	this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.0625f, 1.0f);
    	this.setTranslucent(true);
    	this.setCreativeTab(CreativeTab.tabCombat);
    	this.setBoundsForMeta(0);
    }
    
    
    public void neighborChanged(final World worldIn, final BlockPos2 pos, final BlockState state, final Block3 neighborBlock) {
        this.breakIfUnsupported(worldIn, pos, state);
    }

    
    public BlockState getStateFromMeta(final int meta) {
        return this.getBaseState().withProperty(SnowLayerBlock2.VARIANT, DyeColor.byMeta(meta));
    }

    
    public int getMetaFromState(final BlockState state) {        
        return ((DyeColor) state.getValue(SnowLayerBlock2.VARIANT)).getMeta();
    }


    private boolean hasSupport(final World worldIn, final BlockPos2 pos) {
        // Support means the neighbour at pos.south() is anything other than air.
        return !worldIn.isAirBlock(pos.south());
    }
    
    public boolean canPlaceBlockAt(final World worldIn, final BlockPos2 pos) {
        // Placement needs both the superclass check and support, so a block placed here starts out
        // supported.
        return super.canPlaceBlockAt(worldIn, pos) && this.hasSupport(worldIn, pos);
    }

   
    public int getDamageValue(final BlockState state) {
        return ((DyeColor) state.getValue(SnowLayerBlock2.VARIANT)).getMeta();
    }
    
    static {
        VARIANT = EnumProperty.createAll(ThreadSafeBoundList.H(RandomMobsProperties.H_3("")), DyeColor.class);
    }
}
