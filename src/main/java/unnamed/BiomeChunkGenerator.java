/*
 * Builds flat, layer-based chunks from a generator option string, then populates them. The
 * constructor parses the options into a map of feature entries and a list of layer entries. The
 * keys present decide which structure generators, water and lava lake features, dungeon attempts
 * and biome decoration are enabled, and the layers fill a per-height array of block states.
 * provideChunk stamps those layers across every column, lets each structure generator write into
 * the primer and copies biome ids in. recreateStructures later reseeds the shared Random per chunk
 * and places structures, lakes, dungeons and decoration in that order.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.ai.EntityJumpHelper;

public class BiomeChunkGenerator implements ChunkProvider {
    /**
     * Indexed by height 0..255 and holding only non-air layer states; a null slot stays empty in
     * every generated chunk.
     */
    private final BlockState[] topBlocks = new BlockState[256];
    private final ItemListBuilder biomeData;
    private final boolean useSurfaceDecor;
    private final boolean hasSpecialCarvers;
    /**
     * Holds the structure generators added by the constructor, in insertion order, which fixes the
     * order of Random draws during population.
     */
    private final List generators = Lists.newArrayList();
    /**
     * Water lake feature, null when the options lack its key; secondaryFeatureGen is the lava
     * counterpart.
     */
    private LakeFeature primaryFeatureGen;
    private LakeFeature secondaryFeatureGen;
    private World world;
    private Random random;

    @Override
    public void recreateStructures(ChunkProvider provider, int chunkX, int chunkZ) {
        // Chunk coordinates scale by 16 to the block origin, e.g. chunk (2,-1) gives (32,-16), and
        // the biome is then sampled at (48,0), diagonally past this chunk.
        int blockX = chunkX * 16;
        int blockZ = chunkZ * 16;
        BlockPos2 origin = new BlockPos2(blockX, 0, blockZ);
        Biome biome = this.world.getBiome(new BlockPos2(blockX + 16, 0, blockZ + 16));
        boolean villageGenerated = false;
        this.random.setSeed(this.world.getSeed());
        // Halving, doubling and adding 1 forces each multiplier odd: 10 becomes 11, 7 stays 7, and
        // -7 becomes -5.
        long seedX = this.random.nextLong() / 2L * 2L + 1L;
        long seedZ = this.random.nextLong() / 2L * 2L + 1L;
        // Precedence makes this (chunkX*seedX + chunkZ*seedZ) XOR the world seed, so each chunk
        // gets a repeatable sequence of draws for a given world seed.
        this.random.setSeed(chunkX * seedX + chunkZ * seedZ ^ this.world.getSeed());
        ChunkPos chunkPos = new ChunkPos(chunkX, chunkZ);
        Iterator iterator = this.generators.iterator();

        StructureGenerator generator;
        boolean generated;
        while(iterator.hasNext()) {
            generator = (StructureGenerator)iterator.next();
            generated = generator.generateStructures(this.world, this.random, chunkPos);
            if (generator instanceof VillageGenerator2) {
                // Only results from VillageGenerator2 instances count toward skipping lakes.
                villageGenerated |= generated;
            }
        }

        // Lakes are skipped in chunks where a village was generated
        BlockPos2 lakePos;
        // One chunk in four gets a water lake, offset 8..23 blocks from the origin on x and z, at
        // any height 0..255.
        if (this.primaryFeatureGen != null && !villageGenerated && this.random.nextInt(4) == 0) {
            lakePos = origin.add2(this.random.nextInt(16) + 8, this.random.nextInt(256), this.random.nextInt(16) + 8);
            this.primaryFeatureGen.place(this.world, this.random, lakePos);
        }

        if (this.secondaryFeatureGen != null && !villageGenerated && this.random.nextInt(8) == 0) {
            // The nested draw biases height low: the inner call picks a bound of 8..255, and the
            // outer call picks a height below that bound, so 0..254.
            lakePos = origin.add2(this.random.nextInt(16) + 8, this.random.nextInt(this.random.nextInt(248) + 8), this.random.nextInt(16) + 8);
            // Below y 63 the lava lake is always placed; at or above it, only one time in ten.
            if (lakePos.getY() < 63 || this.random.nextInt(10) == 0) {
                this.secondaryFeatureGen.place(this.world, this.random, lakePos);
            }
        }

        if (this.hasSpecialCarvers) {
            // When the option is set, eight dungeon placements are tried per chunk, each at a
            // random height 0..255.
            for(int i = 0; i < 8; ++i) {
                DungeonFeature dungeon = new DungeonFeature();
                dungeon.place(this.world, this.random, origin.add2(this.random.nextInt(16) + 8, this.random.nextInt(256), this.random.nextInt(16) + 8));
            }
        }

        if (this.useSurfaceDecor) {
            // Decoration receives the chunk's block origin, not the offset position used to pick
            // the biome.
            biome.decorate(this.world, this.random, new BlockPos2(blockX, 0, blockZ));
        }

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
    public boolean tryPopulate(ChunkProvider provider, Chunk chunk, int chunkX, int chunkZ) {
        return false;
    }

    @Override
    public List getMobsToSpawn(CreatureType type, BlockPos2 pos) {
        Biome biome = this.world.getBiome(pos);
        return biome.getMonsterList(type);
    }

    @Override
    public Chunk getChunkAt(BlockPos2 pos) {
        // Shifting right by 4 turns block coordinates into chunk coordinates and floors negatives,
        // so x = -1 gives chunk -1 and x = 31 gives chunk 1.
        return this.provideChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    @Override
    public int getLoadedChunkCount() {
        return 0;
    }

    @Override
    public BlockPos2 getNearestStructurePos(World targetWorld, String name, BlockPos2 pos) {
        // Answers only when the name equals one fixed key, and then only from the first
        // VillageGenerator in the list; every other case returns null.
        if (vi.e(RenderManager.H("")).equals(name)) {
            Iterator iterator = this.generators.iterator();

            while(iterator.hasNext()) {
                StructureGenerator generator;
                if ((generator = (StructureGenerator)iterator.next()) instanceof VillageGenerator) {
                    return generator.getNearestStructurePos(targetWorld, pos);
                }
            }
        }

        return null;
    }

    /**
     * Structure generators are created only when mapFeaturesEnabled is true, while the lake,
     * dungeon and decoration keys are read either way.
     */
    public BiomeChunkGenerator(World world, long seed, boolean mapFeaturesEnabled, String generatorOptions) {
        this.world = world;
        this.random = new Random(seed);
        this.biomeData = ItemListBuilder.parse(generatorOptions);
        Map features;
        Map villageOptions;
        if (mapFeaturesEnabled) {
            if ((features = this.biomeData.getMap()).containsKey(ViewFrustum.e(EntityJumpHelper.H("")))) {
                // If this feature's sub-map lacks a particular key, a default entry is put into it
                // before VillageGenerator2 is built from it.
                if (!(villageOptions = (Map)features.get(vi.e(RenderManager.H("")))).containsKey(ViewFrustum.e(EntityJumpHelper.H("")))) {
                    villageOptions.put(vi.e(RenderManager.H("")), ViewFrustum.e(EntityJumpHelper.H("")));
                }

                this.generators.add(new VillageGenerator2(villageOptions));
            }

            if (features.containsKey(vi.e(RenderManager.H("")))) {
                this.generators.add(new VillageStructure((Map)features.get(ViewFrustum.e(EntityJumpHelper.H("")))));
            }

            if (features.containsKey(vi.e(RenderManager.H("")))) {
                this.generators.add(new ScatteredStructureGenerator((Map)features.get(ViewFrustum.e(EntityJumpHelper.H("")))));
            }

            if (features.containsKey(vi.e(RenderManager.H("")))) {
                this.generators.add(new VillageGenerator((Map)features.get(ViewFrustum.e(EntityJumpHelper.H("")))));
            }

            if (features.containsKey(vi.e(RenderManager.H("")))) {
                this.generators.add(new Village3((Map)features.get(ViewFrustum.e(EntityJumpHelper.H("")))));
            }
        }

        if (this.biomeData.getMap().containsKey(vi.e(RenderManager.H("")))) {
            this.primaryFeatureGen = new LakeFeature(Registry.water);
        }

        if (this.biomeData.getMap().containsKey(ViewFrustum.e(EntityJumpHelper.H("")))) {
            this.secondaryFeatureGen = new LakeFeature(Registry.lava);
        }

        this.hasSpecialCarvers = this.biomeData.getMap().containsKey(vi.e(RenderManager.H("")));
        boolean allAir = true;
        Iterator iterator = this.biomeData.getItems().iterator();

        while(iterator.hasNext()) {
            ItemEntry entry;
            // Each entry covers heights start through start+length-1. A later entry overwrites an
            // earlier one at the same height, and air entries leave the slot untouched.
            for(int y = (entry = (ItemEntry)iterator.next()).getStart(); y < entry.getStart() + entry.getLength(); ++y) {
                BlockState state;
                if ((state = entry.getState()).getBlock() != Registry.air) {
                    allAir = false;
                    this.topBlocks[y] = state;
                }
            }
        }

        // Surface decoration only applies when at least one layer is not air
        this.useSurfaceDecor = allAir ? false : this.biomeData.getMap().containsKey(ViewFrustum.e(EntityJumpHelper.H("")));
    }

    @Override
    public void updateChunkBlock(Chunk chunk, int chunkX, int chunkZ) {
        // Runs every structure generator again with a null primer.
        Iterator iterator = this.generators.iterator();

        while(iterator.hasNext()) {
            StructureGenerator generator;
            (generator = (StructureGenerator)iterator.next()).generate(this, this.world, chunkX, chunkZ, (ChunkPrimer2)null);
        }

    }

    @Override
    public Chunk provideChunk(int chunkX, int chunkZ) {
        // Each stored layer is copied into all 256 columns, e.g. one stone entry with start 0 and
        // length 1 gives 256 stone blocks at y 0.
        ChunkPrimer2 primer = new ChunkPrimer2();

        for(int y = 0; y < this.topBlocks.length; ++y) {
            BlockState state;
            if ((state = this.topBlocks[y]) != null) {
                for(int x = 0; x < 16; ++x) {
                    for(int z = 0; z < 16; ++z) {
                        primer.setBlockState(x, y, z, state);
                    }
                }
            }
        }

        Iterator iterator = this.generators.iterator();

        while(iterator.hasNext()) {
            // Every element is cast to MapGenBase2 here, so each registered generator must be one.
            MapGenBase2 generator = (MapGenBase2)iterator.next();
            generator.generate(this, this.world, chunkX, chunkZ, primer);
        }

        Chunk chunk = new Chunk(this.world, primer, chunkX, chunkZ);
        // Biome ids come from a 16x16 area starting at the chunk's block origin, and each id is
        // truncated to a byte.
        Biome[] biomes = this.world.getBiomeProvider().getBiomes((Biome[])null, chunkX * 16, chunkZ * 16, 16, 16);
        byte[] biomeArray = chunk.getBiomeArray();
        int index = 0;
        int length = biomeArray.length;

        for(int i = 0; i < length; ++i) {
            int slot = index++;
            biomeArray[slot] = (byte)biomes[i].id;
        }

        // Skylight is computed after the primer blocks are in the chunk.
        chunk.generateSkylightMap();
        return chunk;
    }

    @Override
    public String getProviderName() {
        return vi.e(EntityJumpHelper.H(""));
    }

    @Override
    public boolean needsSaving() {
        return true;
    }
}
