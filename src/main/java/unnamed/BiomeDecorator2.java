/*
 * Places ores and surface features into one chunk of a world. initialize stores the world, random
 * source and chunk origin, and parses the world's generator options into noiseSource. It then
 * builds the ore features from the parsed sizes, runs decorate, and clears world and random.
 * decorate calls addOreGenerators first, then runs each feature loop in a fixed order. All loops
 * draw from one shared Random, so reordering or adding draws changes every later placement for the
 * same seed.
 */
package unnamed;

import java.util.Random;

public class BiomeDecorator2 {
    /**
     * Holds the settings parsed by initialize, which supply every ore size, count and height
     * bound.
     */
    protected GeneratorSettings noiseSource;
    protected Feature lakeGen;
    protected Feature snowGen;

    /**
     * Whether to run the two pillar passes at the end of decoration.
     */
    public boolean generatePillars;

    /**
     * The clay generator.
     */
    protected Feature clayGen = new DiskFeature(4);
    protected Feature coalGen;

    /**
     * The number of liquidGen attempts per chunk.
     */
    protected int liquidCount;
    protected int dirtPatchCount;
    protected Feature ironGen;

    /**
     * The number of reed chunk decorations to be performed per chunk.
     */
    protected int reedCount;
    protected Feature goldGen;

    /**
     * The number of clay chunk decorations to be performed per chunk.
     */
    protected int clayCount;
    /**
     * Sets the number of passes that may add a surface lake (1 in 4) and a lava lake (1 in 8). It
     * is zero by default.
     */
    protected int lakeCount;

    /**
     * The number of snow chunk decoration to be performed per chunk.
     */
    protected int snowCount;
    protected Feature dirtPatchGen = new DiskGen(Registry.dirtPatchBlock, 7);
    /**
     * Sets the plantGen passes run in addition to the fixed ten in decorate. It is zero by
     * default.
     */
    protected int plantCount;
    protected Feature gravelPatchGen = new DiskGen(Registry.gravelBlock, 6);
    protected Feature lavaLakeGen;
    protected Feature diamondGen;
    /**
     * A single instance is reused across the liquid loop; init sets its block and type before each
     * place.
     */
    protected BlockPatchFeature liquidGen = new BlockPatchFeature(Registry.patchBlock, BiomeRandomFeature.DEFAULT);
    protected Feature flowerGen;
    /**
     * Set only while initialize runs; decorate makes every draw from it.
     */
    protected Random random;
    protected int gravelCount;
    protected Feature quartzGen;
    protected Feature chestGen;

    /**
     * The number of tree chunk decorations to be performed per chunk.
     */
    protected int treeCount;
    protected Feature emeraldGen;
    protected Feature redstoneGen;
    protected int biomePlantCount;
    protected Feature lapisGen;
    /**
     * Non-null only during initialize, and it doubles as the in-progress flag that initialize
     * checks.
     */
    protected World world;

    /**
     * The number of flower chunk decorations to be performed per chunk.
     */
    protected int flowerCount;
    protected Feature dirtGen;
    protected Feature reedGen;
    protected Feature plantGen;
    /**
     * The chunk origin that every sampled offset is added to.
     */
    protected BlockPos2 chunkPos;
    protected Feature magmaGen;

    /**
     * The number of cactus chunk decorations to be performed per chunk.
     */
    protected int cactusCount;

    /**
     * Several counts are not set here: treeCount, flowerCount, reedCount, cactusCount, snowCount,
     * lakeCount and plantCount. They stay at zero, so their loops place nothing unless changed.
     */
    public BiomeDecorator2() {
        this.lakeGen = new RandomScatterFeature(Registry.lakeBlock);
        this.lavaLakeGen = new RandomScatterFeature(Registry.lavaLakeBlock);
        this.flowerGen = new TallTreeFeature();
        this.plantGen = new LilyPadGen();
        this.reedGen = new RandomPlantFeature();
        this.snowGen = new ScatterFeature();
        this.liquidCount = 2;
        this.biomePlantCount = 1;
        this.gravelCount = 1;
        this.dirtPatchCount = 3;
        this.clayCount = 1;
        this.generatePillars = true;
    }

