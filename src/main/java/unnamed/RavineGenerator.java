/*
 * Carves ravines into the ChunkPrimer2 of the chunk being filled. generate gives the source chunk
 * chunkX, chunkZ a 1 in 50 chance to start one ravine. It then picks a start point, yaw, pitch,
 * radius and seed, and calls carveRavine for the chunk at originX, originZ. carveRavine builds its
 * path only from the seed and its arguments, so calls for different target chunks trace the same
 * ravine, and each call carves only the part inside its own chunk. A step clears blocks only when
 * no water is found in or around it. ravineWidths is shared state that each carveRavine call
 * rebuilds.
 */
package unnamed;

import java.util.Random;

public class RavineGenerator extends MapGenBase2 {

   private float[] ravineWidths = new float[1024];

   protected void generate(World world, int chunkX, int chunkZ, int originX, int originZ, ChunkPrimer2 primer) {
      // On average, one source chunk in 50 starts a ravine.
      if (this.random.nextInt(50) == 0) {
         // The start lies anywhere in the source chunk. Its height is 20 plus a value below a
         // random bound of 8-47, so it ranges from 20 to 66.
         double d0 = (double)(chunkX * 16 + this.random.nextInt(16));
         double d1 = (double)(this.random.nextInt(this.random.nextInt(40) + 8) + 20);
         double d2 = (double)(chunkZ * 16 + this.random.nextInt(16));
         int j1 = 1;

         for(int k1 = 0; k1 < j1; ++k1) {
            float f = this.random.nextFloat() * 3.1415927F * 2.0F;
            // Pitch stays within ±0.125, and the radius f2 falls in [0, 6).
            float f1 = (this.random.nextFloat() - 0.5F) * 2.0F / 8.0F;
            float f2 = (this.random.nextFloat() * 2.0F + this.random.nextFloat()) * 2.0F;
            long cl = this.random.nextLong();
            // Start and end steps of 0 let carveRavine choose the length. The scale of 3.0 makes
            // the vertical radius three times the horizontal one before jitter.
            this.carveRavine(cl, originX, originZ, primer, d0, d1, d2, f2, f, f1, 0, 0, 3.0D);
         }
      }

   }

