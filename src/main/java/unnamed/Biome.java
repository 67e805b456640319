/*
 * Defines the world's biome registry and the per-biome settings used by terrain generation and
 * rendering. Each static field builds a biome with a chain of setters, and the single constructor
 * stores every biome in a 256-slot array indexed by its id. The static block then adds mutated
 * variants through createMutated with id + 128, fills the name map, and fills the set of ids below
 * 128 used for generation. At runtime buildSurface rewrites stone in one chunk column into top,
 * filler, water, ice, gravel and bedrock layers, while colour, temperature-category and rain
 * queries read the height and temperature fields set by setHeightAndTemp.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.awt.Color;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.item.crafting.RecipesFood;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class Biome
{
    private static final Logger logger = LogManager.getLogger();
    /**
     * Height presets shared by biomes: the first argument becomes rootHeight and the second
     * heightVariation when passed to setHeight; none of them touches the height field that
     * setHeightAndTemp writes.
     */
    protected static final Height smallHeight = new Height(0.1F, 0.2F);
    protected static final Height lowHeight = new Height(-0.5F, 0.0F);
    protected static final Height deepHeight = new Height(-1.0F, 0.1F);
    protected static final Height oceanHeight = new Height(-1.8F, 0.1F);
    protected static final Height lowHillHeight = new Height(0.125F, 0.05F);
    protected static final Height mediumHeight = new Height(0.2F, 0.2F);
    protected static final Height hillHeight = new Height(0.45F, 0.3F);
    protected static final Height mountainHeight = new Height(1.5F, 0.025F);
    protected static final Height highHeight = new Height(1.0F, 0.5F);
    protected static final Height flatHeight = new Height(0.0F, 0.025F);
    protected static final Height swampHeight = new Height(0.1F, 0.8F);
    protected static final Height plainsHeight = new Height(0.2F, 0.3F);
    protected static final Height shallowHeight = new Height(-0.2F, 0.1F);
    /**
     * Registry indexed by id; an id outside 0..255 makes the constructor's store throw
     * ArrayIndexOutOfBoundsException, and a second biome with the same id silently replaces the
     * first.
     */
    private static final Biome[] biomeArray = new Biome[256];
    /**
     * Filled by the static block with registered biomes whose id is below 128, minus four removed
     * there; ids of 128 and above are never added.
     */
    public static final Set genBiomes = Sets.newHashSet();
    /**
     * Name-to-biome map; the static block aborts with an Error if two registered biomes share a
     * name.
     */
    public static final Map biomesByName = Maps.newHashMap();
    /**
     * The constructor argument is the registry id; the value given to setId goes to setColors and
     * becomes the grass and foliage colour, not the id. setHeightAndTemp and setHeight write
     * separate fields, so their relative order in these chains has no effect.
     */
    public static final Biome ocean = (new FlatBiome(0)).setId(112).setName(CombatTracker2.decryptStringG(RecipesFood.e(""))).setHeight(deepHeight);
    public static final Biome plains = (new FlowerBiome(1)).setId(9286496).setName(SoundAttributes.decodeText(TypedSet.unscramble("")));
    public static final Biome desert = (new MushroomBiome(2)).setId(16421912).setName(CombatTracker2.decryptStringG(RecipesFood.e(""))).disableRain().setHeightAndTemp(2.0F, 0.0F).setHeight(lowHillHeight);
    public static final Biome extremeHills = (new FlowerForestBiome(3, false)).setId(6316128).setName(SoundAttributes.decodeText(TypedSet.unscramble("")))
                                                                              .setHeight(highHeight).setHeightAndTemp(0.2F, 0.3F);
    public static final Biome forest = (new MultiVariantBiome(4, 0)).setId(353825).setName(CombatTracker2.decryptStringG(RecipesFood.e("")));
    public static final Biome taiga = (new TaigaBiome2(5, 0)).setId(747097).setName(SoundAttributes.decodeText(TypedSet.unscramble("")))
                                                             .setWaterColor(5159473).setHeightAndTemp(0.25F, 0.8F).setHeight(mediumHeight);
    public static final Biome swampland = (new SwampBiome(6)).setId(522674).setName(CombatTracker2.decryptStringG(RecipesFood.e("")))
                                                             .setWaterColor(9154376).setHeight(shallowHeight).setHeightAndTemp(0.8F, 0.9F);
    public static final Biome river = (new NullBiome(7)).setId(255).setName(SoundAttributes.decodeText(TypedSet.unscramble("")))
                                                        .setHeight(lowHeight);
    public static final Biome hell = (new MagicBiome(8)).setId(16711680).setName(CombatTracker2.decryptStringG(RecipesFood.e("")))
                                                       .disableRain().setHeightAndTemp(2.0F, 0.0F);
    public static final Biome sky = (new RiverBiome(9)).setId(8421631).setName(SoundAttributes.decodeText(TypedSet.unscramble(""))).disableRain();
    public static final Biome frozenOcean = (new FlatBiome(10)).setId(9474208).setName(CombatTracker2.decryptStringG(RecipesFood.e(""))).setSnowy()
                                                               .setHeight(deepHeight).setHeightAndTemp(0.0F, 0.5F);
    public static final Biome frozenRiver = (new NullBiome(11)).setId(10526975).setName(SoundAttributes.decodeText(TypedSet.unscramble("")))
                                                               .setSnowy().setHeight(lowHeight).setHeightAndTemp(0.0F, 0.5F);
    public static final Biome icePlains = (new RainforestBiome(12, false)).setId(16777215).setName(CombatTracker2.decryptStringG(RecipesFood.e("")))
                                                                          .setSnowy().setHeightAndTemp(0.0F, 0.5F).setHeight(lowHillHeight);
    public static final Biome iceMountains = (new RainforestBiome(13, false)).setId(10526880).setName(SoundAttributes.decodeText(TypedSet.unscramble("")))
                                                                             .setSnowy().setHeight(hillHeight).setHeightAndTemp(0.0F, 0.5F);
    public static final Biome mushroomIsland = (new DeepOceanBiome(14)).setId(16711935).setName(CombatTracker2.decryptStringG(RecipesFood.e("")))
                                                                       .setHeightAndTemp(0.9F, 1.0F).setHeight(plainsHeight);
    public static final Biome mushroomIslandShore = (new DeepOceanBiome(15)).setId(10486015).setName(SoundAttributes.decodeText(TypedSet.unscramble("")))
                                                                            .setHeightAndTemp(0.9F, 1.0F).setHeight(flatHeight);
    public static final Biome beach = (new CustomContainer(16)).setId(16440917).setName(CombatTracker2.decryptStringG(RecipesFood.e("")))
                                                               .setHeightAndTemp(0.8F, 0.4F).setHeight(flatHeight);
    public static final Biome desertHills = (new MushroomBiome(17)).setId(13786898).setName(SoundAttributes.decodeText(TypedSet.unscramble("")))
                                                                   .disableRain().setHeightAndTemp(2.0F, 0.0F).setHeight(hillHeight);
    public static final Biome forestHills = (new MultiVariantBiome(18, 0)).setId(2250012).setName(CombatTracker2.decryptStringG(RecipesFood.e("")))
                                                                          .setHeight(hillHeight);
    public static final Biome taigaHills = (new TaigaBiome2(19, 0)).setId(1456435).setName(SoundAttributes.decodeText(TypedSet.unscramble("")))
                                                                   .setWaterColor(5159473).setHeightAndTemp(0.25F, 0.8F).setHeight(hillHeight);
    /**
     * scaledCopy turns highHeight (1.0, 0.5) into a new (0.8, 0.3) for this biome only, leaving
     * the shared preset unchanged.
     */
    public static final Biome extremeHillsEdge = (new FlowerForestBiome(20, true)).setId(7501978).setName(CombatTracker2.decryptStringG(RecipesFood.e("")))
                                                                                  .setHeight(highHeight.scaledCopy()).setHeightAndTemp(0.2F, 0.3F);
    public static final Biome jungle = (new TaigaBiome(21, false)).setId(5470985).setName(SoundAttributes.decodeText(TypedSet.unscramble("")))
                                                                  .setWaterColor(5470985).setHeightAndTemp(0.95F, 0.9F);
    public static final Biome jungleHills = (new TaigaBiome(22, false)).setId(2900485).setName(CombatTracker2.decryptStringG(RecipesFood.e("")))
                                                                      .setWaterColor(5470985).setHeightAndTemp(0.95F, 0.9F).setHeight(hillHeight);
    public static final Biome jungleEdge = (new TaigaBiome(23, true)).setId(6458135).setName(SoundAttributes.decodeText(TypedSet.unscramble("")))
                                                                     .setWaterColor(5470985).setHeightAndTemp(0.95F, 0.8F);
    public static final Biome deepOcean = (new FlatBiome(24)).setId(48).setName(CombatTracker2.decryptStringG(RecipesFood.e("")))
                                                             .setHeight(oceanHeight);
    public static final Biome stoneBeach = (new FrozenBiome(25)).setId(10658436).setName(SoundAttributes.decodeText(TypedSet.unscramble("")))
                                                                .setHeightAndTemp(0.2F, 0.3F).setHeight(swampHeight);
    public static final Biome coldBeach = (new CustomContainer(26)).setId(16445632).setName(CombatTracker2.decryptStringG(RecipesFood.e("")))
                                                                   .setHeightAndTemp(0.05F, 0.3F).setHeight(flatHeight).setSnowy();
    public static final Biome birchForest = (new MultiVariantBiome(27, 2)).setName(SoundAttributes.decodeText(TypedSet.unscramble(""))).setId(3175492);
    public static final Biome birchForestHills = (new MultiVariantBiome(28, 2)).setName(CombatTracker2.decryptStringG(RecipesFood.e("")))
                                                                               .setId(2055986).setHeight(hillHeight);
    public static final Biome roofedForest = (new MultiVariantBiome(29, 3)).setId(4215066).setName(SoundAttributes.decodeText(TypedSet.unscramble("")));
    /**
     * setFoliageColor must come after setId here, since setId also writes foliageColor and would
     * overwrite this value if called later. The height of -0.5 makes getTempCategory report COLD.
     */
    public static final Biome coldTaiga = (new TaigaBiome2(30, 0)).setId(3233098).setName(CombatTracker2.decryptStringG(RecipesFood.e("")))
                                                                  .setWaterColor(5159473).setSnowy().setHeightAndTemp(-0.5F, 0.4F).setHeight(mediumHeight)
                                                                  .setFoliageColor(16777215);
    public static final Biome coldTaigaHills = (new TaigaBiome2(31, 0)).setId(2375478).setName(SoundAttributes.decodeText(TypedSet.unscramble("")))
                                                                       .setWaterColor(5159473).setSnowy().setHeightAndTemp(-0.5F, 0.4F).setHeight(hillHeight)
                                                                       .setFoliageColor(16777215);
    public static final Biome megaTaiga = (new TaigaBiome2(32, 1)).setId(5858897).setName(CombatTracker2.decryptStringG(RecipesFood.e(""))).setWaterColor(5159473)
                                                                  .setHeightAndTemp(0.3F, 0.8F).setHeight(mediumHeight);
    public static final Biome megaTaigaHills = (new TaigaBiome2(33, 1)).setId(4542270).setName(SoundAttributes.decodeText(TypedSet.unscramble(""))).setWaterColor(5159473)
                                                                       .setHeightAndTemp(0.3F, 0.8F).setHeight(hillHeight);
    public static final Biome extremeHillsSnowy = (new FlowerForestBiome(34, true)).setId(5271632).setName(CombatTracker2.decryptStringG(RecipesFood.e("")))
                                                                                    .setHeight(highHeight).setHeightAndTemp(0.2F, 0.3F);
    public static final Biome savanna = (new SavannaBiome(35)).setId(12431967).setName(SoundAttributes.decodeText(TypedSet.unscramble("")))
                                                              .setHeightAndTemp(1.2F, 0.0F).disableRain().setHeight(lowHillHeight);
    public static final Biome savannaPlateau = (new SavannaBiome(36)).setId(10984804).setName(CombatTracker2.decryptStringG(RecipesFood.e("")))
                                                                     .setHeightAndTemp(1.0F, 0.0F).disableRain().setHeight(mountainHeight);
    /**
     * With no setHeight call, rootHeight and heightVariation keep the smallHeight values 0.1 and
     * 0.2; with no setHeightAndTemp, height and temperature stay at 0.5.
     */
    public static final Biome mesa = (new MesaBiome(37, false, false)).setId(14238997).setName(SoundAttributes.decodeText(TypedSet.unscramble("")));
    public static final Biome mesaBryce = (new MesaBiome(38, false, true)).setId(11573093).setName(CombatTracker2.decryptStringG(RecipesFood.e("")))
                                                                          .setHeight(mountainHeight);
    public static final Biome mesaPlateau = (new MesaBiome(39, false, false)).setId(13274213).setName(SoundAttributes.decodeText(TypedSet.unscramble("")))
                                                                             .setHeight(mountainHeight);
    /**
     * Alias of ocean, the same instance, not a separate registration.
     */
    public static final Biome defaultBiome = ocean;
    /** An internal name for this biome */
    public String name;

    /**
     * Default water colour; biomes chained with setWaterColor override it.
     */
    public int waterColor = 5169201;
    /** The base height of this biome. */
    public float rootHeight = smallHeight.rootHeight;

    /**
     * The variation of height of this biome.
     */
    public float heightVariation = smallHeight.heightVariation;
    /**
     * Both default to 0.5 and are replaced by setHeightAndTemp; height drives getHeightAdjust and
     * getTempCategory, while temperature drives isHot, the colour lookups and getFoliageColorInt.
     */
    public float height = 0.5F;
    public float temperature = 0.5F;

    public int skyColor = 16777215;

    /** The block expected to be on the top of this biome */
    public BlockState topBlock = Blocks2.GRASS.getDefaultState();

    /** The block to fill spots in when not on the top */
    public BlockState fillerBlock = Blocks2.DIRT.getDefaultState();

    /**
     * Set only by setSnowy; when true, canRain returns false whatever rainEnabled holds.
     */
    protected boolean snowy;
    public boolean rainEnabled;

    public final int id;

    /** Default grass colour. */
    public int grassColor;

    /** Default foliage colour. */
    public int foliageColor;
    /**
     * Spawn tables returned live by getMonsterList; the constructor fills all four with defaults,
     * and being protected they can be changed by subclass code.
     */
    protected List monsterSpawns;
    protected List creatureSpawns;
    protected List ambientSpawns;
    protected List waterSpawns;
    protected FancyTreeFeature treeFeature;
    protected WorldGenBigTree bigTreeFeature;
    protected VineTreeFeature decorator;

    /**
     * The decorator instance for this biome, created by createDecorator().
     */
    public BiomeDecorator2 decoratorInstance;
    /**
     * Fixed seeds make these noise fields identical in every world and run; terrainNoise feeds
     * getHeightAdjust.
     */
    protected static final OctaveSimplexNoise2D terrainNoise = new OctaveSimplexNoise2D(new Random(1234L), 1);
    protected static final OctaveSimplexNoise2D secondaryNoise = new OctaveSimplexNoise2D(new Random(2345L), 1);
    protected static final RandomBlockScatterFeature scatterFeature = new RandomBlockScatterFeature();
    /**
     * Both names alias the single scatterFeature instance, so any state it holds is shared by all
     * three fields and by every biome.
     */
    protected static final RandomBlockScatterFeature doublePlantFeature = scatterFeature, plantGen = scatterFeature;

    /**
     * Being the only constructor, every biome subclass passes through it. createDecorator is
     * called before a subclass constructor body runs, so an override sees that subclass's own
     * fields still at their defaults. Each SpawnListEntry takes a weight followed by the minimum
     * and maximum group size.
     */
    protected Biome(int id)
    {
        this.monsterSpawns = Lists.newArrayList();
        this.creatureSpawns = Lists.newArrayList();
        this.ambientSpawns = Lists.newArrayList();
        this.waterSpawns = Lists.newArrayList();
        this.rainEnabled = true;
        this.treeFeature = new FancyTreeFeature(false);
        this.bigTreeFeature = new WorldGenBigTree(false);
        this.decorator = new VineTreeFeature();
        this.id = id;
        // Registers this object before the field chain in the static initializer has set its name,
        // colours and heights, so the array briefly holds a partly configured biome.
        biomeArray[id] = this;
        this.decoratorInstance = this.createDecorator();
        this.monsterSpawns.add(new SpawnListEntry(ColoredSheep.class, 12, 4, 4));
        this.monsterSpawns.add(new SpawnListEntry(ChargingMob.class, 10, 3, 3));
        this.monsterSpawns.add(new SpawnListEntry(Chicken2.class, 10, 4, 4));
        this.monsterSpawns.add(new SpawnListEntry(Chicken.class, 10, 4, 4));
        this.monsterSpawns.add(new SpawnListEntry(Cow.class, 8, 4, 4));
        this.creatureSpawns.add(new SpawnListEntry(Spider.class, 100, 4, 4));
        this.creatureSpawns.add(new SpawnListEntry(EntityZombie.class, 100, 4, 4));
        this.creatureSpawns.add(new SpawnListEntry(Skeleton.class, 100, 4, 4));
        this.creatureSpawns.add(new SpawnListEntry(EntityMobOwner.class, 100, 4, 4));
        this.creatureSpawns.add(new SpawnListEntry(Slime.class, 100, 4, 4));
        this.creatureSpawns.add(new SpawnListEntry(Enderman.class, 10, 1, 4));
        this.creatureSpawns.add(new SpawnListEntry(WitchEntity.class, 5, 1, 1));
        this.ambientSpawns.add(new SpawnListEntry(Squid.class, 10, 4, 4));
        this.waterSpawns.add(new SpawnListEntry(Bat.class, 10, 8, 8));
    }

    protected Biome setFoliageColor(int color)
    {
        this.foliageColor = color;
        return this;
    }

    protected Biome setWaterColor(int color)
    {
        this.waterColor = color;
        return this;
    }

    /**
     * Despite its name, this changes only the colours: grass and foliage both get the value
     * unaltered, and the final id field keeps what the constructor set.
     */
    protected Biome setId(int id)
    {
        this.setColors(id, false);
        return this;
    }

    protected Biome setColors(int color, boolean isDecolorize)
    {
        this.grassColor = color;

        if (isDecolorize)
        {
            // Masking with 16711422 clears the low bit of each 8-bit channel, so the shift halves
            // every channel without bits leaking into the next; for example, 16777215 becomes
            // 8355711.
            this.foliageColor = (color & 16711422) >> 1;
        }
        else
        {
            this.foliageColor = color;
        }

        return this;
    }

    public List getMonsterList(CreatureType type)
    {
        // Returns the live list for the category, so a caller's changes alter this biome's spawns;
        // any other category gets the immutable shared empty list.
        switch (type)
        {
            case CREATURE:
                return this.creatureSpawns;
            case MONSTER:
                return this.monsterSpawns;
            case AMBIENT:
                return this.ambientSpawns;
            case WATER_CREATURE:
                return this.waterSpawns;
            default:
                return Collections.emptyList();
        }
    }

    /**
     * True if the biome is snowy, false otherwise
     */
    public boolean isSnowy()
    {
        return this.snowy;
    }

    public BiomeRandomFeature getSpawnTemp(Random rand, BlockPos2 pos)
    {
        // nextInt(3) yields 0, 1 or 2; two of the three outcomes give COMMON, so RARE comes up
        // about one time in three.
        return rand.nextInt(3) > 0 ? BiomeRandomFeature.COMMON : BiomeRandomFeature.RARE;
    }

    public void decorate(World worldIn, Random random, BlockPos2 pos)
    {
        this.decoratorInstance.initialize(worldIn, random, this, pos);
    }

    public int getGrassColor(BlockPos2 pos)
    {
        // Both inputs are clamped to 0..1 before the lookup, so out-of-range values such as
        // desert's height of 2.0 read the edge of the table.
        return ColorMapLookup.getColor(MathHelper2.clampFloat(this.getHeightAdjust(pos), 0.0F, 1.0F), MathHelper2.clampFloat(this.getTemperature(), 0.0F, 1.0F));
    }

    public int getFoliageColor(BlockPos2 pos)
    {
        return ColorMapHolder.getColor(MathHelper2.clampFloat(this.getHeightAdjust(pos), 0.0F, 1.0F), MathHelper2.clampFloat(this.getTemperature(), 0.0F, 1.0F));
    }

    public final float getHeightAdjust(BlockPos2 pos)
    {
        // At or below y 64 the stored height is returned unchanged; above it the value falls by
        // 0.05 for every 30 blocks, with the noise scaled by 4 shifting the effective y. Worked:
        // height 0.8 at y 94 with noise 0 gives 0.8 - (0 + 30) * 0.05 / 30 = 0.75.
        if (pos.getY() > 64)
        {
            float f = (float)(terrainNoise.noise2D(pos.getX() * 1.0D / 8.0D, pos.getZ() * 1.0D / 8.0D) * 4.0D);
            return this.height - (f + (float)pos.getY() - 64.0F) * 0.05F / 30.0F;
        }
        else
        {
            return this.height;
        }
    }

    public int getSkyColorByTemp(float currentTemperature)
    {
        // Example: an input of 1.5 becomes 0.5 after the division, giving hue 0.62222224 - 0.025 =
        // 0.59722224 and saturation 0.55 at full brightness; inputs beyond ±3 clamp to the same
        // colour as ±3.
        currentTemperature /= 3.0F;
        currentTemperature = MathHelper2.clampFloat(currentTemperature, -1.0F, 1.0F);
        return Color.getHSBColor(0.62222224F - currentTemperature * 0.05F, 0.5F + currentTemperature * 0.1F, 1.0F).getRGB();
    }

    protected Biome disableRain()
    {
        this.rainEnabled = false;
        return this;
    }

    public WorldGenAbstractTree getRandomTreeFeature(Random rand)
    {
        // On average one call in ten returns the big-tree generator; both are objects owned by
        // this biome and reused across calls.
        return rand.nextInt(10) == 0 ? this.bigTreeFeature : this.treeFeature;
    }

    public Feature getRandomWorldGenerator(Random rand)
    {
        // Builds a new generator on every call rather than reusing one.
        return new PatchPlantFeature(ModRegistry.GRASS);
    }

    /**
     * Called from the constructor, so overrides run before their own class's field initialisers.
     */
    protected BiomeDecorator2 createDecorator()
    {
        return new BiomeDecorator2();
    }

    public void genTerrainBlocks(World worldIn, Random rand, ChunkPrimer2 chunkPrimerIn, int x, int z, double noiseVal)
    {
        // Default terrain step; subclasses can override it to adjust state before buildSurface,
        // which is final, or to replace it.
        this.buildSurface(worldIn, rand, chunkPrimerIn, x, z, noiseVal);
    }

    /**
     * Walks one column from y 255 down to 0, rewriting the stone below each air gap into surface
     * layers. k is the layer depth: noise 0 gives (int) of 3.0 to 3.25, which is 3, while noise at
     * or below -9 gives 0 or less, which leaves stone with no top block. j counts the filler
     * layers still to place, and -1 means the next stone is the first one below air.
     */
    public final void buildSurface(World worldIn, Random rand, ChunkPrimer2 chunkPrimerIn, int x, int z, double noiseVal)
    {
        // 63 is the level below which an empty top block is replaced by water or ice.
        int i = 63;
        BlockState iblockstate = this.topBlock;
        BlockState iblockstate1 = this.fillerBlock;
        int j = -1;
        int k = (int)(noiseVal / 3.0D + 3.0D + rand.nextDouble() * 0.25D);
        // The primer is indexed as (z & 15, y, x & 15), in that order, in every call below.
        int l = x & 15;
        int i1 = z & 15;

        for (int j1 = 255; j1 >= 0; --j1)
        {
            // rand is drawn at every y, so y 0 is always bedrock and y 1 to 4 become bedrock with
            // falling odds, four in five at y 1 down to one in five at y 4.
            if (j1 <= 0 + rand.nextInt(5))
            {
                chunkPrimerIn.setBlockState(i1, j1, l, Blocks2.BEDROCK.getDefaultState());
            }
            else
            {
                BlockState iblockstate2 = chunkPrimerIn.getBlockState(i1, j1, l);

                // Any air resets the counter, so each stone surface below a cave or an overhang
                // gets its own layers; non-air blocks other than stone leave the counter
                // unchanged.
                if (iblockstate2.getBlock().getMaterial() == Material2.AIR)
                {
                    j = -1;
                }
                else if (iblockstate2.getBlock() == Blocks2.STONE)
                {
                    if (j == -1)
                    {
                        // The chosen top and filler carry over to later stone surfaces in this
                        // column; they return to the biome's own blocks only when a new surface
                        // with positive depth starts between y 59 and 64.
                        if (k <= 0)
                        {
                            iblockstate = null;
                            iblockstate1 = Blocks2.STONE.getDefaultState();
                        }
                        else if (j1 >= i - 4 && j1 <= i + 1)
                        {
                            iblockstate = this.topBlock;
                            iblockstate1 = this.fillerBlock;
                        }

                        // Below y 63 an empty top is filled with ice where getHeightAdjust at that
                        // point is under 0.15, and with water otherwise.
                        if (j1 < i && (iblockstate == null || iblockstate.getBlock().getMaterial() == Material2.AIR))
                        {
                            if (this.getHeightAdjust(new BlockPos2(x, j1, z)) < 0.15F)
                            {
                                iblockstate = Blocks2.ICE.getDefaultState();
                            }
                            else
                            {
                                iblockstate = Blocks2.WATER.getDefaultState();
                            }
                        }

                        j = k;

                        // Only a surface at y 62 or higher receives the top block; a surface below
                        // y 56 - k becomes gravel and switches this column's later filler to
                        // stone.
                        if (j1 >= i - 1)
                        {
                            chunkPrimerIn.setBlockState(i1, j1, l, iblockstate);
                        }
                        else if (j1 < i - 7 - k)
                        {
                            iblockstate = null;
                            iblockstate1 = Blocks2.STONE.getDefaultState();
                            chunkPrimerIn.setBlockState(i1, j1, l, Blocks2.GRAVEL.getDefaultState());
                        }
                        else
                        {
                            chunkPrimerIn.setBlockState(i1, j1, l, iblockstate1);
                        }
                    }
                    else if (j > 0)
                    {
                        --j;
                        chunkPrimerIn.setBlockState(i1, j1, l, iblockstate1);

                        // A sand filler gains an extra run of sandstone, red sandstone for the
                        // red-sand variant, 0 to 3 layers long plus one layer per block above y
                        // 63; at y 70 this adds 7 to 10 layers. Sandstone is not sand, so the run
                        // is not extended again.
                        if (j == 0 && iblockstate1.getBlock() == Blocks2.SAND)
                        {
                            j = rand.nextInt(4) + Math.max(0, j1 - 63);
                            iblockstate1 = iblockstate1.getValue(VariantBlock5.VARIANT) == BlockVariant.RED_SAND ? Blocks2.RED_SANDSTONE.getDefaultState() : Blocks2.SANDSTONE.getDefaultState();
                        }
                    }
                }
            }
        }
    }

    public Class getBiomeClass()
    {
        // isEqualTo compares this value, so an override changes which biomes count as equal.
        return this.getClass();
    }

    /**
     * returns true if the biome specified is equal to this biome
     */
    public boolean isEqualTo(Biome biome)
    {
        // Two different biomes count as equal when they share a runtime class, so ocean and
        // frozenOcean, both FlatBiome, compare equal; comparison with null gives false.
        return biome == this ? true : (biome == null ? false : this.getBiomeClass() == biome.getBiomeClass());
    }

    public TempCategory getTempCategory()
    {
        // Worked cases: frozenOcean's height of 0.0 gives COLD, taiga's 0.25 gives MEDIUM, and
        // desert's 2.0 gives WARM.
        return this.height < 0.2D ? TempCategory.COLD : (this.height < 1.0D ? TempCategory.MEDIUM : TempCategory.WARM);
    }

    public static Biome getBiome(int id)
    {
        // Passing null as the default means an empty slot within range yields null rather than a
        // biome.
        return getBiomeOrDefault(id, null);
    }

    public static Biome getBiomeOrDefault(int id, Biome biome)
    {
        // An out-of-range id logs a warning and returns ocean, not the supplied default;
        // getBiome(300) returns ocean, while getBiome(200) returns null if slot 200 is empty.
        if (id >= 0 && id < biomeArray.length)
        {
            Biome biome1 = biomeArray[id];
            return biome1 == null ? biome : biome1;
        }
        else
        {
            logger.warn(CombatTracker2.decryptStringG(RecipesFood.e("")) + id + SoundAttributes.decodeText(TypedSet.unscramble("")));
            return ocean;
        }
    }

    protected Biome setHeightAndTemp(float heightIn, float temperatureIn)
    {
        // Heights strictly between 0.1 and 0.2 are rejected with IllegalArgumentException, which
        // during the static field chains would stop the class from loading; 0.1 and 0.2 themselves
        // are accepted.
        if (heightIn > 0.1F && heightIn < 0.2F)
        {
            throw new IllegalArgumentException(SoundAttributes.decodeText(RecipesFood.e("")));
        }
        else
        {
            this.height = heightIn;
            this.temperature = temperatureIn;
            return this;
        }
    }

    protected final Biome setHeight(Height height)
    {
        // Copies the two values rather than keeping the Height, so later changes to a preset's
        // public fields do not reach this biome.
        this.rootHeight = height.rootHeight;
        this.heightVariation = height.heightVariation;
        return this;
    }

    public float getSpawningChance()
    {
        return 0.1F;
    }

    public final float getTemperature()
    {
        return this.temperature;
    }

    protected Biome setSnowy()
    {
        this.snowy = true;
        return this;
    }

    protected Biome setName(String name)
    {
        this.name = name;
        return this;
    }

    /**
     * Rain falls only in biomes that are not snowy and have rain enabled.
     */
    public boolean canRain()
    {
        return this.isSnowy() ? false : this.rainEnabled;
    }

    public boolean isHot()
    {
        // Compares temperature, not height: jungle's 0.9 counts as hot, while jungleEdge's 0.8
        // does not.
        return this.temperature > 0.85F;
    }

    public boolean isSnowyBiome()
    {
        return this.isSnowy();
    }

    public static Biome[] getBiomeList()
    {
        // Returns the live registry array, so a caller's writes change lookups for every other
        // caller.
        return biomeArray;
    }

    protected Biome createMutatedVariant()
    {
        // Places a mutated variant 128 above its base; plains at 1 maps to 129.
        return this.createMutated(this.id + 128);
    }

    protected Biome createMutated(int id)
    {
        return new MutatedBiome(id, this);
    }

    public final int getFoliageColorInt()
    {
        // Truncates temperature times 65536: 0.8 gives 52428, and 0.5 gives 32768.
        return (int)(this.temperature * 65536.0F);
    }

    /**
     * Runs after every biome field above has been built, since Java executes static initialisers
     * in textual order; the results of createMutatedVariant are not kept in fields here.
     */
    static
    {
        plains.createMutatedVariant();
        desert.createMutatedVariant();
        forest.createMutatedVariant();
        taiga.createMutatedVariant();
        swampland.createMutatedVariant();
        icePlains.createMutatedVariant();
        jungle.createMutatedVariant();
        jungleEdge.createMutatedVariant();
        coldTaiga.createMutatedVariant();
        savanna.createMutatedVariant();
        savannaPlateau.createMutatedVariant();
        mesa.createMutatedVariant();
        mesaBryce.createMutatedVariant();
        mesaPlateau.createMutatedVariant();
        birchForest.createMutatedVariant();
        birchForestHills.createMutatedVariant();
        roofedForest.createMutatedVariant();
        megaTaiga.createMutatedVariant();
        extremeHills.createMutatedVariant();
        extremeHillsSnowy.createMutatedVariant();
        // A second mutated megaTaiga, placed in the mutated slot of megaTaigaHills
        megaTaiga.createMutated(megaTaigaHills.id + 128).setName(CombatTracker2.decryptStringG(RecipesFood.e("")));

        // Scans the array in id order, so a duplicate name reports the lower id as the earlier
        // entry; the Error stops class initialisation.
        Biome[] abiome = biomeArray;
        int i = abiome.length;

        for (int j = 0; j < i; ++j)
        {
            Biome biome = abiome[j];

            if (biome != null)
            {
                if (biomesByName.containsKey(biome.name))
                {
                    throw new Error(SoundAttributes.decodeText(TypedSet.unscramble("")) + biome.name + CombatTracker2.decryptStringG(RecipesFood.e("")) + ((Biome)biomesByName.get(biome.name)).id + SoundAttributes.decodeText(TypedSet.unscramble("")) + biome.id);
                }

                biomesByName.put(biome.name, biome);

                // Only ids below 128 become generation candidates, so every variant made with id +
                // 128 is excluded.
                if (biome.id < 128)
                {
                    genBiomes.add(biome);
                }
            }
        }

        // These four stay registered and reachable by id and by name, but are left out of
        // genBiomes and so of EXPLORATION_BIOMES, which is the same set.
        genBiomes.remove(hell);
        genBiomes.remove(sky);
        genBiomes.remove(frozenOcean);
        genBiomes.remove(extremeHillsEdge);
    }

    public boolean canSpawnLightningBolt()
    {
        // Lightning follows rain: snowy or rain-disabled biomes report false.
        return this.canRain();
    }

    // the biomes the explorer achievement counts (all but those removed from the generated set)
    public static final Set<Biome> EXPLORATION_BIOMES = genBiomes;
}
