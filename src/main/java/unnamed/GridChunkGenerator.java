/*
 * Lays out every block state in the registry as a flat grid, one state per odd-coordinate column
 * at y 70, above a single stone layer at y 60. A static initializer collects the states of all
 * registered blocks into blockList and sets the grid side to the ceiling of the square root of
 * their count. provideChunk asks getGridState for each column, and the remaining provider methods
 * return fixed values or do nothing.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.ai.EntityLookHelper;

public class GridChunkGenerator implements ChunkProvider {
    private final World world;
    /**
     * Filled once by the static block; index order follows registry iteration order.
     */
    private static final List blockList = Lists.newArrayList();
    /**
     * Side length of the square grid, ceil(sqrt(state count)).
     */
    private static final int gridSize;

    public GridChunkGenerator(World world) {
        this.world = world;
    }

    @Override
    public Chunk provideChunk(int chunkX, int chunkY) {
        ChunkPrimer2 primer = new ChunkPrimer2();

        for(int x = 0; x < 16; ++x) {
            for(int z = 0; z < 16; ++z) {
                int blockX = chunkX * 16 + x;
                int blockZ = chunkY * 16 + z;
                // Every column gets stone at y 60, whether or not it holds a grid entry.
                primer.setBlockState(x, 60, z, Registry.stone.getDefaultState());
                BlockState state;
                if ((state = getGridState(blockX, blockZ)) != null) {
                    primer.setBlockState(x, 70, z, state);
                }
            }
        }

        Chunk chunk = new Chunk(this.world, primer, chunkX, chunkY);
        chunk.generateSkylightMap();
        Biome[] biomes = this.world.getBiomeProvider().getBiomes((Biome[])null, chunkX * 16, chunkY * 16, 16, 16);
        byte[] biomeArray = chunk.getBiomeArray();
        int index = 0;
        int length = biomeArray.length;

        for(int i = 0; i < length; ++i) {
            int slot = index++;
            biomeArray[slot] = (byte)biomes[i].id;
        }

        chunk.generateSkylightMap();
        return chunk;
    }

    public static BlockState getGridState(int x, int z) {
        BlockState state = null;
        // Only positive odd coordinates hold a state, leaving one block of space between entries
        if (x > 0 && z > 0 && x % 2 != 0 && z % 2 != 0) {
            // Halving maps odd block coordinates to grid cells: 1 to 0, 3 to 1, 5 to 2.
            x /= 2;
            z /= 2;
            if (x <= gridSize && z <= gridSize) {
                // Cells are indexed row by row, so with gridSize 4 cell (1,2) maps to 1*4+2 = 6.
                // An index past the end of the list yields null, so the last row may be partly
                // empty.
                z = MathHelper2.absInt(x * gridSize + z);
                if (z < blockList.size()) {
                    state = (BlockState)blockList.get(z);
                }
            }
        }

        return state;
    }

    @Override
    public void updateChunkBlock(Chunk chunk, int chunkX, int chunkZ) {
    }

    @Override
    public void saveAll() {
    }

    @Override
    public boolean unloadQueuedChunks() {
        return false;
    }

    @Override
    public boolean saveChunks(boolean saveAll, TitleSender progress) {
        return true;
    }

    @Override
    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        return true;
    }

    @Override
    public void recreateStructures(ChunkProvider provider, int chunkX, int chunkZ) {
    }

    @Override
    public boolean tryPopulate(ChunkProvider provider, Chunk chunk, int chunkX, int chunkZ) {
        return false;
    }

    @Override
    public List getMobsToSpawn(CreatureType type, BlockPos2 pos) {
        Biome biome = this.world.getBiome(pos);
        return biome.getMonsterList(type);
    }

    @Override
    public BlockPos2 getNearestStructurePos(World world, String name, BlockPos2 pos) {
        return null;
    }

    @Override
    public int getLoadedChunkCount() {
        return 0;
    }

    @Override
    public Chunk getChunkAt(BlockPos2 pos) {
        return this.provideChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    @Override
    public boolean needsSaving() {
        return true;
    }

    @Override
    public String getProviderName() {
        return cmg.e(EntityLookHelper.H(""));
    }

    static {
        Iterator iterator = Block3.blockRegistry.iterator();

        while(iterator.hasNext()) {
            Block3 block = (Block3)iterator.next();
            blockList.addAll(block.getStateContainer().getStates());
        }

        // Runs after blockList is filled, e.g. 10 states give sqrt 3.16 and a gridSize of 4.
        gridSize = MathHelper2.ceilFloatToInt(MathHelper2.sqrtFloat((float)blockList.size()));
    }
}
