/*
 * Builds chunks of end stone terrain. The terrain is shaped by 3D noise that falls off with
 * distance from the world origin, so land forms one central mass above a void. provideChunk drives
 * each chunk: it samples a coarse density grid through sampleNoise, interpolates that grid into
 * blocks in generateNoise, runs the generateTerrain column pass, then copies biome ids and builds
 * the skylight map. The noise generators are created once from the seed. The sampled arrays are
 * kept in fields between calls. Nothing is cached: every request builds a new chunk.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.block.state.pattern.BlockPattern;

import wellevia.client.ShaderProgramData;

public class NoiseChunkGenerator implements ChunkProvider{
   /**
    * The value arrays below are filled by sampleNoise and passed back into it on the next call.
    */
   double[] maxNoiseValues;
   private OctaveNoise3D maxNoise;
   public OctaveNoise3D frequencyNoise;
   private OctaveNoise3D mainNoise;
   double[] scaleValues;
   double[] frequencyValues;
   private double[] noiseValues;
   double[] minNoiseValues;
   public OctaveNoise3D scaleNoise;
   private Biome[] biomes;
   private Random random;
   private World world;
   double[] mainValues;
   private OctaveNoise3D minNoise;
   @Override
   public Chunk provideChunk(int chunkX, int chunkZ)
   {
      // The seed is taken from the chunk coordinates alone, so the same chunk gets the same random
      // sequence every time it is generated.
      this.random.setSeed((long)chunkX * 341873128712L + (long)chunkZ * 132897987541L);
      ChunkPrimer2 primer = new ChunkPrimer2();
      // Asks for 16x16 biome entries at the chunk's block origin, passing the previous array back
      // in.
      biomes = world.getBiomeProvider().getBiomesForGeneration(biomes, chunkX * 16, chunkZ * 16, 16, 16);
      generateNoise(chunkX, chunkZ, primer);
      generateTerrain(primer);
      Chunk chunk = new Chunk(this.world, (ChunkPrimer2)primer, chunkX, chunkZ);
      byte[] biomeArray = chunk.getBiomeArray();
      Biome[] chunkBiomes = this.biomes;
      int length = biomeArray.length;
      int index = 0;
      byte[] target = biomeArray;
      // The loop runs over the chunk's biome array length, so that array must be no longer than
      // the 256 biome entries fetched above.
      while (index < length)
      {
          byte biomeId = (byte)(chunkBiomes[index].id & 0xFF);
          target[index++] = biomeId;
      }
      chunk.generateSkylightMap();
      return chunk;
  }
   @Override
   public boolean isChunkLoaded(int chunkX, int chunkZ)
   {
       return true;
   }
   @Override
   public boolean unloadQueuedChunks()
   {
       return false;
   }
   @Override
   public String getProviderName()
   {
       return BlockPattern.e(ShaderProgramData.e(""));
   }
   @Override
   public List getMobsToSpawn(CreatureType creatureType, BlockPos2 pos)
   {
       return this.world.getBiome(pos).getMonsterList(creatureType);
   }
   @Override
   public boolean saveChunks(boolean saveAllChunks, TitleSender progress)
   {
       return true;
   }
   @Override
   public BlockPos2 getNearestStructurePos(World worldIn, String structureName, BlockPos2 pos)
   {
       return null;
   }
   /**
    * All five generators draw from one Random in this order. Reordering them or changing octave
    * counts changes the terrain produced for a given seed.
    */
   public NoiseChunkGenerator(World world, long seed)
   {
       this.world = world;
       this.random = new Random(seed);
       this.minNoise = new OctaveNoise3D(this.random, 16);
       this.maxNoise = new OctaveNoise3D(this.random, 16);
       this.mainNoise = new OctaveNoise3D(this.random, 8);
       this.scaleNoise = new OctaveNoise3D(this.random, 10);
       this.frequencyNoise = new OctaveNoise3D(this.random, 16);
   }
    @Override
    public void recreateStructures(ChunkProvider chunkprovider, int cx, int cz) {
        // Falling is switched off only while the biome decorates, then switched back on.
        FallingBlock.disableFalling = true;
        BlockPos2 blockpos = new BlockPos2(cx * 16, 0, cz * 16);
        // The biome is looked up at the block 16 east and 16 south of the chunk's corner.
        // Decoration uses the world's random, not this generator's.
        world.getBiome((blockpos.add2(16, 0, 16))).decorate(world, world.rand, blockpos);
        FallingBlock.disableFalling = false;
    }

   @Override
   public boolean tryPopulate(ChunkProvider provider, Chunk chunk, int chunkX, int chunkZ)
   {
       return false;
   }
   @Override
   public void updateChunkBlock(Chunk chunk, int chunkX, int chunkZ)
   {
   }
   @Override
   public Chunk getChunkAt(BlockPos2 pos) {
	   // An arithmetic shift floors, so a negative coordinate maps correctly: X = -1 gives chunk
	   // -1, not 0.
	   return this.provideChunk(pos.getX() >> 4, pos.getZ() >> 4);
   }


   @Override
   public int getLoadedChunkCount()
   {
       return 0;
   }
   @Override
   public boolean needsSaving()
   {
       return true;
   }
   @Override
   public void saveAll()
   {
   }
   
   /**
    * Samples a 3x33x3 density grid: two horizontal cells of 8 blocks each way and 32 vertical
    * cells of 4 blocks, which covers 16x128x16. The grid origin is chunkX * 2, so neighbouring
    * chunks share their boundary samples and the terrain joins without seams.
    */
   public void generateNoise(int chunkX, int chunkZ, ChunkPrimer2 primer)
   {
     int f = 2;

       int n6 = 2 + 1;
       int n7 = 32 + 1;
       int n8 = 2 + 1;
       int m1 = f + 1;
       this.noiseValues = this.sampleNoise(this.noiseValues, chunkX * f, 0, chunkZ * f, n6, n7, n8);
       int m2 = 0;
       while (m2 < f)
       {
           int m3 = 0;
         while (m3 < f) {

             int m5 = 0;
             while (m5 < 32) {
                  {
                      double d5 = 0.25D;
                      // The grid index is (x * 3 + z) * 33 + y, the same x-z-y order in which
                      // sampleNoise writes its values.
                      double d6 = this.noiseValues[((m2 + 0) * m1 + m3 + 0) * n7 + m5 + 0];
                      double d7 = this.noiseValues[((m2 + 0) * m1 + m3 + 1) * n7 + m5 + 0];
                      double d8 = this.noiseValues[((m2 + 1) * m1 + m3 + 0) * n7 + m5 + 0];
                      double d9 = this.noiseValues[((m2 + 1) * m1 + m3 + 1) * n7 + m5 + 0];
                      // Each step is a quarter of the difference to the sample above, so adding it
                      // four times moves a corner value up one full vertical cell.
                      double d10 = (this.noiseValues[((m2 + 0) * m1 + m3 + 0) * n7 + m5 + 1] - d6) * d5;
                      double d11 = (this.noiseValues[((m2 + 0) * m1 + m3 + 1) * n7 + m5 + 1] - d7) * d5;
                      double d12 = (this.noiseValues[((m2 + 1) * m1 + m3 + 0) * n7 + m5 + 1] - d8) * d5;
                      double d13 = (this.noiseValues[((m2 + 1) * m1 + m3 + 1) * n7 + m5 + 1] - d9) * d5;

                      for (int m6 = 0; m6 < 4; ++m6)
                       {
                           double d14 = 0.125D;
                           double d15 = d6;
                           double d16 = d7;
                           // Steps of one eighth carry the value across 8 blocks in X between the
                           // two X corners.
                           double d17 = (d8 - d6) * d14;
                           double d18 = (d9 - d7) * d14;

                           for (int m7 = 0; m7 < 8; ++m7)
                          {
                               double d19 = 0.125D;
                               double d20 = d15;
                               // Within each X step, the value moves across 8 blocks in Z. Any
                               // block whose interpolated density is positive becomes end stone,
                               // and the rest get a null state.
                               double d21 = (d16 - d15) * d19;

                               for (int m8 = 0; m8 < 8; ++m8)
                            {
                                   BlockState state = null;

                                   if (d20 > 0.0D)
                                {
                                    state = Blocks2.endStone.getDefaultState();
                                    }

                                // Y is m5 * 4 + m6, which tops out at 31 * 4 + 3 = 127, so only
                                // the lower 128 rows are ever filled.
                                primer.setBlockState(m2 * 8 + m7, m5 * 4 + m6, m3 * 8 + m8, state);
                                   d20 += d21;
                                }

                               d15 += d17;
                               d16 += d18;
                            }

                           d6 += d10;
                           d7 += d11;
                         d8 += d12;
                         d9 += d13;
                         }
                    }
                 ++m5;
             }

              ++m3;
         }

         ++m2;
       }
   }
   /**
    * Walks each of the 256 columns from Y 127 down to 0, the range generateNoise fills. j1 counts
    * how many filler blocks remain below the current surface and is reset to -1 on air. Only stone
    * blocks are considered for surface or filler replacement.
    */
   public void generateTerrain(ChunkPrimer2 primer) {

       for(int j = 0; j < 16; ++j) {

           for(int l = 0; l < 16; ++l) {
               int i1 = 1;
               int j1 = -1;
               BlockState surfaceState = Blocks2.endStone.getDefaultState();
               BlockState fillerState = Blocks2.endStone.getDefaultState();

               int k1 = 127;

               // l1 is reassigned from k1 after the decrement, so the loop stops once k1 drops
               // below 0.
               for(int l1 = k1; l1 >= 0; l1 = k1) {
                   BlockState state = primer.getBlockState(j, k1, l);
                   if (state.getBlock().getMaterial() == Material2.AIR) {
                       j1 = -1;
                   } else if (state.getBlock() == Blocks2.stone) {
                       if (j1 == -1) {
                           if (i1 <= 0) {
                               surfaceState = Blocks2.air.getDefaultState();
                               fillerState = Blocks2.endStone.getDefaultState();
                           }

                           j1 = i1;
                           if (k1 >= 0) {
                               primer.setBlockState(j, k1, l, surfaceState);
                           } else {
                               primer.setBlockState(j, k1, l, fillerState);
                           }
                       } else if (j1 > 0) {
                           --j1;
                           primer.setBlockState(j, k1, l, fillerState);
                       }
                   }

                   --k1;
               }
           }
       }

   }
   
   
   
   /**
    * The result array is allocated only when null, so the caller's buffer is reused. Its layout is
    * x outer, z middle, y inner, with sizeX * sizeY * sizeZ entries.
    */
   private double[] sampleNoise(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ)
   {
       if (noise == null)
       {
           noise = new double[sizeX * sizeY * sizeZ];
       }

       double d0 = 684.412D;
       double d1 = 684.412D;
       this.scaleValues = this.scaleNoise.sample3D(this.scaleValues, x, z, sizeX, sizeZ, 1.121D, 1.121D, 0.5D);
       this.frequencyValues = this.frequencyNoise.sample3D(this.frequencyValues, x, z, sizeX, sizeZ, 200.0D, 200.0D, 0.5D);
       d0 = d0 * 2.0D;
       // d0 has just been doubled to 1368.824. The main noise therefore uses a scale of about
       // 17.11 horizontally and 4.28 vertically, while min and max noise use the raw 1368.824 and
       // 684.412.
       this.mainValues = this.mainNoise.sampleGrid3D(this.mainValues, x, y, z, sizeX, sizeY, sizeZ, d0 / 80.0D, d1 / 160.0D, d0 / 80.0D);
       this.minNoiseValues = this.minNoise.sampleGrid3D(this.minNoiseValues, x, y, z, sizeX, sizeY, sizeZ, d0, d1, d0);
       this.maxNoiseValues = this.maxNoise.sampleGrid3D(this.maxNoiseValues, x, y, z, sizeX, sizeY, sizeZ, d0, d1, d0);
       int l = 0;

       for (int i1 = 0; i1 < sizeX; ++i1)
       {
           for (int j1 = 0; j1 < sizeZ; ++j1)
           {
               float f = (float)(i1 + x);
               float f1 = (float)(j1 + z);
               // Height falls off with horizontal distance from the origin
               float f2 = 100.0F - MathHelper2.sqrtFloat(f * f + f1 * f1) * 8.0F;
               float f3 = f2;

               if (f3 > 80.0F)
               {
                   f3 = 80.0F;
               }

               if (f3 < -100.0F)
               {
                   f3 = -100.0F;
               }

               for (int k1 = 0; k1 < sizeY; ++k1)
               {
                   double d2 = 0.0D;
                   double d3 = this.minNoiseValues[l] / 512.0D;
                   double d4 = this.maxNoiseValues[l] / 512.0D;
                   // The main noise is mapped roughly into 0..1 and picks between the min and max
                   // noise. Values outside 0..1 take one side directly, and values inside blend
                   // linearly.
                   double d5 = (this.mainValues[l] / 10.0D + 1.0D) / 2.0D;

                   if (d5 < 0.0D)
                   {
                       d2 = d3;
                   }
                   else if (d5 > 1.0D)
                   {
                       d2 = d4;
                   }
                   else
                   {
                       d2 = d3 + (d4 - d3) * d5;
                   }

                   d2 = d2 - 8.0D;
                   d2 = d2 + f3;
                   int l1 = 2;

                   // With 33 vertical samples, sizeY / 2 - 2 is 14. From sample 15 upward the
                   // density is pulled toward -3000, with weight 1/64 at 15 and 18/64 at 32, which
                   // thins the top.
                   if (k1 > sizeY / 2 - l1)
                   {
                       double d6 = (double)((float)(k1 - (sizeY / 2 - l1)) / 64.0F);
                       d6 = MathHelper2.clampDouble(d6, 0.0D, 1.0D);
                       d2 = d2 * (1.0D - d6) + -3000.0D * d6;
                   }

                   l1 = 8;

                   // The bottom eight samples are pulled toward -30. The weight is (8 - k1) / 7:
                   // it is 1 at k1 = 1, and 8/7 at k1 = 0, which overshoots past -30.
                   if (k1 < l1)
                   {
                       double d7 = (double)((float)(l1 - k1) / ((float)l1 - 1.0F));
                       d2 = d2 * (1.0D - d7) + -30.0D * d7;
                   }

                   noise[l] = d2;
                   ++l;
               }
           }
       }

       return noise;
   }
}
