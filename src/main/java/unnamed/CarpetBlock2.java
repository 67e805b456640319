/*
 * A flat plate block, 1/64 of a block high, that is supported only where the block at pos.south()
 * is water with growthStage 0. Boats skip its collision boxes, while other entities collide
 * through the superclass. Its colours are fixed constants.
 */
package unnamed;

import java.util.List;

public class CarpetBlock2 extends BlockPressurePlateBase
{
    public boolean isSupported(final World worldIn, final BlockPos2 pos, final BlockState state) {
    	// Positions outside y 0 to 255 are rejected before the world is queried.
    	if (!(pos.getY() >= 0) || !(pos.getY() < 256)) {
    		return false;
    	}
       final BlockState iblockstate;
        // The neighbour must both be water material and have growthStage 0; flowing levels above 0
        // do not support it.
        return (iblockstate = worldIn.getBlockState(pos.south())).getBlock().getMaterial() == Material2.water && iblockstate.getValue(BlockLiquid.growthStage) == 0;
    }
    
    protected boolean isValidGround(final Block3 block) {
        return block == Blocks2.water;
    }
    
    public int getMapColor(final SpawnQuery state, final BlockPos2 pos, final int tint) {
        return 2129968;
    }
   
   
    protected CarpetBlock2() {
        super();
        final float f = 0.5f;
        // An f of 0.5 gives a full 0 to 1 footprint, and 0.015625 is 1/64 of a block high.
        this.setBlockBounds(0.5f - f, 0.0f, 0.5f - f, 0.5f + f, 0.015625f, 0.5f + f);
        this.setCreativeTab(CreativeTab.tabCombat);
    }
    
    public void addCollisionBoxesToList(final World worldIn, final BlockPos2 pos, final BlockState state, final AxisAlignedBB2 mask, final List list, final Entity2 collidingEntity) {
    	// Boats get no boxes from this block, so they pass over it.
    	if (collidingEntity != null && collidingEntity instanceof BoatEntity) {
    		return;
    	}
        super.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
    }
    
    public int getRenderColor() {
        return 7455580;
    }
    
   
    public int getMetaFromState(final BlockState state) {
        return 0;
    }
    
    
    public int getMapColorFromState(final BlockState state) {
        return 7455580;
    }
    
    
    public AxisAlignedBB2 getCollisionBoundingBox(final World worldIn, final BlockPos2 pos, final BlockState state) {
        // The bounds fields are relative to the block, so the position is added to turn them into
        // world coordinates.
        return new AxisAlignedBB2(pos.getX() + this.minX, 
        		pos.getY() + this.minY, 
        		pos.getZ() + this.minZ, 
        		pos.getX() + this.maxX, 
        		pos.getY() + this.maxY, 
        		pos.getZ() + this.maxZ);
    }
    
}
