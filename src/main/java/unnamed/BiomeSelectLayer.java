/*
 * Turns a parent grid of climate codes into biome ids over the same area, cell by cell. Each cell
 * reseeds the layer's random stream from its world coordinates, splits the input into a climate id
 * and a special flag, and then picks from a per-climate pool or takes a fixed id. A preset's fixed
 * biome, when set, overrides every cell.
 */
package unnamed;

public class BiomeSelectLayer extends Layer
{
    /**
     * Pool for climate 2 cells without the special flag; each entry is equally likely.
     */
    private Biome[] desertBiomes = new Biome[] {Biome.forest, Biome.roofedForest, Biome.extremeHills, Biome.plains, Biome.birchForest, Biome.swampland};
    
    private final GeneratorSettings presetSettings;
    
    /**
     * Repeated entries weight the draw: desert fills three of six slots, so about half of the
     * unflagged climate 1 cells become desert, a third savanna and a sixth plains.
     */
    private Biome[] plainsBiomes = new Biome[] {Biome.desert, Biome.desert, Biome.desert, Biome.savanna, Biome.savanna, Biome.plains};
    
    private Biome[] snowBiomes = new Biome[] {Biome.forest, Biome.extremeHills, Biome.taiga, Biome.plains};
    
    /**
     * Three of the four entries are icePlains, so climate 4 yields icePlains for three quarters of
     * the draws and coldTaiga for the rest.
     */
    private Biome[] mushroomBiomes = new Biome[] {Biome.icePlains, Biome.icePlains, Biome.icePlains, Biome.coldTaiga};

    /**
     * Only COMMON reads generatorSettings; HIDDEN swaps in a different six-entry pool for climate
     * 1, and every other category keeps the default pools with no preset.
     */
    public BiomeSelectLayer(long seed, Layer parent, SpawnCategory category, String generatorSettings)
    {
        super(seed);
        this.parent = parent;
        if (category == SpawnCategory.HIDDEN)
        {
            this.plainsBiomes = new Biome[] {Biome.desert, Biome.forest, Biome.extremeHills, Biome.swampland, Biome.plains, Biome.taiga};
            this.presetSettings = null;
        }
        else if (category == SpawnCategory.COMMON)
        {
            this.presetSettings = GameSettings.parse(generatorSettings).build();
        }
        else
        {
            this.presetSettings = null;
        }
    }

    @Override
    public int[] getIntArea(int x, int z, int width, int depth)
    {
        int[] aint = this.parent.getIntArea(x, z, width, depth);
        // The cached array can be longer than width*depth; only the first width*depth entries are
        // written and meaningful.
        int[] aint1 = IntArrayCache.allocateIntArray(width * depth);

        for (int i = 0; i < depth; ++i)
        {
            for (int j = 0; j < width; ++j)
            {
                // Reseeding per cell makes each pick depend only on the world seed and the cell's
                // coordinates, so overlapping requests agree on shared cells.
                this.seedPosition((long)(j + x), (long)(i + z));
                int i1 = aint[j + i * width];
                // bits 8-11 carry the "special" flag, the rest is the climate id
                int j1 = (i1 & 3840) >> 8;
                i1 = i1 & -3841;

                // A fixed biome wins over water and every climate rule, and the cell makes no
                // random draw.
                if (this.presetSettings != null && this.presetSettings.fixedBiome >= 0)
                {
                    aint1[j + i * width] = this.presetSettings.fixedBiome;
                }
                else if (isWaterBiome(i1))
                {
                    aint1[j + i * width] = i1;
                }
                else if (i1 == Biome.mushroomIsland.id)
                {
                    aint1[j + i * width] = i1;
                }
                else if (i1 == 1)
                {
                    // Any nonzero flag counts as special; flagged climate 1 becomes mesaPlateau
                    // one time in three and mesaBryce otherwise.
                    if (j1 > 0)
                    {
                        if (this.nextInt(3) == 0)
                        {
                            aint1[j + i * width] = Biome.mesaPlateau.id;
                        }
                        else
                        {
                            aint1[j + i * width] = Biome.mesaBryce.id;
                        }
                    }
                    else
                    {
                        aint1[j + i * width] = this.plainsBiomes[this.nextInt(this.plainsBiomes.length)].id;
                    }
                }
                else if (i1 == 2)
                {
                    if (j1 > 0)
                    {
                        aint1[j + i * width] = Biome.jungle.id;
                    }
                    else
                    {
                        aint1[j + i * width] = this.desertBiomes[this.nextInt(this.desertBiomes.length)].id;
                    }
                }
                else if (i1 == 3)
                {
                    if (j1 > 0)
                    {
                        aint1[j + i * width] = Biome.megaTaiga.id;
                    }
                    else
                    {
                        aint1[j + i * width] = this.snowBiomes[this.nextInt(this.snowBiomes.length)].id;
                    }
                }
                else if (i1 == 4)
                {
                    // Climate 4 ignores the special flag.
                    aint1[j + i * width] = this.mushroomBiomes[this.nextInt(this.mushroomBiomes.length)].id;
                }
                else
                {
                    // Every masked value not matched above, water and mushroomIsland excepted,
                    // becomes mushroomIsland.
                    aint1[j + i * width] = Biome.mushroomIsland.id;
                }
            }
        }

        return aint1;
    }
}
