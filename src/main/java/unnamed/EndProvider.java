/*
 * Dimension rules for id 1, which initSkyRenderer sets along with a fixed sky biome and the
 * ceiling flag, so they apply once setWorld attaches a world. The dimension has no visible sky, no
 * sunrise colour, a fixed celestial angle of 0, clouds at 8 and sea level 50. It spawns at (100,
 * 50, 0), and its chunks come from a NoiseChunkGenerator seeded with the world seed. Valid spawns
 * need a top ground block whose material blocks movement.
 */
package unnamed;

import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.EntityBodyHelper;
import net.minecraft.realms.RealmsClickableScrolledSelectionList;
import net.minecraft.util.MouseHelper;

public class EndProvider extends DimensionProvider {
   @Override
   public String getSaveFolder() {
      return RealmsClickableScrolledSelectionList.H(MouseHelper.H(""));
   }

   @Override
   public float getCloudHeight() {
      return 8.0F;
   }

   @Override
   public String getDisplayName() {
      return EntityBodyHelper.H(NetworkPlayerInfo.H(""));
   }

   @Override
   public void initSkyRenderer() {
      // This replaces the base class's terrain-type choice entirely, and the generator options are
      // not read.
      this.skyRenderer = new FixedBiomeSource(Biome.sky, 0.0F);
      this.dimensionId = 1;
      this.ceiling = true;
   }

   @Override
   public boolean isSurfaceWorld() {
      return false;
   }

   @Override
   public float[] getSunriseColor(float skyAngle, float partialTicks) {
      return null;
   }

   @Override
   public BlockPos2 getSpawnPoint() {
      return new BlockPos2(100, 50, 0);
   }

   @Override
   public boolean canDropChunk(int chunkX, int chunkZ) {
      return true;
   }

   @Override
   public boolean doesXZShowFog() {
      return false;
   }

   @Override
   public boolean hasVisibleSky() {
      return false;
   }

   @Override
   public SpawnLocation getFogColor(float skyAngle, float partialTicks) {
      // The channels of this packed RGB value are shifted out and scaled to 0-1 below.
      int i = 10518688;
      float f = MathHelper2.sinTable(skyAngle * 3.1415927F * 2.0F) * 2.0F + 0.5F;
      f = MathHelper2.clampFloat(f, 0.0F, 1.0F);
      float f1 = (float)(i >> 16 & 255) / 255.0F;
      float f2 = (float)(i >> 8 & 255) / 255.0F;
      float f3 = (float)(i & 255) / 255.0F;
      // f * 0.0 leaves a constant factor of 0.15, so the sky angle has no effect on the fog
      // colour.
      f1 *= f * 0.0F + 0.15F;
      f2 *= f * 0.0F + 0.15F;
      f3 *= f * 0.0F + 0.15F;
      return new SpawnLocation(f1, f2, f3);
   }

   @Override
   public int getSeaLevel() {
      return 50;
   }

   @Override
   public boolean isLiquidAt(int x, int z) {
      // isValidSpawn reaches this through the base class, so a column is valid only when its top
      // ground block blocks movement.
      return this.world.getGroundAboveSeaLevel(new BlockPos2(x, 0, z)).getMaterial().blocksMovement();
   }

   @Override
   public float calculateCelestialAngle(long worldTime, float partialTicks) {
      // The sky angle stays fixed whatever the time, so the sky never cycles through day and night
      // here.
      return 0.0F;
   }

   @Override
   public ChunkProvider createChunkGenerator() {
      return new NoiseChunkGenerator(this.world, this.world.getSeed());
   }
}
