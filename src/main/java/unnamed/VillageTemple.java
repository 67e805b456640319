/*
 * Builds one of two fixed temple layouts inside a bounding box supplied by the caller. Both
 * layouts place wall, floor and pillar blocks at hard-coded offsets and end by spawning a villager
 * at a set point. Neither layout draws from rand, so the result depends only on variant and the
 * box.
 */
package unnamed;

import java.util.Random;

public class VillageTemple extends RoomPiece {
  /**
   * Type of temple (0 or 1)
   */
  private int variant = 0;

  public VillageTemple() {

  }

  public VillageTemple(EnumFacing2 dir, StructureBoundingBox2 box, int type) {
    super(dir, box);
    // type & 1 maps any int to 0 or 1: 5 gives 1, and -2 gives 0.
    this.variant = type & 1;
  }

  @Override
  public boolean addComponentParts(World world, Random rand, StructureBoundingBox2 box) {
    if (variant == 0) {
      int i1 = 0;

      // Builds four steps, each one block lower and wider than the one above. At i1 0 the step
      // fills x 10..12 at y 3 and z 20 only; at i1 3 it fills x 7..15 at y 0 and z 17..20.
      while (i1 < 4) {
        fillBlocks(world, box, 10 - i1, 3 - i1, 20 - i1, 12 + i1, 3 - i1, 20,
            wallBlock, wallBlock, false);
        ++i1;
      }

      fillBlocks(world, box, 7, 0, 6, 15, 0, 16, wallBlock, wallBlock, false);
      fillBlocks(world, box, 6, 0, 6, 6, 3, 20, wallBlock, wallBlock, false);
      fillBlocks(world, box, 16, 0, 6, 16, 3, 20, wallBlock, wallBlock, false);
      fillBlocks(world, box, 7, 1, 7, 7, 1, 20, wallBlock, wallBlock, false);
      fillBlocks(world, box, 15, 1, 7, 15, 1, 20, wallBlock, wallBlock, false);
      fillBlocks(world, box, 7, 1, 6, 9, 3, 6, wallBlock, wallBlock, false);
      fillBlocks(world, box, 13, 1, 6, 15, 3, 6, wallBlock, wallBlock, false);
      fillBlocks(world, box, 8, 1, 7, 9, 1, 7, wallBlock, wallBlock, false);
      fillBlocks(world, box, 13, 1, 7, 14, 1, 7, wallBlock, wallBlock, false);
      fillBlocks(world, box, 9, 0, 5, 13, 0, 5, wallBlock, wallBlock, false);
      fillBlocks(world, box, 10, 0, 7, 12, 0, 7, floorBlock, floorBlock, false);
      fillBlocks(world, box, 8, 0, 10, 8, 0, 12, floorBlock, floorBlock, false);
      fillBlocks(world, box, 14, 0, 10, 14, 0, 12, floorBlock, floorBlock, false);

      int j1 = 18;

      // Places pillars on both side walls at y 3 at every third z: 18, 15, 12 and 9. The loop
      // stops once j1 reaches 6.
      while (j1 >= 7) {
        placeBlock(world, pillarBlock, 6, 3, j1, box);
        placeBlock(world, pillarBlock, 16, 3, j1, box);
        j1 -= 3;
      }

      placeBlock(world, pillarBlock, 10, 0, 10, box);
      placeBlock(world, pillarBlock, 12, 0, 10, box);
      placeBlock(world, pillarBlock, 10, 0, 12, box);
      placeBlock(world, pillarBlock, 12, 0, 12, box);
      placeBlock(world, pillarBlock, 8, 3, 6, box);
      placeBlock(world, pillarBlock, 14, 3, 6, box);
      // Four corner posts at (4,4), (18,4), (4,18) and (18,18), each a pillar between two wall
      // blocks from y 0 to 2.
      placeBlock(world, wallBlock, 4, 2, 4, box);
      placeBlock(world, pillarBlock, 4, 1, 4, box);
      placeBlock(world, wallBlock, 4, 0, 4, box);
      placeBlock(world, wallBlock, 18, 2, 4, box);
      placeBlock(world, pillarBlock, 18, 1, 4, box);
      placeBlock(world, wallBlock, 18, 0, 4, box);
      placeBlock(world, wallBlock, 4, 2, 18, box);
      placeBlock(world, pillarBlock, 4, 1, 18, box);
      placeBlock(world, wallBlock, 4, 0, 18, box);
      placeBlock(world, wallBlock, 18, 2, 18, box);
      placeBlock(world, pillarBlock, 18, 1, 18, box);
      placeBlock(world, wallBlock, 18, 0, 18, box);
      placeBlock(world, wallBlock, 9, 7, 20, box);
      placeBlock(world, wallBlock, 13, 7, 20, box);
      fillBlocks(world, box, 6, 0, 21, 7, 4, 21, wallBlock, wallBlock, false);
      fillBlocks(world, box, 15, 0, 21, 16, 4, 21, wallBlock, wallBlock, false);
      this.spawnVillagerAt(world, box, 11, 2, 16);


    } else if (variant == 1) {
      fillBlocks(world, box, 9, 3, 18, 13, 3, 20, wallBlock, wallBlock, false);
      fillBlocks(world, box, 9, 0, 18, 9, 2, 18, wallBlock, wallBlock, false);
      fillBlocks(world, box, 13, 0, 18, 13, 2, 18, wallBlock, wallBlock, false);

      int i1 = 9;
      int j1 = 20;
      int k1 = 5;

      // Runs twice, first at x 9; i1 is then set to 13 for the second pass. This gives the same
      // wall, pillar, wall post from y 4 to 6 at both ends of z 20.
      for (int l1 = 0; l1 < 2; ++l1) {
        placeBlock(world, wallBlock, i1, k1 + 1, j1, box);
        placeBlock(world, pillarBlock, i1, k1, j1, box);
        placeBlock(world, wallBlock, i1, k1 - 1, j1, box);
        i1 = 13;
      }

      fillBlocks(world, box, 7, 3, 7, 15, 3, 14, wallBlock, wallBlock, false);
      i1 = 10;

      // The same two-pass pattern runs at x 10 and then x 12, building columns from y 0 to 6 at z
      // 10 and 12. Pillars then replace the blocks at y 0 and y 4, which is why each fill must
      // come before its placeBlock calls.
      for (int k2 = 0; k2 < 2; ++k2) {
        fillBlocks(world, box, i1, 0, 10, i1, 6, 10, wallBlock, wallBlock, false);
        fillBlocks(world, box, i1, 0, 12, i1, 6, 12, wallBlock, wallBlock, false);
        placeBlock(world, pillarBlock, i1, 0, 10, box);
        placeBlock(world, pillarBlock, i1, 0, 12, box);
        placeBlock(world, pillarBlock, i1, 4, 10, box);
        placeBlock(world, pillarBlock, i1, 4, 12, box);
        i1 = 12;
      }

      i1 = 8;

      // Short wall posts from y 0 to 2 at x 8 and x 14, under the z 7 and z 14 edges of the y 3
      // platform filled above.
      for (int l2 = 0; l2 < 2; ++l2) {
        fillBlocks(world, box, i1, 0, 7, i1, 2, 7, wallBlock, wallBlock, false);
        fillBlocks(world, box, i1, 0, 14, i1, 2, 14, wallBlock, wallBlock, false);
        i1 = 14;
      }

      // These floor strips lie inside the platform's x 7..15, z 7..14 area at y 3 and overwrite
      // its wall blocks along both long sides.
      fillBlocks(world, box, 8, 3, 8, 8, 3, 13, floorBlock, floorBlock, false);
      fillBlocks(world, box, 14, 3, 8, 14, 3, 13, floorBlock, floorBlock, false);
      // The villager spawns at y 5, above the platform at y 3.
      this.spawnVillagerAt(world, box, 11, 5, 13);
    }

    return true;
  }
}
