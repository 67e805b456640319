/*
 * A block-access view over a fixed 20×20×20 window that starts at the "from" corner minus the
 * border size. It memoises block states and countAt results in flat arrays of 8000 entries, so
 * repeated lookups of the same position hit the chunk or the superclass only once. Positions must
 * fall inside the window, or the index falls outside the arrays or lands on another cell.
 */
package unnamed;

import java.util.Arrays;

public class ChunkLightCache extends ChunkCache
{
    private int[] cachedIndexes;
    private BlockState[] states;
    private final BlockPos2 basePos;
    private static final BlockState defaultState;
    
    private BlockState computeState(final BlockPos2 pos) {
        if (pos.getY() >= 0 && pos.getY() < 256) {
            // Converts block X and Z to chunk coordinates with >>4, then subtracts the cache's
            // minimum chunk to index the chunk grid. For example, x=37 gives chunk 2, and with
            // chunkMinX=1 that is column 1.
            int i = (pos.getX() >> 4) - this.chunkMinX;
            int j = (pos.getZ() >> 4) - this.chunkMinZ;
            return this.chunks[i][j].getBlockState(pos);
        }
        return ChunkLightCache.defaultState;
    }
    
    /**
     * Reads tile entities directly from the chunk each time, with no memoising.
     */
    @Override
    public BlockEntity getTileState(final BlockPos2 pos) {
        int i = (pos.getX() >> 4) - this.chunkMinX;
        int j = (pos.getZ() >> 4) - this.chunkMinZ;
        return this.chunks[i][j].getTileEntity(pos, TileEntityCreateType.CHECK);
    }
    
    public ChunkLightCache(final World worldIn, final BlockPos2 posFromIn, final BlockPos2 posToIn, final int subIn) {
        super(worldIn, posFromIn, posToIn, subIn);
        // The base is the from corner moved back by subIn on every axis, so offsets from it start
        // at 0 across the border.
        this.basePos = posFromIn.subtract(new Vector3i(subIn, subIn, subIn));
        // -1 marks "not yet computed". A genuine result of -1 is therefore never kept and gets
        // recomputed on every call.
        this.cachedIndexes = new int[8000];
        Arrays.fill(this.cachedIndexes, -1);
        this.states = new BlockState[8000];
    }
    
    /**
     * Packs the offsets as x*400 + z*20 + y, so each axis must lie in 0..19. For example, offsets
     * (1,2,3) for x,y,z give 400+60+2 = 462.
     */
    private int getChunkIndex(final BlockPos2 pos) {
        final int i = pos.getX() - this.basePos.getX();
        final int j = pos.getY() - this.basePos.getY();
        final int k = pos.getZ() - this.basePos.getZ();
        return i * 400 + k * 20 + j;
    }
    
    static {
        defaultState = Registry.AIR.getDefaultState();
    }
    
    /**
     * A null slot means "not yet looked up". computeState returns air for Y outside 0..255, so
     * that result is cached like any other.
     */
    @Override
    public BlockState getTile(final BlockPos2 pos) {
        final int i = this.getChunkIndex(pos);
        BlockState iblockstate = this.states[i];
        if (iblockstate == null) {
            iblockstate = this.computeState(pos);
            this.states[i] = iblockstate;
        }
        return iblockstate;
    }
    
    /**
     * The cache slot is chosen by position alone, so the first typ asked for at a position decides
     * the value returned for every later typ there.
     */
    @Override
    public int countAt(final BlockPos2 pos, final int typ) {
        final int i = this.getChunkIndex(pos);
        int j = this.cachedIndexes[i];
        if (j == -1) {
            j = super.countAt(pos, typ);
            this.cachedIndexes[i] = j;
        }
        return j;
    }
}
