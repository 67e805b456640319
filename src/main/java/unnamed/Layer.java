/*
 * Base for a chain of grid layers, each giving an int id per cell, usually by transforming its
 * parent's output. Randomness comes from a 64-bit mixing chain: the constructor scrambles the
 * layer's seed into baseSeed, setSeed combines the world seed with it after seeding parents,
 * seedPosition derives a per-cell chunkSeed, and nextInt draws from it and advances it. So setSeed
 * must run on the final layer before getIntArea, and each cell calls seedPosition before drawing.
 * createLayers wires up the full chain, and static helpers compare biome ids and decode text.
 */
package unnamed;

import net.minecraft.util.AxisAlignedBB;

public abstract class Layer
{
    /**
     * Scrambled by the constructor and then mixed into worldSeed by setSeed.
     */
    protected long baseSeed;
    /**
     * Set by setSeed and added back into chunkSeed after every draw in nextInt.
     */
    private long worldSeed;
    protected Layer parent;
    /**
     * Per-cell state, reset by seedPosition and read and advanced by nextInt.
     */
    private long chunkSeed;

    /**
     * Equal ids always match. If the first id is not one of the two mesa ids, both biomes are
     * looked up and compared with isEqualTo, and a null lookup gives false. A first id that is a
     * mesa id matches only a second mesa id. The result depends on argument order: a non-mesa
     * first id against a mesa second id goes through isEqualTo.
     */
    protected static boolean areCompatible(int biomeIdA, int biomeIdB)
    {
        if (biomeIdA == biomeIdB)
        {
            return true;
        }
        else if (biomeIdA != Biome.mesaBryce.id && biomeIdA != Biome.mesaPlateau.id)
        {
            Biome biomegenbase = Biome.getBiome(biomeIdA);
            Biome biomegenbase1 = Biome.getBiome(biomeIdB);

            try
            {
                return biomegenbase != null && biomegenbase1 != null ? biomegenbase.isEqualTo(biomegenbase1) : false;
            }
            catch (Throwable throwable)
            {
                // Any throwable from the comparison becomes a crash report holding both ids, plus
                // both biome names supplied through callables.
                CrashReport crashreport = CrashReport.wrapThrowable(throwable, AxisAlignedBB.e(SessionData.xorDecode("")));
                CrashReport2 crashreportcategory = crashreport.addCategory(TextDecoder.decode(MovementInput2.decryptBackward("")));
                crashreportcategory.addDetail(AxisAlignedBB.e(MovementInput2.decryptBackward("")), Integer.valueOf(biomeIdA));
                crashreportcategory.addDetail(TextDecoder.decode(SessionData.xorDecode("")), Integer.valueOf(biomeIdB));
                crashreportcategory.addLazyDetail(AxisAlignedBB.e(MovementInput2.decryptBackward("")), new BiomeNameCallableA(biomegenbase));
                crashreportcategory.addLazyDetail(TextDecoder.decode(SessionData.xorDecode("")), new BiomeNameCallableB(biomegenbase1));
                throw new WrappedException(crashreport);
            }
        }
        else if (biomeIdB != Biome.mesaBryce.id && biomeIdB != Biome.mesaPlateau.id)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    // XOR-decodes from the last character backwards, alternating two keys
    public static String decodeText(String text)
    {
        // Characters are filled from the end: the last uses xorKeyThatChanges, the one before uses
        // mask, and so on, so a character's key depends on its distance from the end; the output
        // is as long as the input.
        int kb = 4 << 4 ^ (2 ^ 5);
        
        int turnA = text.length();
        char[] charsForNow = new char[turnA];
        
        int mask = (3 ^ 5) << 4 ^ 5 << 1;
        int latestTimeMaybe = turnA - 1;
        
        int xorKeyThatChanges = 4 << 4 ^ 1;
        
        while (latestTimeMaybe >= 0)
        {
            int computeGloss = latestTimeMaybe;
            char letter = text.charAt(latestTimeMaybe);
            
            char equalsPacket = (char)(letter ^ xorKeyThatChanges);
            
            charsForNow[computeGloss] = equalsPacket;
            latestTimeMaybe--;
            
            // With an odd length, the first character is reached on the first key and the loop
            // ends here.
            if (latestTimeMaybe < 0)
            {
                break;
            }
            
            int sizeOfTheStringTwo = latestTimeMaybe;
            
            char charValueZ = text.charAt(sizeOfTheStringTwo);
            
            latestTimeMaybe--;
            charsForNow[sizeOfTheStringTwo] = (char)(charValueZ ^ mask);
        }

        return new String(charsForNow);
    }

    /**
     * Returns width*depth cell ids in row order with x varying fastest; the implementations here
     * take the array from IntArrayCache, so it may be longer.
     */
    public abstract int[] getIntArea(int x, int z, int width, int depth);

    /**
     * Restarts from worldSeed and folds in x and z twice, with each step multiplying the value by
     * an LCG step of itself; products wrap in 64-bit arithmetic. Only worldSeed and the
     * coordinates feed it, so the same cell always yields the same draws.
     */
    public void seedPosition(long x, long z)
    {
        this.chunkSeed = this.worldSeed;
        this.chunkSeed *= this.chunkSeed * 6364136223846793005L + 1442695040888963407L;
        this.chunkSeed += x;
        this.chunkSeed *= this.chunkSeed * 6364136223846793005L + 1442695040888963407L;
        this.chunkSeed += z;
        this.chunkSeed *= this.chunkSeed * 6364136223846793005L + 1442695040888963407L;
        this.chunkSeed += x;
        this.chunkSeed *= this.chunkSeed * 6364136223846793005L + 1442695040888963407L;
        this.chunkSeed += z;
    }

    // XOR-decodes from the last character backwards, alternating two keys
    public static String decodeSwap(String text)
    {
        // Same backward alternation as decodeText with its own pair of keys: the last character
        // uses createNumber and the one before it uses lengthTHREE.
        int val = (3 ^ 5) << 4 ^ 5 << 1;
        
        int timesA = text.length();
        
        char[] chars = new char[timesA];
        int lengthTHREE = 4 << 3 ^ (3 ^ 5);
        
        int mapNumber = timesA - 1;
        
        int createNumber = 4 << 4 ^ 2 << 1;
        
        for (; mapNumber >= 0;)
        {
            char saveList = text.charAt(mapNumber);
            char MCdoh = (char)(saveList ^ createNumber);
            chars[mapNumber] = MCdoh;
            mapNumber--;
            
            if (mapNumber < 0)
            {
                break;
            }
            
            char sendFirst = text.charAt(mapNumber);
            char catchLoL = (char)(sendFirst ^ lengthTHREE);
            
            chars[mapNumber] = catchLoL;
            mapNumber--;
        }

        return new String(chars);
    }

    /**
     * Parents are seeded first with the raw world seed, so one call on the last layer reaches its
     * whole parent chain. Each layer then mixes its own baseSeed in three times.
     */
    public void setSeed(long seed)
    {
        this.worldSeed = seed;

        if (this.parent != null)
        {
            this.parent.setSeed(seed);
        }

        this.worldSeed *= this.worldSeed * 6364136223846793005L + 1442695040888963407L;
        this.worldSeed += this.baseSeed;
        this.worldSeed *= this.worldSeed * 6364136223846793005L + 1442695040888963407L;
        this.worldSeed += this.baseSeed;
        this.worldSeed *= this.worldSeed * 6364136223846793005L + 1442695040888963407L;
        this.worldSeed += this.baseSeed;
    }

    /**
     * Returns a value held by at least three corners, else one held by exactly two when the other
     * two differ, else a random corner. For (5,5,7,9) it returns 5. For (5,5,7,7) no branch
     * matches and chooseRandom picks among all four, so each pair wins half the time; four
     * distinct values also go random.
     */
    protected int chooseMajority(int topLeft, int topRight, int bottomLeft, int bottomRight)
    {
        if (topRight == bottomLeft && bottomLeft == bottomRight)
        {
            return topRight;
        }
        else if (topLeft == topRight && topLeft == bottomLeft)
        {
            return topLeft;
        }
        else if (topLeft == topRight && topLeft == bottomRight)
        {
            return topLeft;
        }
        else if (topLeft == bottomLeft && topLeft == bottomRight)
        {
            return topLeft;
        }
        else if (topLeft == topRight && bottomLeft != bottomRight)
        {
            return topLeft;
        }
        else if (topLeft == bottomLeft && topRight != bottomRight)
        {
            return topLeft;
        }
        else if (topLeft == bottomRight && topRight != bottomLeft)
        {
            return topLeft;
        }
        else if (topRight == bottomLeft && topLeft != bottomRight)
        {
            return topRight;
        }
        else if (topRight == bottomRight && topLeft != bottomLeft)
        {
            return topRight;
        }
        else
        {
            return bottomLeft == bottomRight && topLeft != topRight ? bottomLeft : this.chooseRandom(new int[] {topLeft, topRight, bottomLeft, bottomRight});
        }
    }

    /**
     * Builds the generator chain from an IslandLayer root and returns three entries: the first and
     * third are the same BiomeMergeLayer, and the second is the FuzzyZoomLayer over it. Only those
     * two get setSeed, which then reaches their parents.
     */
    public static Layer[] createLayers(long seed, SpawnCategory category, String generatorSettings)
    {
        Layer IslandLayer = new IslandLayer(1L);
        Layer vote1 = new VoteLayer(2000L, IslandLayer);
        FuzzyLayer SnowLayer = new FuzzyLayer(1L, vote1);
        Layer vote2 = new ZoomLayer(2001L, SnowLayer);
        FuzzyLayer CoolLayer = new FuzzyLayer(2L, vote2);
        CoolLayer = new FuzzyLayer(50L, CoolLayer);
        CoolLayer = new FuzzyLayer(70L, CoolLayer);
        IslandGrowLayer HeatLayer = new IslandGrowLayer(2L, CoolLayer);
        RandomTypeLayer SpecialLayer = new RandomTypeLayer(2L, HeatLayer);
        Layer vote = new FuzzyLayer(3L, SpecialLayer);
        VariantLayer VariantLayer1 = new VariantLayer(2L, vote, LayerMode.COOL_WARM);
        VariantLayer VariantLayer2 = new VariantLayer(2L, VariantLayer1, LayerMode.HEAT_ICE);
        VariantLayer VariantLayer3 = new VariantLayer(3L, VariantLayer2, LayerMode.SPECIAL);
        vote = new ZoomLayer(2002L, VariantLayer3);
        vote = new ZoomLayer(2003L, vote);
        vote = new FuzzyLayer(4L, vote);
        
        int randomInt = 5;
        vote = new RareIslandLayer(randomInt, vote);
        Layer SaveLayer = new ShallowOceanLayer(4L, vote);
        SaveLayer = ZoomLayer.stackZoom(1000L, SaveLayer, 0);
        Object selectedSettings = null;
        // Both sizes default to 4; COMMON with non-empty settings takes them from the parsed
        // preset, and SMALL then forces biomeSize to 6.
        int biomeSize = 4;
        int riverSize = 4;

        if (category == SpawnCategory.COMMON && generatorSettings.length() > 0)
        {
            GeneratorSettings presetSettings = GameSettings.parse(generatorSettings).build();
            selectedSettings = presetSettings;
            biomeSize = presetSettings.biomeSize;
            riverSize = presetSettings.riverSize;
        }

        if (category == SpawnCategory.SMALL)
        {
            biomeSize = 6;
        }

        Layer biomesPreZoom = ZoomLayer.stackZoom(1000L, SaveLayer, 0);
        RandomValueLayer CalcLayer = new RandomValueLayer(100L, biomesPreZoom);
        // Biome branch: BiomeSelectLayer reads the shared SaveLayer output, and its result is
        // later combined in BiomeVariantLayer with values from CalcLayer.
        biomesPreZoom = ZoomLayer.stackZoom(1000L, new BiomeSelectLayer(200L, SaveLayer, category, generatorSettings), 2);
        biomesPreZoom = new BiomeEdgeLayer(1000L, biomesPreZoom);
        Layer layerMutated = ZoomLayer.stackZoom(1000L, CalcLayer, 2);
        layerMutated = new BiomeVariantLayer(1000L, biomesPreZoom, layerMutated);
        // River branch: it starts from the same CalcLayer with riverSize passed to stackZoom, then
        // goes through EdgeDetectLayer and DiagonalSmoothLayer.
        Layer layerRiversPreZoom = ZoomLayer.stackZoom(1000L, CalcLayer, 2);
        layerRiversPreZoom = ZoomLayer.stackZoom(1000L, layerRiversPreZoom, riverSize);
        EdgeDetectLayer rivers = new EdgeDetectLayer(1L, layerRiversPreZoom);
        Layer layerZoomedSmooth = new DiagonalSmoothLayer(1000L, rivers);
        biomesPreZoom = new EdgeVariantLayer(1001L, layerMutated);

        // Adds biomeSize ZoomLayers seeded 1000, 1001 and so on; a FuzzyLayer follows the first,
        // and a BiomeEdgeLayer2 follows the second, or the only one when biomeSize is 1. With
        // biomeSize 0 the loop adds nothing.
        for (int i = 0; i < biomeSize; ++i)
        {
            biomesPreZoom = new ZoomLayer((long)(1000 + i), biomesPreZoom);

            if (i == 0)
            {
                biomesPreZoom = new FuzzyLayer(3L, biomesPreZoom);
            }

            if (i == 1 || biomeSize == 1)
            {
                biomesPreZoom = new BiomeEdgeLayer2(1000L, biomesPreZoom);
            }
        }

        Layer SuperLayer = new DiagonalSmoothLayer(1000L, biomesPreZoom);
        // Merges the smoothed biome branch with the river branch, layerZoomedSmooth.
        BiomeMergeLayer S2Layer = new BiomeMergeLayer(100L, SuperLayer, layerZoomedSmooth);
        FuzzyZoomLayer G2Layer = new FuzzyZoomLayer(10L, S2Layer);
        S2Layer.setSeed(seed);
        G2Layer.setSeed(seed);
        return new Layer[] {S2Layer, G2Layer, S2Layer};
    }

    /**
     * Picks uniformly over positions, so a value that appears more than once is proportionally
     * more likely.
     */
    protected int chooseRandom(int... values)
    {
        return values[this.nextInt(values.length)];
    }

    /**
     * Takes chunkSeed without its low 24 bits modulo bound, then advances chunkSeed and adds
     * worldSeed. bound must be positive, since zero throws ArithmeticException. Java's % keeps the
     * dividend's sign, so -7 % 3 gives -1, which is corrected to 2.
     */
    protected int nextInt(int bound)
    {
        int j = (int)((this.chunkSeed >> 24) % (long)bound);

        if (j < 0)
        {
            j += bound;
        }

        this.chunkSeed *= this.chunkSeed * 6364136223846793005L + 1442695040888963407L;
        this.chunkSeed += this.worldSeed;
        return j;
    }

    /**
     * Scrambles the seed with three multiply-add steps, adding the seed back each time, so layers
     * built with the same seed get the same baseSeed.
     */
    public Layer(long seed)
    {
        this.baseSeed = seed;
        this.baseSeed *= this.baseSeed * 6364136223846793005L + 1442695040888963407L;
        this.baseSeed += seed;
        this.baseSeed *= this.baseSeed * 6364136223846793005L + 1442695040888963407L;
        this.baseSeed += seed;
        this.baseSeed *= this.baseSeed * 6364136223846793005L + 1442695040888963407L;
        this.baseSeed += seed;
    }
    
    /**
     * Only ocean, deepOcean and frozenOcean count; every other id, unknown ones included, is not
     * water.
     */
    protected static boolean isWaterBiome(int id)
    {
        return id == Biome.ocean.id || id == Biome.deepOcean.id || id == Biome.frozenOcean.id;
    }
}
