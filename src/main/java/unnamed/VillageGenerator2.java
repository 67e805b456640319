/*
 * Decides which chunks get a village and builds the start for them. The world is split into square
 * regions, spacing chunks on a side, and each region picks one candidate chunk from a random
 * generator made for that region. A village may start at the candidate only when the biomes at its
 * centre are in spawnBiomes. An options map can change the village size and the spacing.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.optifine.FileDownloadThread;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.Explosion;

public class VillageGenerator2 extends StructureGenerator {
   @Override
   public String getStructureName() {
      return Explosion.H(ItemInWorldManager.H(""));
   }

   /**
    * Negative coordinates are shifted before dividing, so chunk -1 falls in region -1, not 0.
    * Example with spacing 32 and margin 8: chunk -1 becomes -32, giving region -1. That region's
    * candidate is -32 plus 0..23 on each axis, and only that chunk passes.
    */
   @Override
   protected boolean canSpawnAt(int chunkX, int chunkZ) {
      int originalX = chunkX;
      int originalZ = chunkZ;
      if (chunkX < 0) {
         chunkX -= this.spacing - 1;
      }

      if (chunkZ < 0) {
         chunkZ -= this.spacing - 1;
      }

      int regionX = chunkX / this.spacing;
      int regionZ = chunkZ / this.spacing;
      Random regionRandom = this.world.getRandomForRegion(regionX, regionZ, 10387312);
      regionX *= this.spacing;
      regionZ *= this.spacing;
      regionX += regionRandom.nextInt(this.spacing - this.margin);
      regionZ += regionRandom.nextInt(this.spacing - this.margin);
      chunkX = originalX;
      chunkZ = originalZ;
      // The biome test uses the block at the chunk's centre (chunk * 16 + 8) with radius 0.
      if (chunkX == regionX && chunkZ == regionZ && this.world.getWorldChunkManager().areBiomesViable(chunkX * 16 + 8, chunkZ * 16 + 8, 0, spawnBiomes)) {
         return true;
      }

      return false;
   }

   private int spacing = 32;

   @Override
   protected StructureStart2 createStart(int chunkX, int chunkZ) {
      return new VillageStart4(this.world, this.random, chunkX, chunkZ, this.villageSize);
   }

   private int margin;
   /**
    * Calls the no-argument constructor first so margin is already 8 when spacing is parsed with
    * margin + 1 as its bound. Spacing is bounded this way because canSpawnAt uses spacing - margin
    * as a nextInt bound.
    */
   public VillageGenerator2(Map options) {
      this();
      Iterator it = options.entrySet().iterator();

      while(it.hasNext()) {
         Map.Entry entry = (Map.Entry)it.next();
         if (((String)entry.getKey()).equals(ScoreObjective.e(FileDownloadThread.H("")))) {
            this.villageSize = MathHelper2.parseIntClamped((String)entry.getValue(), this.villageSize, 0);
         } else if (((String)entry.getKey()).equals(Explosion.H(ItemInWorldManager.H("")))) {
            this.spacing = MathHelper2.parseIntClamped((String)entry.getValue(), this.spacing, this.margin + 1);
         }
      }
   }

   public VillageGenerator2() {
      this.margin = 8;
   }

   private int villageSize;
   /**
    * Shared with VillagePieces2, which tests every new piece and road against this same list.
    */
   public static final List spawnBiomes = Arrays.asList(Biome.plains, Biome.desert, Biome.savanna);
}
