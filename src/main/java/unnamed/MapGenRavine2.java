/*
 * Carves ravines along the same stepped, seeded path as the cave carver, with rarer, larger starts
 * and a wider set of removable blocks. carve picks starts for each nearby chunk from the shared
 * rand and passes the origin chunk's coordinates to carveTunnel, which edits only that chunk's
 * primer. A step skips carving if water lies in or around its box. Otherwise it clears blocks
 * accepted by canCarve inside an ellipsoid, fills low ones with lava, and patches sand above and
 * dirt below. The biome lookup reads the world field, so carveTunnel needs generate to have set it
 * first.
 */
package unnamed;

import com.google.common.base.Objects;

import java.util.Random;

public class MapGenRavine2 extends MapGenBase2 {

   protected void carveTunnel(long seed, int chunkX, int chunkZ, ChunkPrimer2 primer,
                              double x, double y, double z, float width, float yaw,
                              float pitch, int step, int maxSteps, double heightScale) {
      double centerX = chunkX * 16 + 8;
      double centerZ = chunkZ * 16 + 8;
      float yawChange = 0.0F;
      float pitchChange = 0.0F;
      Random random = new Random(seed);

      // With range 8 this gives 85 to 112 steps; a range below 2 makes maxLength/4 zero and
      // nextInt throws.
      if (maxSteps <= 0) {
         int maxLength = this.range * 16 - 16;
         maxSteps = maxLength - random.nextInt(maxLength / 4);
      }

      boolean singleStep = false;

      // Room mode starts halfway along the path and, through singleStep, stops after its first
      // carved step.
      if (step == -1) {
         step = maxSteps / 2;
         singleStep = true;
      }

      // The split step falls in [maxSteps/4, 3*maxSteps/4), so maxSteps must be at least 2.
      int branchStep = random.nextInt(maxSteps / 2) + maxSteps / 4;

      // A steep path keeps 0.92 of its pitch per step instead of 0.7, so its slope lasts much
      // longer.
      for (boolean steep = random.nextInt(6) == 0; step < maxSteps; ++step) {
         double radius = 1.5D + MathHelper2.cosTable(step * (float) Math.PI / maxSteps) * width * 1.0F;
         double verticalRadius = radius * heightScale;
         float horizontal = MathHelper2.sinTable(pitch);
         float vertical = MathHelper2.cosTable(pitch);
         x += MathHelper2.sinTable(yaw) * horizontal;
         y += vertical;
         z += MathHelper2.cosTable(yaw) * horizontal;

         if (steep) {
            pitch *= 0.92F;
         } else {
            pitch *= 0.7F;
         }

         pitch += pitchChange * 0.1F;
         yaw += yawChange * 0.1F;
         pitchChange *= 0.9F;
         yawChange *= 0.75F;
         pitchChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
         yawChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;

         // Splits into two narrower tunnels heading off to either side
         if (!singleStep && step == branchStep && width > 1.0F && maxSteps > 0) {
            this.carveTunnel(random.nextLong(), chunkX, chunkZ, primer, x, y,
                  z, random.nextFloat() * 0.5F + 0.5F, yaw - ((float) Math.PI / 2F),
                  pitch / 3.0F, step, maxSteps, 1.0D);
            this.carveTunnel(random.nextLong(), chunkX, chunkZ, primer, x, y,
                  z, random.nextFloat() * 0.5F + 0.5F, yaw + ((float) Math.PI / 2F),
                  pitch / 3.0F, step, maxSteps, 1.0D);

            break;
         }

         // Rooms always try to carve; other paths carve on about three steps in four.
         if (singleStep || random.nextInt(4) != 0) {
            double dx = x - centerX;
            double dz = z - centerZ;
            double remaining = maxSteps - step;
            double reach = width + 2.0F + 16.0F;

            // Ends the path once the remaining steps cannot bring it back within width plus 18 of
            // the chunk centre.
            if (dx * dx + dz * dz - remaining * remaining > reach * reach) {
               break;
            }

            // Carves only when the position lies within 16 plus twice the radius of the chunk
            // centre on both axes; otherwise the path just moves on.
            if (!(x < centerX - 16.0D - radius * 2.0D) && !(z < centerZ - 16.0D - radius * 2.0D)
                  && !(x > centerX + 16.0D + radius * 2.0D)
                  && !(z > centerZ + 16.0D + radius * 2.0D)) {
               // Bounds become chunk-local with a one-block margin, then are clamped to 0..16
               // horizontally and 1..248 vertically.
               int minX = MathHelper2.floorDoubleToInt(x - radius) - chunkX * 16 - 1;
               int maxX = MathHelper2.floorDoubleToInt(x + radius) - chunkX * 16 + 1;
               int minY = MathHelper2.floorDoubleToInt(y - verticalRadius) - 1;
               int maxY = MathHelper2.floorDoubleToInt(y + verticalRadius) + 1;
               int minZ = MathHelper2.floorDoubleToInt(z - radius) - chunkZ * 16 - 1;
               int maxZ = MathHelper2.floorDoubleToInt(z + radius) - chunkZ * 16 + 1;

               if (minX < 0) {
                  minX = 0;
               }

               if (maxX > 16) {
                  maxX = 16;
               }

               if (minY < 1) {
                  minY = 1;
               }

               if (maxY > 248) {
                  maxY = 248;
               }

               if (minZ < 0) {
                  minZ = 0;
               }

               if (maxZ > 16) {
                  maxZ = 16;
               }

               boolean hitWater = false;
               int localX;
               int localZ;

               for (localX = minX; !hitWater && localX < maxX; ++localX) {
                  for (localZ = minZ; !hitWater && localZ < maxZ; ++localZ) {
                     // Reads one block above and below the box, only for y 0 to 255; any water
                     // there cancels this step's carving.
                     for (int localY = maxY + 1; !hitWater && localY >= minY - 1; --localY) {
                        if (localY >= 0 && localY < 256) {
                           BlockState state = primer.getBlockState(localX, localY, localZ);

                           if (state.getBlock() == Blocks2.flowingWater || state.getBlock() == Blocks2.water) {
                              hitWater = true;
                           }

                           // Inner columns only have their top and bottom block checked
                           if (localY != minY - 1 && localX != minX && localX != maxX - 1 && localZ != minZ
                                 && localZ != maxZ - 1) {
                              // Jumps to minY so the decrement lands on minY-1: inner columns read
                              // only their top and bottom, edge columns every block.
                              localY = minY;
                           }
                        }
                     }
                  }
               }

               if (!hitWater) {
                  for (localX = minX; localX < maxX; ++localX) {
                     double relX = (localX + chunkX * 16 + 0.5D - x) / radius;

                     for (localZ = minZ; localZ < maxZ; ++localZ) {
                        double relZ = (localZ + chunkZ * 16 + 0.5D - z) / radius;
                        // Reset for each column, which is scanned top-down, so dirt under blocks
                        // carved after grass or mycelium in that column gets repaired.
                        boolean hitGrass = false;

                        // Columns outside the horizontal circle are skipped before any vertical
                        // work.
                        if (relX * relX + relZ * relZ < 1.0D) {
                           for (int localY = maxY; localY > minY; --localY) {
                              double relY = (localY - 1 + 0.5D - y) / verticalRadius;

                              if (relY > -0.7D && relX * relX + relY * relY + relZ * relZ < 1.0D) {
                                 BlockState state = primer.getBlockState(localX, localY, localZ);
                                 // If the primer returns null for the block above, air takes its
                                 // place so canCarve and the sand check have a state to read.
                                 BlockState above = (BlockState) Objects
                                       .firstNonNull(primer.getBlockState(localX, localY + 1, localZ), Blocks2.air.getDefaultState());

                                 if (state.getBlock() == Blocks2.grass || state.getBlock() == Blocks2.mycelium) {
                                    hitGrass = true;
                                 }

                                 if (this.canCarve(state, above)) {
                                    // localY 10 or lower fills with lava instead of air.
                                    if (localY - 1 < 10) {
                                       primer.setBlockState(localX, localY, localZ, Blocks2.lava.getDefaultState());
                                    } else {
                                       primer.setBlockState(localX, localY, localZ, Blocks2.air.getDefaultState());

                                       // Sand left over the opening becomes sandstone
                                       if (above.getBlock() == Blocks2.sand) {
                                          // Red sand gives red sandstone; any other variant gives
                                          // plain sandstone.
                                          primer.setBlockState(localX, localY + 1, localZ,
                                                above.getValue(VariantBlock5.VARIANT) == BlockVariant.RED_SAND
                                                      ? Blocks2.redSandstone.getDefaultState()
                                                      : Blocks2.sandstone.getDefaultState());
                                       }

                                       // Dirt exposed under removed grass takes the biome's top block
                                       if (hitGrass && primer.getBlockState(localX, localY - 1, localZ)
                                             .getBlock() == Blocks2.dirt) {
                                          // The biome is looked up at this column's world block
                                          // coordinates with y 0, through this.world from
                                          // generate; its top block replaces the dirt.
                                          primer.setBlockState(localX, localY - 1, localZ,
                                                this.world.getBiome(
                                                            new BlockPos2(localX + chunkX * 16, 0, localZ + chunkZ * 16)).topBlock
                                                      .getBlock().getDefaultState());
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }

                  if (singleStep) {
                     break;
                  }
               }
            }
         }
      }

   }

   @Override
   protected void carve(World worldIn, int chunkX, int chunkZ, int originX, int originZ,
         ChunkPrimer2 primer) {
      // Drawn like the cave count but from 15, and kept for only about one chunk in seven.
      int tunnelCount = this.rand.nextInt(this.rand.nextInt(this.rand.nextInt(15) + 1) + 1);

      if (this.rand.nextInt(7) != 0) {
         tunnelCount = 0;
      }

      for (int tunnel = 0; tunnel < tunnelCount; ++tunnel) {
         double x = chunkX * 16 + this.rand.nextInt(16);
         // The height bound is itself random, 8 to 127, so low starts are more likely; a bound of
         // 8 gives 0 to 7.
         double y = this.rand.nextInt(this.rand.nextInt(120) + 8);
         double z = chunkZ * 16 + this.rand.nextInt(16);
         int branches = 1;

         if (this.rand.nextInt(4) == 0) {
            // This draws from this.rand, so it shifts every later draw in carve.
            this.carveRoom(this.rand.nextLong(), originX, originZ, primer, x, y, z);
            branches += this.rand.nextInt(4);
         }

         for (int branch = 0; branch < branches; ++branch) {
            float yaw = this.rand.nextFloat() * (float) Math.PI * 2.0F;
            float pitch = (this.rand.nextFloat() - 0.5F) * 2.0F / 8.0F;
            float width = this.rand.nextFloat() * 2.0F + this.rand.nextFloat();

            // One path in ten is widened by a factor from 1 to 4.
            if (this.rand.nextInt(10) == 0) {
               width *= this.rand.nextFloat() * this.rand.nextFloat() * 3.0F + 1.0F;
            }

            // heightScale 1.0 keeps the full height, unlike the 0.5 used for rooms.
            this.carveTunnel(this.rand.nextLong(), originX, originZ, primer, x, y, z, width,
                  yaw, pitch, 0, 0, 1.0D);
         }
      }

   }

   /**
    * Accepts stone, dirt, grass, both hardened clays, both sandstones, mycelium and snow layers
    * outright; sand and gravel pass only when the block above is not water material.
    */
   protected boolean canCarve(BlockState state, BlockState above) {
      return state.getBlock() == Blocks2.stone ? true
            : (state.getBlock() == Blocks2.dirt ? true
                  : (state.getBlock() == Blocks2.grass ? true
                        : (state.getBlock() == Blocks2.hardenedClay ? true
                              : (state.getBlock() == Blocks2.stainedHardenedClay ? true
                                    : (state.getBlock() == Blocks2.sandstone ? true
                                          : (state.getBlock() == Blocks2.redSandstone ? true
                                                : (state.getBlock() == Blocks2.mycelium ? true
                                                      : (state.getBlock() == Blocks2.snowLayer ? true
                                                            : ((state.getBlock() == Blocks2.sand || state.getBlock() == Blocks2.gravel)
                                                                  && above.getBlock().getMaterial() != Material2.water)))))))));
   }

   protected void carveRoom(long seed, int chunkX, int chunkZ, ChunkPrimer2 primer,
         double x, double y, double z) {
      // Step and maxSteps -1 make a single-step blob at the midpoint, with width 1 to 7 and
      // heightScale 0.5.
      this.carveTunnel(seed, chunkX, chunkZ, primer, x, y, z,
            1.0F + this.rand.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
   }
}
