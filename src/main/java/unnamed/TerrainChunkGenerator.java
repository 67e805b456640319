/*
 * Builds 16x16x128 chunks in three passes. First it computes a coarse 5x17x5 density grid from
 * blended 3D octave noise and trilinearly fills blocks: stone where the density is positive, fluid
 * below height 32, empty elsewhere. Next it rewrites each column's surface layers from three noise
 * maps and the shared random, with boundary bands at the top and bottom. Then it runs the carver
 * and, if enabled, the structure generator. provideChunk drives the passes in that order and
 * copies biome ids into the chunk. recreateStructures later scatters features into the world from
 * the same shared random, so call order affects the results.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.client.gui.GuiSlot;
import net.minecraft.util.ClassInheratanceMultiMap;

public class TerrainChunkGenerator implements ChunkProvider
{
    /** A noise generator used in generating terrain */
    private final OctaveNoise3D mainNoise;

    /** A noise generator used in generating terrain */
    private final OctaveNoise3D cavernNoise;

    /** A noise generator used in generating terrain */
    private final OctaveNoise3D mainFeatureNoise;

    /** A noise generator used in generating terrain */
    private final OctaveNoise3D floorNoise;

    /** A noise generator used in generating terrain */
    private final OctaveNoise3D surfaceNoise;

    /** A noise generator used in generating terrain */
    public final OctaveNoise3D octaveNoise;

    /** A noise generator used in generating terrain */
    public final OctaveNoise3D scaleNoise;

    /** Reference to the World object. */
    private final World rootWorld;

    /** are map structures going to be generated */
    private final boolean generateStructuresFlag;

    /**
     * Used in three places: placing structures during chunk build and population, restoring them
     * in updateChunkBlock, and answering monster spawn queries in getMobsToSpawn.
     */
    private final SpawnListStructureGenerator strongholdGenerator;

    private final CropFeature mineshaftGenerator;

    /**
     * Placed 16 times per populated chunk. It is built from the vein ore state, a size of 14 and a
     * predicate matching base stone.
     */
    private final Feature waterFeatureGen;
    /**
     * The two platform features share a block. They differ only in the boolean passed to their
     * constructors.
     */
    private final PlatformFeature caveFeatureGen;
    private final PlatformFeature villageFeatureGen;

    private final ScatterBlockFeature ravineGenerator;

    /** Terrain noise sampled from cavernNoise */
    double[] noiseHeightMap;

    /** Terrain noise sampled from mainNoise */
    double[] mainNoiseCache;

    /** Surface noise sampled from floorNoise */
    private double[] lowerNoise;

    /** Surface depth noise sampled from surfaceNoise */
    private double[] upperNoise;

    /** Noise sampled from scaleNoise */
    double[] newNoiseBuffer;

    private final MineshaftFeature caveGen;

    private final RandomScatterFeature desertWellGenerator;

    private final RandomScatterFeature dungeonGenerator;
    /**
     * Runs on the primer after surfacing and before structures, so it sees the finished surface
     * layers.
     */
    private final MapGenBase2 terrainCarver;

    /** Holds the overall noise array used in chunk generation */
    private double[] noiseArray;

    /** Noise sampled from octaveNoise */
    double[] octaveNoiseCache;

    /** Noise sampled from mainFeatureNoise, used to blend the two terrain noises */
    double[] blendNoiseCache;
    /**
     * Holds 16x16 samples from floorNoise, read as localX + localZ * 16 in generateSurface.
     */
    private double[] stoneNoise;

    /** Random number generator used during generation */
    private final Random random;

    /**
     * The seeded random is consumed by the noise constructors in a fixed order. Reordering them,
     * or adding a draw before them, changes every generator and so all terrain for a given seed.
     * The buffers sized 256 hold one 16x16 sample each.
     */
    public TerrainChunkGenerator(World world, boolean treeFlag, long seed)
    {
        lowerNoise = new double[256];
        upperNoise = new double[256];
        stoneNoise = new double[256];
        mineshaftGenerator = new CropFeature();
        ravineGenerator = new ScatterBlockFeature();
        caveGen = new MineshaftFeature();
        waterFeatureGen = new LakeFeature2(Blocks2.veinOre.getDefaultState(), 14, BlockTypePredicate.forBlock(Blocks2.baseStone));
        caveFeatureGen = new PlatformFeature(Blocks2.platformBlock, true);
        villageFeatureGen = new PlatformFeature(Blocks2.platformBlock, false);
        desertWellGenerator = new RandomScatterFeature(Blocks2.firstScatterBlock);
        dungeonGenerator = new RandomScatterFeature(Blocks2.secondScatterBlock);
        strongholdGenerator = new SpawnListStructureGenerator();
        terrainCarver = new MapGenCaves2();
        rootWorld = world;
        generateStructuresFlag = treeFlag;
        random = new Random(seed);
        mainNoise = new OctaveNoise3D(random, 16);
        cavernNoise = new OctaveNoise3D(random, 16);
        mainFeatureNoise = new OctaveNoise3D(random, 8);
        floorNoise = new OctaveNoise3D(random, 4);
        surfaceNoise = new OctaveNoise3D(random, 4);
        octaveNoise = new OctaveNoise3D(random, 10);
        scaleNoise = new OctaveNoise3D(random, 16);
    }

    /**
     * loads or generates the chunk at the chunk location specified
     */
    @Override
    public Chunk getChunkAt(BlockPos2 pos)
    {
        // An arithmetic shift by 4 floors the division by 16, so negative block coordinates map
        // correctly. For example, x = -1 gives chunk -1 and x = -17 gives chunk -2.
        return provideChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    /**
     * Fills a sizeX*sizeY*sizeZ density grid indexed as (x * sizeZ + z) * sizeY + y, the layout
     * setBlocksInChunk reads. A null cache is allocated, and an existing one is reused and
     * overwritten. Positive values later become stone.
     */
    private double[] generateTerrainNoise(double[] noiseHeightCache, int i, int j, int k, int sizeX, int sizeY, int sizeZ)
    {
        if (noiseHeightCache == null)
        {
            noiseHeightCache = new double[sizeX * sizeY * sizeZ];
        }

        // These are horizontal and vertical sampling scales passed to sampleGrid3D. The blend
        // noise uses them divided by 80 and 60, so it varies more slowly than the two terrain
        // noises.
        double noiseDepth = 684.412;
        double lakeDepth = 2053.236;
        octaveNoiseCache = octaveNoise.sampleGrid3D(octaveNoiseCache, i, j, k, sizeX, 1, sizeZ, 1.0, 0.0, 1.0);
        newNoiseBuffer = scaleNoise.sampleGrid3D(newNoiseBuffer, i, j, k, sizeX, 1, sizeZ, 100.0, 0.0, 100.0);
        blendNoiseCache = mainFeatureNoise.sampleGrid3D(blendNoiseCache, i, j, k, sizeX, sizeY, sizeZ, noiseDepth / 80.0, lakeDepth / 60.0, noiseDepth / 80.0);
        mainNoiseCache = mainNoise.sampleGrid3D(mainNoiseCache, i, j, k, sizeX, sizeY, sizeZ, noiseDepth, lakeDepth, noiseDepth);
        noiseHeightMap = cavernNoise.sampleGrid3D(noiseHeightMap, i, j, k, sizeX, sizeY, sizeZ, noiseDepth, lakeDepth, noiseDepth);
        // The parameter i has already served as the sample origin, so from here on it is reused as
        // the flat write index into every grid.
        i = 0;
        double heightData[] = new double[sizeY];

        for (int height = 0; height < sizeY; height++)
        {
            // Gives each layer a base offset that oscillates with height. Because it is subtracted
            // later, negative entries raise the density.
            heightData[height] = Math.cos((height * Math.PI * 6D) / (double)sizeY) * 2D;
            double depthValue = height;

            // depthValue becomes the distance to the nearer end of the column. With sizeY = 17,
            // layer 16 maps to 0 and layer 9 maps to 7.
            if (height > sizeY / 2)
            {
                depthValue = sizeY - 1 - height;
            }

            if (depthValue < 4D)
            {
                // Within 4 layers of either end, the offset drops by (4 - d)^3 * 10. At layer 0 it
                // is 2 - 640 = -638, so subtracting it adds 638 and makes the bottom solid.
                depthValue = 4D - depthValue;
                heightData[height] -= depthValue * depthValue * depthValue * 10D;
            }
        }

        for (int x = 0; x < sizeX; x++)
        {
            for (int z = 0; z < sizeZ; z++)
            {
                double slopeAdjust = 0.0D;

                for (int y = 0; y < sizeY; y++)
                {
                    double xzHeight = 0.0D;
                    double baseSlope = heightData[y];
                    double upperValue = mainNoiseCache[i] / 512D;
                    double lowerValue = noiseHeightMap[i] / 512D;
                    // Maps the blend noise into a 0..1 weight: a value of 0 gives 0.5, which is an
                    // even mix. Results below 0 select the main noise alone and results above 1
                    // select the cavern noise alone.
                    double scaleValue = (blendNoiseCache[i] / 10D + 1.0D) / 2D;

                    if (scaleValue < 0.0D)
                    {
                        xzHeight = upperValue;
                    }
                    else if (scaleValue > 1.0D)
                    {
                        xzHeight = lowerValue;
                    }
                    else
                    {
                        xzHeight = upperValue + (lowerValue - upperValue) * scaleValue;
                    }

                    xzHeight -= baseSlope;

                    // The top three layers fade linearly toward -10. At y = sizeY - 1 the weight
                    // is 1, so the top layer is always -10 and never solid.
                    if (y > sizeY - 4)
                    {
                        double viewResult = (y - (sizeY - 4)) / 3F;
                        xzHeight = xzHeight * (1.0D - viewResult) + -10D * viewResult;
                    }

                    // slopeAdjust stays 0.0 here, so for y >= 0 this bottom fade has no effect as
                    // written.
                    if ((double)y < slopeAdjust)
                    {
                        double baseValue = (slopeAdjust - (double)y) / 4D;
                        baseValue = MathHelper2.clampDouble(baseValue, 0.0D, 1.0D);
                        xzHeight = xzHeight * (1.0D - baseValue) + -10D * baseValue;
                    }

                    noiseHeightCache[i] = xzHeight;
                    i++;
                }
            }
        }

        return noiseHeightCache;
    }

    @Override
    public boolean saveChunks(boolean saveExtra, TitleSender progressUpdate)
    {
        return true;
    }

    /**
     * Generates the shape of the terrain for the chunk
     */
    public void setBlocksInChunk(int chunkX, int chunkZ, ChunkPrimer2 primer)
    {
        // Each chunk covers 4x4 horizontal noise cells of 4 blocks each, plus 16 vertical cells of
        // 8 blocks each, which gives 16 blocks across and 128 high. The grid has 5 and 17 samples
        // per axis, so neighbouring chunks share their edge samples and join without seams.
        byte chunkWidth = 4;
        byte seaLevel = 32;
        int noiseX = chunkWidth + 1;
        byte noiseY = 17;
        int noiseZ = chunkWidth + 1;
        // The grid origin is chunkX * 4 in noise cells, which is chunkX * 16 in blocks.
        noiseArray = generateTerrainNoise(noiseArray, chunkX * chunkWidth, 0, chunkZ * chunkWidth, noiseX, noiseY, noiseZ);
        
        for (int partX = 0; partX < chunkWidth; partX++)
        {
            for (int partZ = 0; partZ < chunkWidth; partZ++)
            {
                for (int worldY = 0; worldY < 16; worldY++)
                {
                    // Each vertical cell spans 8 blocks, so each corner's density advances by 1/8
                    // of its cell-top difference per block. For example, going from -1 to +7 gives
                    // a step of 1, and the block crosses to stone after its first layer.
                    double cubeStep = 0.125D;
                    double height000 = noiseArray[((partX + 0) * noiseZ + (partZ + 0)) * noiseY + (worldY + 0)];
                    double height001 = noiseArray[((partX + 0) * noiseZ + (partZ + 1)) * noiseY + (worldY + 0)];
                    double height100 = noiseArray[((partX + 1) * noiseZ + (partZ + 0)) * noiseY + (worldY + 0)];
                    double height101 = noiseArray[((partX + 1) * noiseZ + (partZ + 1)) * noiseY + (worldY + 0)];
                    double slope000 = (noiseArray[((partX + 0) * noiseZ + (partZ + 0)) * noiseY + (worldY + 1)] - height000) * cubeStep;
                    double slope001 = (noiseArray[((partX + 0) * noiseZ + (partZ + 1)) * noiseY + (worldY + 1)] - height001) * cubeStep;
                    double slope100 = (noiseArray[((partX + 1) * noiseZ + (partZ + 0)) * noiseY + (worldY + 1)] - height100) * cubeStep;
                    double slope101 = (noiseArray[((partX + 1) * noiseZ + (partZ + 1)) * noiseY + (worldY + 1)] - height101) * cubeStep;

                    for (int cubeY = 0; cubeY < 8; cubeY++)
                    {
                        // Each horizontal cell is 4 blocks wide, so the values step by a quarter
                        // of the corner difference along x and then along z.
                        double xStep = 0.25D;
                        double x00 = height000;
                        double z00 = height001;
                        double x10 = (height100 - height000) * xStep;
                        double z10 = (height101 - height001) * xStep;

                        for (int cubeX = 0; cubeX < 4; cubeX++)
                        {
                            double target = 0.25D;
                            double gridValue = x00;
                            double zStep = (z00 - x00) * target;

                            for (int cubeZ = 0; cubeZ < 4; cubeZ++)
                            {
                                BlockState blockType = null;

                                // The stone test comes second and overrides fluid. A block below
                                // height 32 with positive density is stone, and one at or above 32
                                // with non-positive density is left null.
                                if (worldY * 8 + cubeY < seaLevel)
                                {
                                    blockType = Blocks2.seaFluid.getDefaultState();
                                }

                                if (gridValue > 0.0D)
                                {
                                    blockType = Blocks2.baseStone.getDefaultState();
                                }

                                primer.setBlockState(partX * 4 + cubeX, worldY * 8 + cubeY, partZ * 4 + cubeZ, blockType);
                                gridValue += zStep;
                            }

                            x00 += x10;
                            z00 += z10;
                        }

                        height000 += slope000;
                        height001 += slope001;
                        height100 += slope100;
                        height101 += slope101;
                    }
                }
            }
        }
    }

    /**
     * Replaces the upper layers of the terrain with top and filler blocks
     */
    public void generateSurface(int chunkX, int chunkZ, ChunkPrimer2 primer)
    {
        // This sea level of 64 differs from the fluid cutoff of 32 in setBlocksInChunk. It decides
        // where top blocks are used and where fluid fills an empty surface.
        byte seaLevel = 64;
        double scale = 1D / 32D;
        // All three maps are read with the same index, localX + localZ * 16, and each holds 256
        // entries.
        stoneNoise = floorNoise.sampleGrid3D(stoneNoise, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, scale, scale, 1.0D);
        lowerNoise = floorNoise.sampleGrid3D(lowerNoise, chunkX * 16, 109, chunkZ * 16, 16, 1, 16, scale, 1.0D, scale);
        upperNoise = surfaceNoise.sampleGrid3D(upperNoise, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, scale * 2D, scale * 2D, scale * 2D);
        
        for (int localX = 0; localX < 16; localX++)
        {
            for (int localZ = 0; localZ < 16; localZ++)
            {
                // Adding up to 0.2 of jitter makes the patch edges ragged: a noise value of -0.1
                // passes about half the time.
                boolean stoneFlag = stoneNoise[localX + localZ * 16] + random.nextDouble() * 0.2D > 0.0D;
                boolean lowerFlag = lowerNoise[localX + localZ * 16] + random.nextDouble() * 0.2D > 0.0D;
                // The cast truncates toward zero. An upper noise of 3 gives 1 + 3 + at most 0.25,
                // so depth 4. Values at or below about -9 give 0 or less, which produces the
                // bare-surface case.
                int depthNoise = (int)(upperNoise[localX + localZ * 16] / 3D + 3D + random.nextDouble() * 0.25D);
                // A value of -1 means the scan is above a surface, so the next stone found starts
                // a new top layer.
                int remaining = -1;
                BlockState topBlock = Blocks2.baseStone.getDefaultState();
                BlockState fillerBlock = Blocks2.baseStone.getDefaultState();

                // Scans downward so each stone run is topped at its first block. topBlock and
                // fillerBlock live outside this loop, so a later surface in the same column keeps
                // the choice made earlier unless a branch below resets it.
                for (int worldY = 127; worldY >= 0; worldY--)
                {
                    // Two fresh random draws per layer make the top and bottom bands of boundary
                    // block between one and five layers thick, uneven from column to column.
                    if (worldY < 127 - random.nextInt(5) && worldY > random.nextInt(5))
                    {
                        BlockState existingBlock = primer.getBlockState(localZ, worldY, localX);

                        if (existingBlock.getBlock() == null || existingBlock.getBlock().getMaterial() == Material2.air)
                        {
                            remaining = -1;
                        }
                        else if (existingBlock.getBlock() == Blocks2.baseStone)
                        {
                            if (remaining == -1)
                            {
                                if (depthNoise <= 0)
                                {
                                    topBlock = null;
                                    fillerBlock = Blocks2.baseStone.getDefaultState();
                                }
                                else if (worldY >= seaLevel - 4 && worldY <= seaLevel + 1)
                                {
                                    topBlock = Blocks2.baseStone.getDefaultState();
                                    fillerBlock = Blocks2.baseStone.getDefaultState();

                                    if (lowerFlag)
                                    {
                                        topBlock = Blocks2.surfaceTopBlock.getDefaultState();
                                        fillerBlock = Blocks2.baseStone.getDefaultState();
                                    }

                                    if (stoneFlag)
                                    {
                                        topBlock = Blocks2.surfacePatchBlock.getDefaultState();
                                        fillerBlock = Blocks2.surfacePatchBlock.getDefaultState();
                                    }
                                }

                                // An empty top below sea level is filled with fluid so it does not
                                // leave a hole under water.
                                if (worldY < seaLevel && (topBlock == null || topBlock.getBlock().getMaterial() == Material2.air))
                                {
                                    topBlock = Blocks2.seaFluid.getDefaultState();
                                }

                                remaining = depthNoise;

                                // Layers from 63 up receive the top block, and lower first layers
                                // receive the filler instead.
                                if (worldY >= seaLevel - 1)
                                {
                                    primer.setBlockState(localZ, worldY, localX, topBlock);
                                }
                                else
                                {
                                    primer.setBlockState(localZ, worldY, localX, fillerBlock);
                                }
                            }
                            else if (remaining > 0)
                            {
                                remaining--;
                                primer.setBlockState(localZ, worldY, localX, fillerBlock);
                            }
                        }
                    }
                    else
                    {
                        primer.setBlockState(localZ, worldY, localX, Blocks2.boundaryBlock.getDefaultState());
                    }
                }
            }
        }
    }

    /**
     * Generates the requested chunk.
     */
    @Override
    public Chunk provideChunk(int chunkX, int chunkZ)
    {
        // Reseeding from the chunk coordinates alone makes the random draws in generateSurface
        // repeat for the same chunk, regardless of build order. The world seed enters only through
        // the noise generators created in the constructor.
        random.setSeed((long)chunkX * 341873128712L + (long)chunkZ * 132897987541L);
        ChunkPrimer2 primer = new ChunkPrimer2();
        setBlocksInChunk(chunkX, chunkZ, primer);
        generateSurface(chunkX, chunkZ, primer);
        terrainCarver.generate(this, rootWorld, chunkX, chunkZ, primer);
        
        if (generateStructuresFlag)
        {
            strongholdGenerator.generate(this, rootWorld, chunkX, chunkZ, primer);
        }

        Chunk chunk = new Chunk(rootWorld, primer, chunkX, chunkZ);
        // The loop copies as many ids as the chunk's biome array holds, so the provider must
        // return at least that many entries for the 16x16 area.
        Biome[] biomes = rootWorld.getBiomeProvider().getBiomes((Biome[])null, chunkX * 16, chunkZ * 16, 16, 16);
        byte[] chunkArray = chunk.getBiomeArray();

        for (int index = 0; index < chunkArray.length; index++)
        {
            chunkArray[index] = (byte)biomes[index].id;
        }

        chunk.resetTickIndex();
        return chunk;
    }

    @Override
    public boolean isChunkLoaded(int chunkX, int chunkZ)
    {
        return true;
    }

    @Override
    public void recreateStructures(ChunkProvider provider, int chunkX, int chunkZ)
    {
        // Falling is disabled for the whole placement pass and re-enabled at the end of this
        // method.
        FallingBlock.disableFalling = true;
        // Offsets of 8 to 23 from this origin centre most placements on the chunk corner, so they
        // reach into neighbouring chunks. The shared random is not reseeded here, so the results
        // depend on the calls made before this one.
        BlockPos2 baseOrigin = new BlockPos2(chunkX * 16, 0, chunkZ * 16);
        ChunkPos chunkPosition = new ChunkPos(chunkX, chunkZ);
        strongholdGenerator.generateStructure(rootWorld, random, chunkPosition);
        
        for (int villageAttempt = 0; villageAttempt < 8; villageAttempt++)
        {
            villageFeatureGen.place(rootWorld, random, baseOrigin.add2(random.nextInt(16) + 8, random.nextInt(120) + 4, random.nextInt(16) + 8));
        }

        // The bound is redrawn on every test. Each check consumes two random values, and the
        // number of placements is not fixed in advance.
        for (int mineCount = 0; mineCount < random.nextInt(random.nextInt(10) + 1) + 1; mineCount++)
        {
            mineshaftGenerator.place(rootWorld, random, baseOrigin.add2(random.nextInt(16) + 8, random.nextInt(120) + 4, random.nextInt(16) + 8));
        }

        // Without the +1, an inner draw of 1 gives nextInt(1) = 0 and the loop can end before
        // placing anything.
        for (int ravineCount = 0; ravineCount < random.nextInt(random.nextInt(10) + 1); ravineCount++)
        {
            ravineGenerator.place(rootWorld, random, baseOrigin.add2(random.nextInt(16) + 8, random.nextInt(120) + 4, random.nextInt(16) + 8));
        }

        for (int caveCount = 0; caveCount < 10; caveCount++)
        {
            // Heights span 0 to 127 here. The earlier loops use 4 to 123, and the last two use 10
            // to 117 with offsets kept inside the chunk.
            caveGen.place(rootWorld, random, baseOrigin.add2(random.nextInt(16) + 8, random.nextInt(128), random.nextInt(16) + 8));
        }

        if (random.nextBoolean())
        {
            desertWellGenerator.place(rootWorld, random, baseOrigin.add2(random.nextInt(16) + 8, random.nextInt(128), random.nextInt(16) + 8));
        }

        if (random.nextBoolean())
        {
            dungeonGenerator.place(rootWorld, random, baseOrigin.add2(random.nextInt(16) + 8, random.nextInt(128), random.nextInt(16) + 8));
        }

        for (int waterFeatureIndex = 0; waterFeatureIndex < 16; waterFeatureIndex++)
        {
            waterFeatureGen.place(rootWorld, random, baseOrigin.add2(random.nextInt(16), random.nextInt(108) + 10, random.nextInt(16)));
        }

        for (int caveFeatureIndex = 0; caveFeatureIndex < 16; caveFeatureIndex++)
        {
            caveFeatureGen.place(rootWorld, random, baseOrigin.add2(random.nextInt(16), random.nextInt(108) + 10, random.nextInt(16)));
        }

        FallingBlock.disableFalling = false;
    }

    @Override
    public boolean tryPopulate(ChunkProvider provider, Chunk chunk, int chunkX, int chunkZ)
    {
        return false;
    }

    @Override
    public boolean needsSaving()
    {
        return true;
    }

    @Override
    public void updateChunkBlock(Chunk chunk, int chunkX, int chunkZ)
    {
        // Passes a null primer to the structure generator, unlike provideChunk, which passes the
        // chunk's primer.
        strongholdGenerator.generate(this, rootWorld, chunkX, chunkZ, null);
    }

    /**
     * Returns a list of creatures of the specified type that can spawn at the given location.
     */
    @Override
    public List getMobsToSpawn(CreatureType creatureType, BlockPos2 pos)
    {
        // Only monster requests consult the structure. A position counts if it is inside the
        // structure, or if it is near one and the block at pos.south() is the structure floor
        // block. Every other request uses the biome's list.
        if (creatureType == CreatureType.MONSTER)
        {
            if (strongholdGenerator.isInsideStructure(pos))
            {
                return strongholdGenerator.getSpawnEntries();
            }

            if (strongholdGenerator.isNearStructure(rootWorld, pos) && rootWorld.getBlockState(pos.south()).getBlock() == Blocks2.structureFloorBlock)
            {
                return strongholdGenerator.getSpawnEntries();
            }
        }

        return rootWorld.getBiomeAt(pos).getMonsterList(creatureType);
    }

    /**
     * Always returns null; no structure location is available.
     */
    @Override
    public BlockPos2 getNearestStructurePos(World world, String structType, BlockPos2 pos)
    {
        return null;
    }

    @Override
    public int getLoadedChunkCount()
    {
        return 0;
    }

    @Override
    public void saveExtraData()
    {
    }

    /**
     * Converts the instance data to a readable string.
     */
    @Override
    public String getProviderName()
    {
        return ClassInheratanceMultiMap.H(GuiSlot.H(""));
    }

    @Override
    public boolean unloadQueuedChunks()
    {
        return false;
    }
}