    /**
     * Reverse XOR decoding with two alternating keys, starting from the last character.
     */
    public static String decodeString(String encoded) {
        int firstKey = (3 ^ 5) << 3 ^ 3;
        int length = encoded.length();
        char[] chars = new char[length];
        int secondKey = 5 << 3 ^ 1;
        int read = length - 1;

        // Each pass consumes up to two characters from the end. The check after the first one
        // stops odd-length input before a read at index -1.
        for (int write = read; write >= 0; write = read) {
            char decoded = (char)(encoded.charAt(read--) ^ firstKey);
            int index = write--;
            chars[index] = decoded;

            if (read < 0) {
                break;
            }

            decoded = (char)(encoded.charAt(read--) ^ secondKey);
            index = write--;
            chars[index] = decoded;
        }

        return new String(chars);
    }

    public void initialize(World worldIn, Random rand, Biome biomeIn, BlockPos2 chunkPosIn) {
        // A non-null world means a decoration is already running on this instance, so a second
        // call is rejected rather than overwriting the shared state.
        if (this.world != null) {
            throw new RuntimeException(ItemListBuilder.format(NetworkPlayerInfo2.decodeXor("")));
        } else {
            this.world = worldIn;
            // Null options are replaced by an empty string so that GameSettings.parse always
            // receives a string.
            String options = this.world.getWorldInfo().getGeneratorOptions();

            if (options != null) {
                this.noiseSource = GameSettings.parse(options).build();
            } else {
                this.noiseSource = GameSettings.parse("").build();
            }

            this.random = rand;
            this.chunkPos = chunkPosIn;
            // The ore features depend on noiseSource sizes, so each call rebuilds them after
            // parsing and before decorate reads them.
            this.emeraldGen = new LakeFeature2(Registry.emeraldBlock.getDefaultState(), this.noiseSource.emeraldSize);
            this.dirtGen = new LakeFeature2(Registry.gravelBlock.getDefaultState(), this.noiseSource.dirtSize);
            this.goldGen = new LakeFeature2(Registry.variantStone.getDefaultState().withProperty(StoneBlock.VARIANT, StoneVariant.GOLD), this.noiseSource.goldSize);
            this.redstoneGen = new LakeFeature2(Registry.variantStone.getDefaultState().withProperty(StoneBlock.VARIANT, StoneVariant.REDSTONE), this.noiseSource.redstoneSize);
            this.diamondGen = new LakeFeature2(Registry.variantStone.getDefaultState().withProperty(StoneBlock.VARIANT, StoneVariant.DIAMOND), this.noiseSource.diamondSize);
            this.magmaGen = new LakeFeature2(Registry.magmaBlock.getDefaultState(), this.noiseSource.magmaSize);
            this.lapisGen = new LakeFeature2(Registry.lapisBlock.getDefaultState(), this.noiseSource.lapisSize);
            this.ironGen = new LakeFeature2(Registry.ironBlock.getDefaultState(), this.noiseSource.ironSize);
            this.coalGen = new LakeFeature2(Registry.coalBlock.getDefaultState(), this.noiseSource.coalSize);
            this.quartzGen = new LakeFeature2(Registry.quartzBlock.getDefaultState(), this.noiseSource.quartzSize);
            this.chestGen = new LakeFeature2(Registry.chestBlock.getDefaultState(), this.noiseSource.chestSize);
            this.decorate(biomeIn);
            // Clearing world lets the next initialize pass the guard. If decorate throws, world
            // stays set and later calls throw at the guard.
            this.world = null;
            this.random = null;
        }
    }

