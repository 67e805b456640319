/*
 * Runs an invisible controller particle that turns a list of compound entries into coloured
 * bursts. The constructor reads the list and sizes maxAge to fit it; update plays an opening sound
 * on tick 0, handles entry ticks / 2 on each even tick by spawning a shape of TrailParticles plus
 * one coloured QuadParticle, and at the end may play a closing sound before dying. Every spawned
 * particle goes to effectManager; render draws nothing.
 */
package unnamed;

import net.minecraft.item.crafting.RecipesArmor;
import net.minecraft.server.management.UserListEntry;

public class ParticleTextBurst extends BaseParticle {
   private final ParticleManager effectManager;
   private int ticks;
   /**
    * Set when any entry carries the flag checked in the constructor; it adds 15 ticks to maxAge
    * and enables the closing sound.
    */
   boolean hasBonus;
   /**
    * Entry list, or null when no tag was given or the list was empty; update skips all spawning
    * and the opening sound when null.
    */
   private ListTag entries;

   /**
    * Treats the viewer as far when there is no client or view entity, or when its squared distance
    * is at least 256, that is 16 units or more away.
    */
   private boolean isPlayerFar() {
      GameClient client = GameClient.getInstance();
      boolean distant = true;
      if(client != null && client.getRenderViewEntity() != null && client.getRenderViewEntity().getDistanceSq(this.posX, this.posY, this.posZ) < 256.0D) {
         distant = false;
      }

      return distant;
   }

   @Override
   public void update() {
      // The opening sound plays once, on the first update, and only when there are entries.
      if(this.ticks == 0 && this.entries != null) {
         boolean distant = this.isPlayerFar();
         boolean useCreeper = false;
         // useCreeper is chosen when there are three or more entries, or when any entry's byte
         // under the key below equals 1.
         if(this.entries.size() >= 3) {
            useCreeper = true;
         } else {
            for(int index = 0; index < this.entries.size(); ++index) {
               CompoundTag entry = this.entries.getCompound(index);
               if(entry.getByte(UserListEntry.e(RecipesArmor.H(""))) == 1) {
                  useCreeper = true;
                  break;
               }
            }
         }

         // The sound name is assembled from fixed parts, with one part picked by useCreeper and
         // another appended only when the viewer is far.
         String soundName = (new StringBuilder()).insert(0, DataEntry.decode(ClientboundSystemSoundPacket.decodeText(""))).append(useCreeper?UserListEntry.e(RecipesArmor.H("")):DataEntry.decode(ClientboundSystemSoundPacket.decodeText(""))).append(distant?UserListEntry.e(RecipesArmor.H("")):"").toString();
         this.world.playSound(this.posX, this.posY, this.posZ, soundName, 20.0F, 0.95F + this.random.nextFloat() * 0.1F, true);
      }

      // One entry per even tick: with 3 entries, entries 0, 1 and 2 spawn on ticks 0, 2 and 4.
      if(this.ticks % 2 == 0 && this.entries != null && this.ticks / 2 < this.entries.size()) {
         int index = this.ticks / 2;
         CompoundTag entry = this.entries.getCompound(index);
         byte shape = entry.getByte(DataEntry.decode(ClientboundSystemSoundPacket.decodeText("")));
         boolean trail = entry.getBoolean(UserListEntry.e(RecipesArmor.H("")));
         boolean flicker = entry.getBoolean(DataEntry.decode(ClientboundSystemSoundPacket.decodeText("")));
         int[] colors = entry.getIntArray(UserListEntry.e(RecipesArmor.H("")));
         int[] fadeColors = entry.getIntArray(DataEntry.decode(ClientboundSystemSoundPacket.decodeText("")));
         // Falls back to the first dye colour so spawnParticle always has a colour to pick from.
         if(colors.length == 0) {
            colors = new int[]{ItemDye.dyeColors[0]};
         }

         // The shape byte selects the layout: 1 a large sphere, 2 and 3 the outline patterns below
         // (3 tightly grouped), 4 a random burst, any other value a small sphere.
         if(shape == 1) {
            this.spawnSphere(0.5D, 4, colors, fadeColors, trail, flicker);
         } else {
            double[][] pattern;
            if(shape == 2) {
               pattern = new double[][]{{0.0D, 1.0D}, {0.3455D, 0.309D}, {0.9511D, 0.309D}, {0.3795918367346939D, -0.12653061224489795D}, {0.6122448979591837D, -0.8040816326530612D}, {0.0D, -0.35918367346938773D}};
               this.spawnPattern(0.5D, pattern, colors, fadeColors, trail, flicker, false);
            } else if(shape == 3) {
               pattern = new double[][]{{0.0D, 0.2D}, {0.2D, 0.2D}, {0.2D, 0.6D}, {0.6D, 0.6D}, {0.6D, 0.2D}, {0.2D, 0.2D}, {0.2D, 0.0D}, {0.4D, 0.0D}, {0.4D, -0.6D}, {0.2D, -0.6D}, {0.2D, -0.4D}, {0.0D, -0.4D}};
               this.spawnPattern(0.5D, pattern, colors, fadeColors, trail, flicker, true);
            } else if(shape == 4) {
               this.spawnBurst(colors, fadeColors, trail, flicker);
            } else {
               this.spawnSphere(0.25D, 2, colors, fadeColors, trail, flicker);
            }
         }

         // The flash takes the first colour, split into channels from 0xRRGGBB; 0xFF8000 gives r
         // 1.0, g about 0.502, b 0.
         int color = colors[0];
         float r = (float)((color & 16711680) >> 16) / 255.0F;
         float g = (float)((color & '\uff00') >> 8) / 255.0F;
         float b = (float)((color & 255) >> 0) / 255.0F;
         QuadParticle flash = new QuadParticle(this.world, this.posX, this.posY, this.posZ);
         flash.setColor(r, g, b);
         this.effectManager.addParticle(flash);
      }

      // Dies once ticks exceeds maxAge: with 3 entries and no bonus maxAge is 5, so the update
      // that raises ticks to 6 ends it.
      ++this.ticks;
      if(this.ticks > this.maxAge) {
         // The closing sound plays only with the bonus flag, its name depending on whether the
         // viewer is far.
         if(this.hasBonus) {
            boolean distant = this.isPlayerFar();
            String soundName = (new StringBuilder()).insert(0, UserListEntry.e(RecipesArmor.H(""))).append(distant?DataEntry.decode(ClientboundSystemSoundPacket.decodeText("")):UserListEntry.e(RecipesArmor.H(""))).toString();
            this.world.playSound(this.posX, this.posY, this.posZ, soundName, 20.0F, 0.9F + this.random.nextFloat() * 0.15F, true);
         }

         this.markDead();
      }

   }