   protected void carveRavine(long seed, int chunkX, int chunkZ, ChunkPrimer2 primer, double x, double y, double z, float radius, float yaw, float pitch, int startStep, int endStep, double verticalScale) {
      Random random = new Random(seed);
      // These are the block coordinates of the centre of the chunk being filled.
      double d0 = (double)(chunkX * 16 + 8);
      double d1 = (double)(chunkZ * 16 + 8);
      float f = 0.0F;
      float f1 = 0.0F;
      // A non-positive endStep is replaced by a length based on range. With range 8, i is 112 and
      // up to 27 is taken off, giving 85-112 steps.
      if (endStep <= 0) {
         int i = this.range * 16 - 16;
         endStep = i - random.nextInt(i / 4);
      }

      boolean flag1 = false;
      // A startStep of -1 starts halfway and sets flag1, which makes every step eligible and stops
      // after the first step that carves.
      if (startStep == -1) {
         startStep = endStep / 2;
         flag1 = true;
      }

      float f2 = 1.0F;

      // These are per-height width factors. A new random value in [1, 2) is drawn at y 0 and on
      // about a third of the layers, and squaring gives 1-4. Larger factors scale the horizontal
      // distance up, which makes the ravine narrower at that height.
      for(int j = 0; j < 256; ++j) {
         if (j == 0 || random.nextInt(3) == 0) {
            f2 = 1.0F + random.nextFloat() * random.nextFloat() * 1.0F;
         }

         this.ravineWidths[j] = f2 * f2;
      }

      for(; startStep < endStep; ++startStep) {
         double d10 = 1.5D + (double)(MathHelper2.cosTable((float)startStep * 3.1415927F / (float)endStep) * radius * 1.0F);
         // The vertical radius is derived before both radii are jittered down by up to 25%.
         double d2 = d10 * verticalScale;
         d10 = d10 * ((double)random.nextFloat() * 0.25D + 0.75D);
         d2 = d2 * ((double)random.nextFloat() * 0.25D + 0.75D);
         float f3 = MathHelper2.sinTable(pitch);
         float f4 = MathHelper2.cosTable(pitch);
         x += (double)(MathHelper2.sinTable(yaw) * f3);
         y += (double)f4;
         z += (double)(MathHelper2.cosTable(yaw) * f3);
         // After moving one step, pitch is damped, and pitch and yaw drift by the smoothed random
         // rates f1 and f. Those rates decay and then get new random kicks.
         pitch *= 0.7F;
         pitch += f1 * 0.05F;
         yaw += f * 0.05F;
         f1 *= 0.8F;
         f *= 0.5F;
         f1 += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
         f += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;
         // Outside halfway mode, about one step in four carves nothing but still moves the path.
         if (flag1 || random.nextInt(4) != 0) {
            double d3 = x - d0;
            double d5 = z - d1;
            double d7 = (double)(endStep - startStep);
            double d9 = (double)(radius + 2.0F + 16.0F);
            // The ravine stops once the target chunk's centre is farther than the remaining steps
            // plus radius + 18 can reach.
            if (d3 * d3 + d5 * d5 - d7 * d7 > d9 * d9) {
               return;
            }

            // Carving happens only when the step's box overlaps the target chunk, with a margin of
            // 16 plus twice the radius.
            if (!(x < d0 - 16.0D - d10 * 2.0D) && !(z < d1 - 16.0D - d10 * 2.0D) && !(x > d0 + 16.0D + d10 * 2.0D) && !(z > d1 + 16.0D + d10 * 2.0D)) {
               // The bounds become chunk-local and are clamped to x and z in 0-16 (exclusive upper
               // bound) and y in 1-248.
               int l = MathHelper2.floorDoubleToInt(x - d10) - chunkX * 16 - 1;
               int i1 = MathHelper2.floorDoubleToInt(x + d10) - chunkX * 16 + 1;
               int j1 = MathHelper2.floorDoubleToInt(y - d2) - 1;
               int k1 = MathHelper2.floorDoubleToInt(y + d2) + 1;
               int l1 = MathHelper2.floorDoubleToInt(z - d10) - chunkZ * 16 - 1;
               int i2 = MathHelper2.floorDoubleToInt(z + d10) - chunkZ * 16 + 1;
               if (l < 0) {
                  l = 0;
               }

               if (i1 > 16) {
                  i1 = 16;
               }

               if (j1 < 1) {
                  j1 = 1;
               }

               if (k1 > 248) {
                  k1 = 248;
               }

               if (l1 < 0) {
                  l1 = 0;
               }

               if (i2 > 16) {
                  i2 = 16;
               }

               boolean flag2 = false;

               int j2;
               int k3;
               // stop if the carved volume touches water
               for(j2 = l; !flag2 && j2 < i1; ++j2) {
                  for(int k2 = l1; !flag2 && k2 < i2; ++k2) {
                     // This scans from one above the top down to one below the bottom. Interior
                     // columns jump to the bottom after the top block, so only the box's edges,
                     // top and floor are tested.
                     for(int l2 = k1 + 1; !flag2 && l2 >= j1 - 1; --l2) {
                        if (l2 >= 0 && l2 < 256) {
                           BlockState iblockstate = primer.getBlockState(j2, l2, k2);
                           if (iblockstate.getBlock() == Registry.water || iblockstate.getBlock() == Registry.flowingWater) {
                              flag2 = true;
                           }

                           if (l2 != j1 - 1 && j2 != l && j2 != i1 - 1 && k2 != l1 && k2 != i2 - 1) {
                              l2 = j1;
                           }
                        }
                     }
                  }
               }

               if (!flag2) {
                  for(j2 = l; j2 < i1; ++j2) {
                     // This is the distance from the step centre to the block's centre, in units
                     // of the horizontal radius.
                     double d11 = ((double)(j2 + chunkX * 16) + 0.5D - x) / d10;

                     for(k3 = l1; k3 < i2; ++k3) {
                        double d4 = ((double)(k3 + chunkZ * 16) + 0.5D - z) / d10;
                        boolean flag = false;
                        if (d11 * d11 + d4 * d4 < 1.0D) {
                           // The test uses height j3 - 1, its width factor, and a vertical term
                           // divided by 6, while the reads and writes below use j3.
                           for(int j3 = k1; j3 > j1; --j3) {
                              double d6 = ((double)(j3 - 1) + 0.5D - y) / d2;
                              if ((d11 * d11 + d4 * d4) * (double)this.ravineWidths[j3 - 1] + d6 * d6 / 6.0D < 1.0D) {
                                 BlockState iblockstate1 = primer.getBlockState(j2, j3, k3);
                                 // flag records grass met in this column, so the dirt left under
                                 // the cut can become the biome's top block.
                                 if (iblockstate1.getBlock() == Registry.grass) {
                                    flag = true;
                                 }

                                 if (iblockstate1.getBlock() == Registry.stone || iblockstate1.getBlock() == Registry.dirt || iblockstate1.getBlock() == Registry.grass) {
                                    // Below height 10 the cut becomes flowing lava instead of air.
                                    if (j3 - 1 < 10) {
                                       primer.setBlockState(j2, j3, k3, Registry.flowingLava.getDefaultState());
                                    } else {
                                       primer.setBlockState(j2, j3, k3, Registry.air.getDefaultState());
                                       if (flag && primer.getBlockState(j2, j3 - 1, k3).getBlock() == Registry.dirt) {
                                          // The biome is looked up at the column's world
                                          // coordinates.
                                          primer.setBlockState(j2, j3 - 1, k3, this.world.getBiome(new BlockPos2(j2 + chunkX * 16, 0, k3 + chunkZ * 16)).topBlock);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }

                  // In halfway mode only one carving step runs.
                  if (flag1) {
                     break;
                  }
               }
            }
         }
      }

   }
}