    /**
     * Runs the ten range-based ore passes in a fixed order, then the chest pass with its centered
     * height distribution.
     */
    protected void addOreGenerators() {
        this.generateOreInRange(this.noiseSource.emeraldCount, this.emeraldGen, this.noiseSource.emeraldMinHeight, this.noiseSource.emeraldMaxHeight);
        this.generateOreInRange(this.noiseSource.dirtCount, this.dirtGen, this.noiseSource.dirtMinHeight, this.noiseSource.dirtMaxHeight);
        this.generateOreInRange(this.noiseSource.redstoneCount, this.redstoneGen, this.noiseSource.redstoneMinHeight, this.noiseSource.redstoneMaxHeight);
        this.generateOreInRange(this.noiseSource.goldCount, this.goldGen, this.noiseSource.goldMinHeight, this.noiseSource.goldMaxHeight);
        this.generateOreInRange(this.noiseSource.diamondCount, this.diamondGen, this.noiseSource.diamondMinHeight, this.noiseSource.diamondMaxHeight);
        this.generateOreInRange(this.noiseSource.magmaCount, this.magmaGen, this.noiseSource.magmaMinHeight, this.noiseSource.magmaMaxHeight);
        this.generateOreInRange(this.noiseSource.lapisCount, this.lapisGen, this.noiseSource.lapisMinHeight, this.noiseSource.lapisMaxHeight);
        this.generateOreInRange(this.noiseSource.ironCount, this.ironGen, this.noiseSource.ironMinHeight, this.noiseSource.ironMaxHeight);
        this.generateOreInRange(this.noiseSource.coalCount, this.coalGen, this.noiseSource.coalMinHeight, this.noiseSource.coalMaxHeight);
        this.generateOreInRange(this.noiseSource.quartzCount, this.quartzGen, this.noiseSource.quartzMinHeight, this.noiseSource.quartzMaxHeight);
        this.generateOreCentered(this.noiseSource.chestCount, this.chestGen, this.noiseSource.chestCenterHeight, this.noiseSource.chestSpread);
    }

