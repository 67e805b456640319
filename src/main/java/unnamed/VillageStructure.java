/*
 * Decides which chunks start this structure and creates starts for them. canSpawnAt splits the
 * chunk grid into square regions of spacing chunks and picks one candidate chunk per region from a
 * random source requested with that region's coordinates. The candidate is accepted only if its
 * centre biome is in villageBiomes, and createStart then builds a VillageStart2 for it. Options
 * given to the map constructor can change spacing, and isRoadAt tells whether the start covering a
 * position begins with a SmallHutStructure.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.audio.SoundPoolEntry;
import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.optifine.CacheLocalByte;

public class VillageStructure extends StructureGenerator {
  /**
   * Minimum distance between villages.
   */
  private int separation;
  /**
   * Creatures that can spawn in this structure.
   */
  private List spawnList = Lists.newArrayList();
  private static final List villageBiomes = Arrays.asList(new Biome[] {Biome.desert, Biome.desertHills,
          Biome.jungle, Biome.jungleHills, Biome.swampland});
  /**
   * Size in chunks of each region that holds at most one structure start.
   */
  private int spacing;

  public List getSpawnList() {
    return spawnList;
  }

  @Override
  protected boolean canSpawnAt(int chunkX, int chunkZ) {
    int use1X = chunkX;
    int use1Z = chunkZ;

    // Subtracting spacing - 1 from negative values turns Java's truncating division into floor
    // division. With spacing 32, chunk -1 becomes -32 and falls in region -1; chunk -33 becomes
    // -64 and falls in region -2.
    if (chunkX < 0) {
      chunkX -= spacing - 1;
    }
    if (chunkZ < 0) {
      chunkZ -= spacing - 1;
    }

    int region_x = chunkX / spacing;
    int region_z = chunkZ / spacing;
    // The random source is requested with region coordinates, not chunk ones, so every chunk in a
    // region asks for it with the same arguments.
    Random rand = world.getRandomSeeded(region_x, region_z, 14357617);

    int start_x = region_x * spacing;
    int start_z = region_z * spacing;

    // Offsets fall in 0..spacing - separation - 1, which is 0..23 with the defaults, so a
    // candidate never lands in its region's last separation rows. nextInt rejects a bound of 0 or
    // less, which is why spacing must stay above separation.
    start_x += rand.nextInt(spacing - separation);
    start_z += rand.nextInt(spacing - separation);

    // Restores the unshifted coordinates, because the comparison with start_x and start_z needs
    // the real chunk and not the floored one.
    chunkX = use1X;
    chunkZ = use1Z;

    if (chunkX == start_x && chunkZ == start_z) {
      Biome biome = world.getBiomeSource().getBiome(new BlockPos2(chunkX * 16 + 8, 0, chunkZ * 16 + 8));

      if (biome == null) {
        return false;
      }

      Iterator iterator = villageBiomes.iterator();
      Biome biome2;

      // Returns true at the first list entry identical to the sampled biome, and false once the
      // list runs out. The test uses reference equality.
      do {
        if (!iterator.hasNext()) {
          return false;
        }
        biome2 = (Biome) iterator.next();
      } while (biome != biome2);

      return true;
    } else {
      return false;
    }
  }

  public boolean isRoadAt(BlockPos2 pos) {
    StructureStart2 structurestart = getStartContaining(pos);

    // Only a VillageStart2 with at least one component counts, and the answer depends only on the
    // type of its first component.
    if (structurestart != null && structurestart instanceof VillageStart2 && !structurestart.components
            .isEmpty()) {
      StructureComponent2 component = (StructureComponent2) structurestart.components.getFirst();
      return component instanceof SmallHutStructure;
    }

    return false;
  }

  /**
   * this() runs first so spacing and separation hold their defaults before any option is read. A
   * matching entry's value is parsed with the current spacing and separation + 1, because spacing
   * must stay above separation for the nextInt call in canSpawnAt. Entries whose key does not
   * match are ignored.
   */
  public VillageStructure(Map options) {
    this();
    Iterator iterator = options.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      if (((String) entry.getKey()).equals(CacheLocalByte.H(ViewFrustum.H(""))))
      {
        spacing = MathHelper2.parseIntClamped((String) entry.getValue(), spacing, separation + 1);
      }
    }
  }

  public VillageStructure() {
    separation = 8;
    spacing = 32;
    spawnList.add(new SpawnListEntry(WitchEntity.class, 1, 1, 1));
  }

  @Override
  protected StructureStart2 createStart(int chunkX, int chunkZ) {
    return new VillageStart2(world, random, chunkX, chunkZ);
  }

  @Override
  public String getStructureName() {
    return TypedSet.unscrambleAlt(SoundPoolEntry.H(""));
  }
}
