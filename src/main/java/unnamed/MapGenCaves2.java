/*
 * Carves cave tunnels and rooms into one chunk's blocks. For each nearby chunk, carve picks start
 * points and directions from the shared rand. It passes each start to carveTunnel with the origin
 * chunk's coordinates, so only that chunk's primer is edited. carveTunnel walks a seeded path step
 * by step and may split into two side tunnels. At each step it clears an ellipsoid of netherrack,
 * dirt or grass unless lava lies in or around the box.
 */
package unnamed;

import java.util.Random;

public class MapGenCaves2 extends MapGenBase2 {

   protected void carveRoom(long seed, int chunkX, int chunkZ, ChunkPrimer2 primer, double x,
         double y, double z) {
      // Step -1 makes carveTunnel carve once around the path's midpoint, with width 1 to 7 and
      // heightScale 0.5; maxSteps -1 lets the length come from range. This draws from this.rand,
      // so it shifts every later draw in carve.
      this.carveTunnel(seed, chunkX, chunkZ, primer, x, y, z,
            1.0F + this.rand.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
   }

   @Override
   protected void carve(World worldIn, int chunkX, int chunkZ, int originX, int originZ,
         ChunkPrimer2 primer) {
      // Nested bounds skew the count low, and the result can be 0 even when kept.
      int tunnelCount = this.rand.nextInt(this.rand.nextInt(this.rand.nextInt(10) + 1) + 1);

      // Only about one chunk in five keeps its count; the draws above still happen, so the rand
      // sequence is the same either way.
      if (this.rand.nextInt(5) != 0) {
         tunnelCount = 0;
      }

      for (int tunnel = 0; tunnel < tunnelCount; ++tunnel) {
         // The start lies in the source chunk, but carving is passed originX and originZ, so it
         // edits only the origin chunk.
         double x = chunkX * 16 + this.rand.nextInt(16);
         double y = this.rand.nextInt(128);
         double z = chunkZ * 16 + this.rand.nextInt(16);
         int branches = 1;

         // One start in four also gets a room and 0 to 3 extra branches, for 1 to 4 tunnels in
         // all.
         if (this.rand.nextInt(4) == 0) {
            this.carveRoom(this.rand.nextLong(), originX, originZ, primer, x, y, z);
            branches += this.rand.nextInt(4);
         }

         for (int branch = 0; branch < branches; ++branch) {
            float yaw = this.rand.nextFloat() * (float) Math.PI * 2.0F;
            float pitch = (this.rand.nextFloat() - 0.5F) * 2.0F / 8.0F;
            float width = this.rand.nextFloat() * 2.0F + this.rand.nextFloat();
            this.carveTunnel(this.rand.nextLong(), originX, originZ, primer, x, y, z,
                  width * 2.0F, yaw, pitch, 0, 0, 0.5D);
         }
      }

   }

   protected void carveTunnel(long seed, int chunkX, int chunkZ, ChunkPrimer2 primer,
         double x, double y, double z, float width, float yaw,
         float pitch, int step, int maxSteps, double heightScale) {
      double centerX = chunkX * 16 + 8;
      double centerZ = chunkZ * 16 + 8;
      float yawChange = 0.0F;
      float pitchChange = 0.0F;
      Random random = new Random(seed);

      // Top-level calls pass maxSteps 0 or -1; with range 8 this gives 112 minus nextInt(28), so
      // 85 to 112 steps, and a range below 2 makes nextInt throw.
      if (maxSteps <= 0) {
         int maxLength = this.range * 16 - 16;
         maxSteps = maxLength - random.nextInt(maxLength / 4);
      }

      boolean singleStep = false;

      if (step == -1) {
         step = maxSteps / 2;
         singleStep = true;
      }

      // The split step falls in [maxSteps/4, 3*maxSteps/4); for 100 steps that is 25 to 74.
      int branchStep = random.nextInt(maxSteps / 2) + maxSteps / 4;

      for (boolean steep = random.nextInt(6) == 0; step < maxSteps; ++step) {
         double radius = 1.5D + MathHelper2.cosTable(step * (float) Math.PI / maxSteps) * width * 1.0F;
         double verticalRadius = radius * heightScale;
         float horizontal = MathHelper2.sinTable(pitch);
         float vertical = MathHelper2.cosTable(pitch);
         x += MathHelper2.sinTable(yaw) * horizontal;
         y += vertical;
         z += MathHelper2.cosTable(yaw) * horizontal;

         // A steep tunnel keeps 0.92 of its pitch per step rather than 0.7, so after ten steps it
         // keeps about 0.43 rather than 0.03.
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
         if (!singleStep && step == branchStep && width > 1.0F) {
            this.carveTunnel(random.nextLong(), chunkX, chunkZ, primer, x, y,
                  z, random.nextFloat() * 0.5F + 0.5F, yaw - ((float) Math.PI / 2F),
                  pitch / 3.0F, step, maxSteps, 1.0D);
            this.carveTunnel(random.nextLong(), chunkX, chunkZ, primer, x, y,
                  z, random.nextFloat() * 0.5F + 0.5F, yaw + ((float) Math.PI / 2F),
                  pitch / 3.0F, step, maxSteps, 1.0D);

            return;
         }

         // Skipped steps still moved the position; only the carving is left out.
         if (!singleStep && random.nextInt(4) == 0) {
            continue;
         }

         double dx = x - centerX;
         double dz = z - centerZ;
         double remaining = maxSteps - step;
         double reach = width + 2.0F + 16.0F;

         // Stops once the remaining steps cannot bring the path back within reach of the chunk
         // centre; with width 2 the reach is 20, so with 10 steps left it ends past a horizontal
         // distance of about 22.4.
         if (dx * dx + dz * dz - remaining * remaining > reach * reach) {
            return;
         }

         // Too far to touch the chunk on this step, though later steps may come back, so only this
         // step is skipped.
         if (x < centerX - 16.0D - radius * 2.0D || z < centerZ - 16.0D - radius * 2.0D
               || x > centerX + 16.0D + radius * 2.0D || z > centerZ + 16.0D + radius * 2.0D) {
            continue;
         }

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

         if (maxY > 120) {
            maxY = 120;
         }

         if (minZ < 0) {
            minZ = 0;
         }

         if (maxZ > 16) {
            maxZ = 16;
         }

         boolean hitLava = false;
         int localX;
         int localZ;

         for (localX = minX; !hitLava && localX < maxX; ++localX) {
            for (localZ = minZ; !hitLava && localZ < maxZ; ++localZ) {
               // Scans from one block above the box to one below it, reading the primer only for y
               // 0 to 127; lava anywhere in that range cancels this step's carving.
               for (int localY = maxY + 1; !hitLava && localY >= minY - 1; --localY) {
                  if (localY >= 0 && localY < 128) {
                     BlockState state = primer.getBlockState(localX, localY, localZ);

                     if (state.getBlock() == Blocks2.flowingLava || state.getBlock() == Blocks2.lava) {
                        hitLava = true;
                     }

                     // Inner columns only have their top and bottom block checked
                     if (localY != minY - 1 && localX != minX && localX != maxX - 1 && localZ != minZ
                           && localZ != maxZ - 1) {
                        // Setting localY to minY makes the decrement land on minY-1, so after the
                        // top block only the one under the box is read; edge columns are read in
                        // full.
                        localY = minY;
                     }
                  }
               }
            }
         }

         if (!hitLava) {
            for (localX = minX; localX < maxX; ++localX) {
               double relX = (localX + chunkX * 16 + 0.5D - x) / radius;

               for (localZ = minZ; localZ < maxZ; ++localZ) {
                  double relZ = (localZ + chunkZ * 16 + 0.5D - z) / radius;

                  for (int localY = maxY; localY > minY; --localY) {
                     // relY > -0.7 cuts off the bottom of the ellipsoid, leaving a flat floor.
                     double relY = (localY - 1 + 0.5D - y) / verticalRadius;

                     if (relY > -0.7D && relX * relX + relY * relY + relZ * relZ < 1.0D) {
                        BlockState state = primer.getBlockState(localX, localY, localZ);

                        if (state.getBlock() == Blocks2.netherrack || state.getBlock() == Blocks2.dirt
                              || state.getBlock() == Blocks2.grass) {
                           primer.setBlockState(localX, localY, localZ, Blocks2.air.getDefaultState());

                        }
                     }
                  }
               }
            }

            // A room ends after its first step that finds no lava; a step where lava is found lets
            // it keep stepping.
            if (singleStep) {
               break;
            }
         }
      }

   }
}