    /**
     * Places the ores and every per-chunk feature of the given biome.
     */
    protected void decorate(Biome biomeIn) {
        int i;
        int x;
        int y;
        int z;

        // Ores are placed before any surface feature draws from random.
        this.addOreGenerators();

        for (i = 0; i < this.dirtPatchCount; ++i) {
            // nextInt(16)+8 gives offsets 8..23, so surface positions extend past the 0..15 span
            // that the ores use.
            x = this.random.nextInt(16) + 8;
            z = this.random.nextInt(16) + 8;
            // getTopSolidPos fixes the placement height at that column, so only x and z are
            // sampled.
            this.dirtPatchGen.place(this.world, this.random, this.world.getTopSolidPos(this.chunkPos.add2(x, 0, z)));
        }

        for (i = 0; i < this.clayCount; ++i) {
            x = this.random.nextInt(16) + 8;
            z = this.random.nextInt(16) + 8;
            this.clayGen.place(this.world, this.random, this.world.getTopSolidPos(this.chunkPos.add2(x, 0, z)));
        }

        for (i = 0; i < this.gravelCount; ++i) {
            x = this.random.nextInt(16) + 8;
            z = this.random.nextInt(16) + 8;
            this.gravelPatchGen.place(this.world, this.random, this.world.getTopSolidPos(this.chunkPos.add2(x, 0, z)));
        }

        int trees = this.treeCount;

        // A 1-in-10 draw adds one tree, so treeCount 3 yields 3 or 4 trees.
        if (this.random.nextInt(10) == 0) {
            ++trees;
        }

        for (i = 0; i < trees; ++i) {
            x = this.random.nextInt(16) + 8;
            z = this.random.nextInt(16) + 8;
            WorldGenAbstractTree tree = biomeIn.getRandomTreeFeature(this.random);
            tree.prepare();
            BlockPos2 treePos = this.world.getHeight(this.chunkPos.add2(x, 0, z));

            // postPlace runs only when place reports success.
            if (tree.place(this.world, this.random, treePos)) {
                tree.postPlace(this.world, this.random, treePos);
            }
        }

        for (i = 0; i < this.flowerCount; ++i) {
            x = this.random.nextInt(16) + 8;
            z = this.random.nextInt(16) + 8;
            this.flowerGen.place(this.world, this.random, this.world.getHeight(this.chunkPos.add2(x, 0, z)));
        }

        for (i = 0; i < this.liquidCount; ++i) {
            x = this.random.nextInt(16) + 8;
            z = this.random.nextInt(16) + 8;
            // The bound is the surface height plus 32: with surface y 64, y falls in 0..95, up to
            // 31 above the surface.
            y = this.random.nextInt(this.world.getHeight(this.chunkPos.add2(x, 0, z)).getY() + 32);
            BlockPos2 patchPos = this.chunkPos.add2(x, y, z);
            BiomeRandomFeature patchType = biomeIn.getSpawnTemp(this.random, patchPos);
            BlockFlower block = patchType.getType().getBlock();

            // Patch types whose block category is Material2.emptyBiome are skipped, but their
            // random draws have already been consumed.
            if (block.getCategory() != Material2.emptyBiome) {
                this.liquidGen.init(block, patchType);
                this.liquidGen.place(this.world, this.random, patchPos);
            }
        }

        for (i = 0; i < this.biomePlantCount; ++i) {
            x = this.random.nextInt(16) + 8;
            z = this.random.nextInt(16) + 8;
            // nextInt needs a positive bound, so the surface y here must be at least 1. Surface y
            // 64 gives y in 0..127.
            y = this.random.nextInt(this.world.getHeight(this.chunkPos.add2(x, 0, z)).getY() * 2);
            Feature biomeFeature = biomeIn.getRandomWorldGenerator(this.random);
            biomeFeature.place(this.world, this.random, this.chunkPos.add2(x, y, z));
        }

        for (i = 0; i < this.cactusCount; ++i) {
            x = this.random.nextInt(16) + 8;
            z = this.random.nextInt(16) + 8;
            y = this.random.nextInt(this.world.getHeight(this.chunkPos.add2(x, 0, z)).getY() * 2);
            (new SimpleBlockFeature()).place(this.world, this.random, this.chunkPos.add2(x, y, z));
        }

        for (i = 0; i < this.snowCount; ++i) {
            x = this.random.nextInt(16) + 8;
            z = this.random.nextInt(16) + 8;
            y = this.random.nextInt(this.world.getHeight(this.chunkPos.add2(x, 0, z)).getY() * 2);
            BlockPos2 start = this.chunkPos.add2(x, y, z);
            BlockPos2 pos = start;

            // Move down through air until the next position is not air or y reaches 0
            while (true) {
                if (pos.getY() > 0) {
                    BlockPos2 next = pos.south();

                    if (this.world.isAirBlock(next)) {
                        pos = next;
                        continue;
                    }
                }

                // Placement happens at the last position reached, which is start itself when the
                // first step fails.
                this.snowGen.place(this.world, this.random, pos);
                break;
            }
        }

        for (i = 0; i < this.lakeCount; ++i) {
            // Each pass independently draws a 1-in-4 surface lake and a 1-in-8 lava lake at a
            // random height.
            if (this.random.nextInt(4) == 0) {
                x = this.random.nextInt(16) + 8;
                z = this.random.nextInt(16) + 8;
                BlockPos2 lakePos = this.world.getHeight(this.chunkPos.add2(x, 0, z));
                this.lakeGen.place(this.world, this.random, lakePos);
            }

            if (this.random.nextInt(8) == 0) {
                x = this.random.nextInt(16) + 8;
                z = this.random.nextInt(16) + 8;
                y = this.random.nextInt(this.world.getHeight(this.chunkPos.add2(x, 0, z)).getY() * 2);
                BlockPos2 lavaLakePos = this.chunkPos.add2(x, y, z);
                this.lavaLakeGen.place(this.world, this.random, lavaLakePos);
            }
        }

        // One more lake (1 in 4) and lava lake (1 in 8) may follow, even when lakeCount is zero.
        if (this.random.nextInt(4) == 0) {
            x = this.random.nextInt(16) + 8;
            z = this.random.nextInt(16) + 8;
            y = this.random.nextInt(this.world.getHeight(this.chunkPos.add2(x, 0, z)).getY() * 2);
            this.lakeGen.place(this.world, this.random, this.chunkPos.add2(x, y, z));
        }

        if (this.random.nextInt(8) == 0) {
            x = this.random.nextInt(16) + 8;
            z = this.random.nextInt(16) + 8;
            y = this.random.nextInt(this.world.getHeight(this.chunkPos.add2(x, 0, z)).getY() * 2);
            this.lavaLakeGen.place(this.world, this.random, this.chunkPos.add2(x, y, z));
        }

        for (i = 0; i < this.plantCount; ++i) {
            x = this.random.nextInt(16) + 8;
            z = this.random.nextInt(16) + 8;
            y = this.random.nextInt(this.world.getHeight(this.chunkPos.add2(x, 0, z)).getY() * 2);
            this.plantGen.place(this.world, this.random, this.chunkPos.add2(x, y, z));
        }

        // Ten plantGen attempts always run, whatever plantCount is.
        for (i = 0; i < 10; ++i) {
            x = this.random.nextInt(16) + 8;
            z = this.random.nextInt(16) + 8;
            y = this.random.nextInt(this.world.getHeight(this.chunkPos.add2(x, 0, z)).getY() * 2);
            this.plantGen.place(this.world, this.random, this.chunkPos.add2(x, y, z));
        }

        // About one chunk in 32 gets a GrassPatchGen attempt.
        if (this.random.nextInt(32) == 0) {
            x = this.random.nextInt(16) + 8;
            z = this.random.nextInt(16) + 8;
            y = this.random.nextInt(this.world.getHeight(this.chunkPos.add2(x, 0, z)).getY() * 2);
            (new GrassPatchGen()).place(this.world, this.random, this.chunkPos.add2(x, y, z));
        }

        for (i = 0; i < this.reedCount; ++i) {
            x = this.random.nextInt(16) + 8;
            z = this.random.nextInt(16) + 8;
            y = this.random.nextInt(this.world.getHeight(this.chunkPos.add2(x, 0, z)).getY() * 2);
            this.reedGen.place(this.world, this.random, this.chunkPos.add2(x, y, z));
        }

        // The constructor sets generatePillars, so both pillar passes run by default.
        if (this.generatePillars) {
            for (i = 0; i < 50; ++i) {
                // The nested draws skew y low: the bound nextInt(248)+8 is 8..255, so y is 0..254
                // with lower values more likely.
                BlockPos2 pillarPos = this.chunkPos.add2(this.random.nextInt(16) + 8, this.random.nextInt(this.random.nextInt(248) + 8), this.random.nextInt(16) + 8);
                (new PillarGen(Registry.pillarBlock)).place(this.world, this.random, pillarPos);
            }

            for (i = 0; i < 20; ++i) {
                // A third nesting skews y further: the inner bound is 8..247 and the middle one
                // 8..254, so y is 0..253 and gathers near the bottom.
                BlockPos2 lowPillarPos = this.chunkPos.add2(this.random.nextInt(16) + 8, this.random.nextInt(this.random.nextInt(this.random.nextInt(240) + 8) + 8), this.random.nextInt(16) + 8);
                (new PillarGen(Registry.lowPillarBlock)).place(this.world, this.random, lowPillarPos);
            }
        }
    }