   /**
    * Spawns a flat outline of 2D points as velocities, swept as three copies rotated about the
    * vertical axis and mirrored. One particle goes out from the first point, then each segment is
    * sampled at four steps per copy and side, so 6 points give 1 + 3 * 5 * 4 * 2 = 121 particles
    * and 12 points give 265.
    */
   private void spawnPattern(double size, double[][] coords, int[] colors, int[] targetColors, boolean trail, boolean flicker, boolean critical) {
      boolean focused = critical;
      double[] start = new double[2];
      start[0] = coords[0][0];
      start[1] = coords[0][1];
      // last stays at the first point, so every copy starts its segments from there.
      double[] last = start;
      this.spawnParticle(this.posX, this.posY, this.posZ, last[0] * size, last[1] * size, 0.0D, colors, targetColors, trail, flicker);
      float randomOffset = this.random.nextFloat() * 3.1415927F;
      // Copies are spaced copy * pi * spread radians from a random start: 0.34 pi apart normally,
      // 0.034 pi when critical, keeping the copies almost overlapping.
      double spread = focused?0.034D:0.34D;

      // three rotated copies of the outline
      for(int copy = 0; copy < 3; ++copy) {
         double angle = randomOffset + copy * 3.1415927F * spread;
         double prevX = last[0];
         double prevY = last[1];

         for(int point = 1; point < coords.length; ++point) {
            double ax = coords[point][0];
            double ay = coords[point][1];

            // Steps of 0.25 are exact in binary, so each segment yields exactly four samples
            // ending on its endpoint.
            for(double step = 0.25D; step <= 1.0D; step += 0.25D) {
               double dx = (prevX + (ax - prevX) * step) * size;
               double dy = (prevY + (ay - prevY) * step) * size;
               // The outline's x is turned into a horizontal direction by the copy's angle; its y
               // stays vertical.
               double sx = dx * Math.sin(angle);
               double sz = dx * Math.cos(angle);

               // mirrored on both sides
               for(double xDir = -1.0D; xDir <= 1.0D; xDir += 2.0D) {
                  this.spawnParticle(this.posX, this.posY, this.posZ, sz * xDir, dy, sx * xDir, colors, targetColors, trail, flicker);
               }
            }

            prevX = ax;
            prevY = ay;
         }
      }

   }

   @Override
   public void render(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
   }

   @Override
   public int getRenderType() {
      return 0;
   }

