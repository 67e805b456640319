/*
 * Dimension rules for id -1. initSkyRenderer sets a fixed hell biome, the ultrawarm and ceiling
 * flags, and the id. Chunks come from a TerrainChunkGenerator, the fog colour is constant, the
 * celestial angle stays at 0.5, and no column passes isLiquidAt. The teleporter it supplies scales
 * the centre of the inherited border.
 */
package unnamed;

import net.minecraft.client.model.TexturedQuad;

public class NetherProvider extends DimensionProvider {
   @Override
   public ChunkProvider createChunkGenerator() {
      return new TerrainChunkGenerator(this.world, this.world.getWorldInfo().isMapFeaturesEnabled(), this.world.getSeed());
   }

   @Override
   public SpawnLocation getFogColor(float skyAngle, float partialTicks) {
      return new SpawnLocation(0.20000000298023224D, 0.029999999329447746D, 0.029999999329447746D);
   }

   @Override
   public boolean canDropChunk(int chunkX, int chunkZ) {
      return true;
   }

   @Override
   public boolean hasVisibleSky() {
      return false;
   }

   @Override
   public void initSkyRenderer() {
      this.skyRenderer = new FixedBiomeSource(Biome.hell, 0.0F);
      this.ultrawarm = true;
      this.ceiling = true;
      this.dimensionId = -1;
   }

   @Override
   public float calculateCelestialAngle(long worldTime, float partialTicks) {
      return 0.5F;
   }

   @Override
   public boolean isSurfaceWorld() {
      return false;
   }

   @Override
   public WorldBorder2 createTeleporter() {
      return new NetherTeleporter(this);
   }

   @Override
   public String getSaveFolder() {
      return clt.e(LanServerListener.unscrambleValue(""));
   }

   @Override
   protected void generateLightBrightnessTable() {
      // The 0.1 floor lifts the darkest level: level 0 gives 0.1 instead of 0, level 15 still
      // gives 1.0, and level 8 gives 0.222 * 0.9 + 0.1 ≈ 0.3.
      float f = 0.1F;

      for(int i = 0; i <= 15; ++i) {
         float f1 = 1.0F - (float)i / 15.0F;
         this.lightBrightnessTable[i] = (1.0F - f1) / (f1 * 3.0F + 1.0F) * (1.0F - f) + f;
      }

   }

   @Override
   public boolean isLiquidAt(int x, int z) {
      // This is never true, so isValidSpawn always fails in this dimension.
      return false;
   }

   @Override
   public String getDisplayName() {
      return BufferUtil.decodeStringA(TexturedQuad.e(""));
   }
}