    /**
     * Reverse XOR decoding with two alternating keys, starting from the last character.
     */
    public static String decodeText(String encoded) {
        int firstKey = 4 << 3 ^ (2 ^ 5);
        int length = encoded.length();
        char[] chars = new char[length];
        int secondKey = 5 << 4 ^ (2 ^ 5) << 1;
        int read = length - 1;

        for (int write = read; write >= 0; write = read) {
            char decoded = (char)(encoded.charAt(read--) ^ firstKey);
            int index = write--;
            chars[index] = decoded;

            if (read < 0) {
                break;
            }

            decoded = (char)(encoded.charAt(read--) ^ secondKey);
            index = write--;
            chars[index] = decoded;
        }

        return new String(chars);
    }

    protected void generateOreInRange(int count, Feature oreGen, int min, int max) {
        // Reversed bounds are swapped rather than rejected.
        if (max < min) {
            int swap = min;
            min = max;
            max = swap;
        } else if (max == min) {
            if (min < 255) {
                ++max;
            } else {
                --min;
            }
        }

        // A count of zero or less places nothing.
        for (int i = 0; i < count; ++i) {
            // y lies in min..max-1, and x and z in 0..15.
            BlockPos2 pos = this.chunkPos.add2(this.random.nextInt(16), this.random.nextInt(max - min) + min, this.random.nextInt(16));
            oreGen.place(this.world, this.random, pos);
        }
    }

    protected void generateOreCentered(int count, Feature oreGen, int center, int spread) {
        for (int i = 0; i < count; ++i) {
            // Summing two draws gives a triangular spread: center 16 with spread 16 yields y
            // 0..30, most often near 15. spread must be positive for nextInt.
            BlockPos2 pos = this.chunkPos.add2(this.random.nextInt(16), this.random.nextInt(spread) + this.random.nextInt(spread) + center - spread, this.random.nextInt(16));
            oreGen.place(this.world, this.random, pos);
        }
    }
}
