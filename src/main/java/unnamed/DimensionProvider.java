/*
 * Base for a dimension's world rules and sky visuals, with a static factory that maps id -1, 0 or
 * 1 to the Nether, Overworld or End provider and returns null for any other id. setWorld must run
 * before the world-dependent methods. It stores the world, reads the terrain type and generator
 * options, then calls initSkyRenderer and generateLightBrightnessTable, which subclasses override
 * to set their biome source, flags and dimension id. Chunk generator, sea level and void fog
 * follow the stored terrain type. The time methods turn world ticks into a moon phase and a sky
 * angle, which the sunrise and fog colour methods take.
 */
package unnamed;

public abstract class DimensionProvider {
   /**
    * Holds a brightness for each light level 0-15, filled by generateLightBrightnessTable during
    * setWorld.
    */
   protected final float[] lightBrightnessTable = new float[16];
   private SpawnCategory dimensionType;
   protected boolean ultrawarm;
   protected boolean ceiling;
   public static final float[] brightnessSteps = new float[]{1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};
   private String worldType;
   protected World world;
   /**
    * Every getSunriseColor call overwrites and returns this same array, so callers must copy it to
    * keep values.
    */
   private final float[] sunriseColor = new float[4];
   protected int dimensionId;
   protected BiomeSource skyRenderer;

   public BiomeSource getSkyRenderer() {
      return this.skyRenderer;
   }

   public abstract String getDisplayName();

   public int getMoonPhase(long worldTime) {
      // A day is 24000 ticks and there are 8 phases. Adding 8 before the second modulo keeps
      // negative times in 0-7: worldTime -24000 gives -1 % 8 = -1, then (-1 + 8) % 8 = 7.
      return (int)((worldTime / 24000L % 8L + 8L) % 8L);
   }

   public float getCloudHeight() {
      return 128.0F;
   }

   public boolean hasCeiling() {
      return this.ceiling;
   }

   public abstract String getSaveFolder();

   public BlockPos2 getSpawnPoint() {
      return null;
   }

   public final void setWorld(World worldIn) {
      this.world = worldIn;
      this.dimensionType = worldIn.getWorldInfo().getTerrainType();
      this.worldType = worldIn.getWorldInfo().getGeneratorOptions();
      // The sky renderer and the brightness table are built only after the world is set, since
      // initSkyRenderer reads the world's info.
      this.initSkyRenderer();
      this.generateLightBrightnessTable();
   }

   public float[] getLightBrightnessTable() {
      return this.lightBrightnessTable;
   }

   public boolean canDropChunk(int chunkX, int chunkZ) {
      return false;
   }

   public static DimensionProvider createProvider(int id) {
      if (id == -1) {
         return new NetherProvider();
      } else if (id == 0) {
         return new OverworldProvider();
      } else {
         // Any id other than -1, 0 or 1 yields null.
         return id == 1 ? new EndProvider() : null;
      }
   }

   public boolean isUltrawarm() {
      return this.ultrawarm;
   }

   public boolean isSurfaceWorld() {
      return true;
   }

   public ChunkProvider createChunkGenerator() {
      if (this.dimensionType == SpawnCategory.LARGE) {
         return new BiomeChunkGenerator(this.world, this.world.getSeed(), this.world.getWorldInfo().isMapFeaturesEnabled(), this.worldType);
      } else if (this.dimensionType == SpawnCategory.BOSS) {
         return new GridChunkGenerator(this.world);
      } else {
         // Both branches build the same generator, so every type other than LARGE and BOSS gets a
         // BiomeChunkGenerator with the world's seed, map-features flag and generator options.
         return (ChunkProvider)(this.dimensionType == SpawnCategory.COMMON ? new BiomeChunkGenerator(this.world, this.world.getSeed(), this.world.getWorldInfo().isMapFeaturesEnabled(), this.worldType) : new BiomeChunkGenerator(this.world, this.world.getSeed(), this.world.getWorldInfo().isMapFeaturesEnabled(), this.worldType));
      }
   }

   public double getVoidFogYFactor() {
      // LARGE terrain gives 1.0 and every other type gives 0.03125 (1/32).
      return this.dimensionType == SpawnCategory.LARGE ? 1.0D : 0.03125D;
   }

   public WorldBorder2 createTeleporter() {
      return new WorldBorder2();
   }

