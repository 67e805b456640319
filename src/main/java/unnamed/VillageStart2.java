/*
 * Chooses the structure piece for a chunk from the biome sampled at the chunk's centre column,
 * block offset 8 and y 0. Jungle biomes get MultiRoomStructure, swamp gets SmallHutStructure and
 * desert gets TreasureRoomPiece, each anchored at the chunk's minimum block corner. For chunk (2,
 * 3) the sample is at block (40, 0, 56) and the anchor is (32, 48). Any other biome adds no
 * component.
 */
package unnamed;

import java.util.Random;

public class VillageStart2 extends StructureStart2 {

  public VillageStart2(World world, Random rand, int chunkX,
      int chunkZ) {
    super(chunkX, chunkZ);
    Biome biomegenbase = world.getBiome(new BlockPos2(chunkX * 16 + 8, 0, chunkZ * 16 + 8));
    StructureComponent2 village;

    if (biomegenbase == Biome.jungle || biomegenbase == Biome.jungleHills) {
      village = new MultiRoomStructure(rand, chunkX * 16,
          chunkZ * 16);
      this.components.add(village);
    } else if (biomegenbase == Biome.swampland) {
      village = new SmallHutStructure(rand, chunkX * 16,
          chunkZ * 16);
      this.components.add(village);
    } else if (biomegenbase == Biome.desert || biomegenbase == Biome.desertHills) {
      village = new TreasureRoomPiece(rand, chunkX * 16,
          chunkZ * 16);
      this.components.add(village);
    }

    // Runs for every biome, including when no component was added.
    this.calculateBoundingBox();
  }

  public VillageStart2() {

  }

}