   /**
    * Without a tag, maxAge stays 8 and entries null, so the particle just expires.
    */
   public ParticleTextBurst(World World, double X, double Y, double Z, double MX, double MY, double MZ, ParticleManager EffectManager, CompoundTag comp) {
      super(World, X, Y, Z, 0.0D, 0.0D, 0.0D);
      this.motionX = MX;
      this.motionY = MY;
      this.motionZ = MZ;
      this.effectManager = EffectManager;
      this.maxAge = 8;
      if(comp != null) {
         // Reads the list under a fixed key; 10 is the element type requested.
         this.entries = comp.getList(UserListEntry.e(ClientboundSystemSoundPacket.decodeText("")), 10);
         if(this.entries.size() == 0) {
            this.entries = null;
            return;
         }

         // Two ticks per entry minus one, since the last entry spawns on tick 2(n - 1): 3 entries
         // give 5, or 20 with the bonus.
         this.maxAge = this.entries.size() * 2 - 1;

         // Stops at the first entry whose flag is true, so the 15 extra ticks are added at most
         // once.
         for(int i = 0; i < this.entries.size(); ++i) {
            CompoundTag entry = this.entries.getCompound(i);
            if(entry.getBoolean(DataEntry.decode(RecipesArmor.H("")))) {
               this.hasBonus = true;
               this.maxAge += 15;
               break;
            }
         }
      }

   }

   /**
    * Samples the surface of a cube of integer offsets from -radius to radius, jitters each point
    * by up to 0.5 per axis, and scales it to a velocity of length about size with a small Gaussian
    * spread. Radius 2 gives 5^3 - 3^3 = 98 particles, radius 4 gives 386, all starting at the
    * controller's position.
    */
   private void spawnSphere(double size, int radius, int[] colors, int[] targetColors, boolean trail, boolean flicker) {
      double vx = this.posX;
      double vy = this.posY;
      double vz = this.posZ;

      for(int yi = -radius; yi <= radius; ++yi) {
         for(int xi = -radius; xi <= radius; ++xi) {
            for(int zi = -radius; zi <= radius; ++zi) {
               double rX = (double)xi + (this.random.nextDouble() - this.random.nextDouble()) * 0.5D;
               double rY = (double)yi + (this.random.nextDouble() - this.random.nextDouble()) * 0.5D;
               double rZ = (double)zi + (this.random.nextDouble() - this.random.nextDouble()) * 0.5D;
               // dist is the offset length divided by size, so dividing the offset by it yields a
               // velocity whose length is near size.
               double dist = (double)MathHelper2.sqrtToFloat(rX * rX + rY * rY + rZ * rZ) / size + this.random.nextGaussian() * 0.05D;
               this.spawnParticle(vx, vy, vz, rX / dist, rY / dist, rZ / dist, colors, targetColors, trail, flicker);
               // inside the cube only the two outer z layers are sampled
               if(yi != -radius && yi != radius && xi != -radius && xi != radius) {
                  // For an inner x, y column this jumps zi from -radius to radius - 1, and the
                  // loop increment lands on radius; the jump taken there ends the column.
                  zi += radius * 2 - 1;
               }
            }
         }
      }

   }

   /**
    * Sends 70 particles from the centre with half the controller's motion, a Gaussian horizontal
    * spread around an offset shared by the whole burst, and an added upward speed of 0 to 0.5.
    */
   private void spawnBurst(int[] colors, int[] targetColors, boolean trail, boolean flicker) {
      double gaussianY = this.random.nextGaussian() * 0.05D;
      double gaussianZ = this.random.nextGaussian() * 0.05D;

      for(int i = 0; i < 70; ++i) {
         double speedX = this.motionX * 0.5D + this.random.nextGaussian() * 0.15D + gaussianY;
         double speedZ = this.motionZ * 0.5D + this.random.nextGaussian() * 0.15D + gaussianZ;
         double speedY = this.motionY * 0.5D + this.random.nextDouble() * 0.5D;
         this.spawnParticle(this.posX, this.posY, this.posZ, speedX, speedY, speedZ, colors, targetColors, trail, flicker);
      }

   }

   /**
    * Creates one TrailParticle at 0.99 alpha with the trail and flicker flags, a random colour
    * from colors, which must not be empty, and a random fade colour when targetColors has any,
    * then registers it with effectManager.
    */
   private void spawnParticle(double x, double y, double z, double mx, double my, double mz, int[] colors, int[] targetColors, boolean trail, boolean flicker) {
      boolean useTrail = trail;
      TrailParticle particle = new TrailParticle(this.world, x, y, z, mx, my, mz, this.effectManager);
      particle.setAlpha(0.99F);
      particle.setTrailing(useTrail);
      particle.setFlickering(flicker);
      int colorIdx = this.random.nextInt(colors.length);
      particle.setColor(colors[colorIdx]);
      if(targetColors != null && targetColors.length > 0) {
         colorIdx = this.random.nextInt(targetColors.length);
         particle.setTargetColor(targetColors[colorIdx]);
      }

      this.effectManager.addParticle(particle);
   }
}