   public float[] getSunriseColor(float skyAngle, float partialTicks) {
      float f = 0.4F;
      float f1 = MathHelper2.sinTable(skyAngle * 3.1415927F * 2.0F) - 0.0F;
      float f2 = -0.0F;
      // f2 is -0.0, so this accepts sine values within 0.4 of zero. Outside that band there is no
      // sunrise colour and the method returns null.
      if (f1 >= -f2 - f && f1 <= -f2 + f) {
         // This maps the band [-0.4, 0.4] onto [0, 1]: a sine of 0.2 becomes 0.2 / 0.4 * 0.5 + 0.5
         // = 0.75.
         f1 = (f1 - -f2) / f * 0.5F + 0.5F;
         // The alpha comes from a cosine curve and is then squared. At f1 = 0.5 the cosine is 0,
         // so f3 = (1 - 0.99)^2 = 0.0001.
         float f3 = 1.0F - (1.0F - MathHelper2.cosTable(f1 * 3.1415927F)) * 0.99F;
         f3 = f3 * f3;
         this.sunriseColor[0] = f1 * 0.3F + 0.7F;
         this.sunriseColor[1] = f1 * f1 * 0.7F + 0.2F;
         this.sunriseColor[2] = f1 * f1 * 0.0F + 0.2F;
         this.sunriseColor[3] = f3;
         return this.sunriseColor;
      } else {
         return null;
      }
   }

   public boolean hasVisibleSky() {
      return true;
   }

   public SpawnLocation getFogColor(float skyAngle, float partialTicks) {
      // The brightness factor comes from the sky angle and is clamped to 0-1. At f = 0 the
      // channels keep 6%, 6% and 9% of their base values.
      float f = MathHelper2.sinTable(skyAngle * 3.1415927F * 2.0F) * 2.0F + 0.5F;
      f = MathHelper2.clampFloat(f, 0.0F, 1.0F);
      float f1 = 0.7529412F;
      float f2 = 0.84705883F;
      float f3 = 1.0F;
      f1 = f1 * (f * 0.94F + 0.06F);
      f2 = f2 * (f * 0.94F + 0.06F);
      f3 = f3 * (f * 0.91F + 0.09F);
      return new SpawnLocation(f1, f2, f3);
   }

   protected void generateLightBrightnessTable() {
      float f = 0.0F;

      // With f = 0, each level i gives (i/15) / (3(1 - i/15) + 1). Level 0 gives 0, level 15 gives
      // 1, and level 8 gives 0.533 / 2.4 ≈ 0.222.
      for(int i = 0; i <= 15; ++i) {
         float f1 = 1.0F - (float)i / 15.0F;
         this.lightBrightnessTable[i] = (1.0F - f1) / (f1 * 3.0F + 1.0F) * (1.0F - f) + f;
      }

   }

   public boolean doesXZShowFog() {
      return true;
   }

   protected void initSkyRenderer() {
      SpawnCategory worldType = this.world.getWorldInfo().getTerrainType();
      if (worldType == SpawnCategory.LARGE) {
         // LARGE terrain uses one fixed biome read from the generator options string, falling back
         // to Biome.defaultBiome.
         ItemListBuilder flatgeneratorinfo = ItemListBuilder.createFromString(this.world.getWorldInfo().getGeneratorOptions());
         this.skyRenderer = new FixedBiomeSource(Biome.getBiomeOrDefault(flatgeneratorinfo.getBiome(), Biome.defaultBiome), 0.5F);
      } else if (worldType == SpawnCategory.BOSS) {
         this.skyRenderer = new FixedBiomeSource(Biome.plains, 0.0F);
      } else {
         this.skyRenderer = new BiomeSource(this.world);
      }

   }

   public boolean isLiquidAt(int x, int z) {
      // This is true only when the top ground block above sea level in that column is grass.
      return this.world.getGroundAboveSeaLevel(new BlockPos2(x, 0, z)) == Registry.grass;
   }

   public int getDimensionId() {
      return this.dimensionId;
   }

   public int getSeaLevel() {
      // LARGE terrain reports sea level 4, and everything else reports 64.
      return this.dimensionType == SpawnCategory.LARGE ? 4 : 64;
   }

   public float calculateCelestialAngle(long worldTime, float partialTicks) {
      int i = (int)(worldTime % 24000L);
      // The value is shifted back by a quarter day and then wrapped into [0, 1]: tick 0 gives
      // -0.25, which becomes 0.75.
      float f = ((float)i + partialTicks) / 24000.0F - 0.25F;
      if (f < 0.0F) {
         ++f;
      }

      if (f > 1.0F) {
         --f;
      }

      float f2 = f;
      // This moves the linear value a third of the way toward a cosine ease. For f = 0.75 the
      // eased value is 0.854, and the result is 0.75 + 0.104 / 3 ≈ 0.785.
      f = 1.0F - (float)((Math.cos((double)f * 3.141592653589793D) + 1.0D) / 2.0D);
      f = f2 + (f - f2) / 3.0F;
      return f;
   }

   // the names the server side uses for these
   public boolean canRespawnHere() {
      return this.hasVisibleSky();
   }

   /**
    * canGenerateChunks calls canRespawnHere, which calls hasVisibleSky, and isValidSpawn calls
    * isLiquidAt. Subclasses change all of these by overriding the inner methods.
    */
   public boolean canGenerateChunks() {
      return this.canRespawnHere();
   }

   public boolean isValidSpawn(int x, int z) {
      return this.isLiquidAt(x, z);
   }
}
