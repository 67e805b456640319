/*
 * Builds one 8x8 farm room, x and z 0..7, for a room graph node. It adds a back wall from level 25
 * up and a trim ceiling when nothing lies above. It then raises filler at random over the inner
 * 6x6 and lays a three-band perimeter of wall, floor and wall. Plugs fill the middle of each side,
 * and only the north plug is reopened when the node has a north door.
 */
package unnamed;

import java.util.Random;

public class VillageFarm extends RoomPiece {

  public VillageFarm(EnumFacing2 dir, LayoutNode layout, Random rand) {
    super(1, dir, layout, 1, 1, 1);
  }

  public VillageFarm() {

  }

  @Override
  public boolean addComponentParts(World world, Random rand,
      StructureBoundingBox2 box) {

    // level / 25 > 0 holds from level 25 up: level 24 gives 0 and gets no back wall, level 30
    // gives 1 and gets one. The DOWN door flag is passed along with it.
    if (layout.level / 25 > 0) {
      buildBackWall(world, box, 0, 0,
          layout.doors[EnumFacing2.DOWN.getIndex()]);
    }
    // When there is no upward neighbour, a trim slab covers x and z 1..6 at y 4; otherwise the top
    // stays open.
    if (layout.neighbors[EnumFacing2.UP.getIndex()] == null) {
      fillWithBlock(world, box, 1, 4, 1, 6, 4, 6,
          VillageFarm.trimBlock);
    }
    for (int i = 1; i <= 6; ++i) {
      for (int j = 1; j <= 6; ++j) {
        // About two of every three inner cells get filler. Of those, one in four starts at y 2 and
        // the rest at y 3, and each fills up to y 3.
        if (rand.nextInt(3) != 0) {
          int l = 2 + (rand.nextInt(4) == 0 ? 0 : 1);
          fillBlocks(world, box, i, l, j, i, 3, j,
              Registry.fillerBlock.getStateFromMeta(1), Registry.fillerBlock.getStateFromMeta(1), false);
        }
      }
    }
    fillBlocks(world, box, 0, 1, 0, 0, 1, 7, wallBlock,
        wallBlock, false);
    fillBlocks(world, box, 7, 1, 0, 7, 1, 7, wallBlock,
        wallBlock, false);
    fillBlocks(world, box, 1, 1, 0, 6, 1, 0, wallBlock,
        wallBlock, false);
    fillBlocks(world, box, 1, 1, 7, 6, 1, 7, wallBlock,
        wallBlock, false);
    fillBlocks(world, box, 0, 2, 0, 0, 2, 7, floorBlock,
        floorBlock, false);
    fillBlocks(world, box, 7, 2, 0, 7, 2, 7, floorBlock,
        floorBlock, false);
    fillBlocks(world, box, 1, 2, 0, 6, 2, 0, floorBlock,
        floorBlock, false);
    fillBlocks(world, box, 1, 2, 7, 6, 2, 7, floorBlock,
        floorBlock, false);
    fillBlocks(world, box, 0, 3, 0, 0, 3, 7, wallBlock,
        wallBlock, false);
    fillBlocks(world, box, 7, 3, 0, 7, 3, 7, wallBlock,
        wallBlock, false);
    fillBlocks(world, box, 1, 3, 0, 6, 3, 0, wallBlock,
        wallBlock, false);
    fillBlocks(world, box, 1, 3, 7, 6, 3, 7, wallBlock,
        wallBlock, false);
    // These plugs fill the 2-wide middle of each side from y 1 to 2 with floor blocks and
    // overwrite the bands laid just above. Only the north plug is replaced with air below.
    fillBlocks(world, box, 0, 1, 3, 0, 2, 4, floorBlock,
        floorBlock, false);
    fillBlocks(world, box, 7, 1, 3, 7, 2, 4, floorBlock,
        floorBlock, false);
    fillBlocks(world, box, 3, 1, 0, 4, 2, 0, floorBlock,
        floorBlock, false);
    fillBlocks(world, box, 3, 1, 7, 4, 2, 7, floorBlock,
        floorBlock, false);

    if (layout.doors[EnumFacing2.NORTH.getIndex()]) {
      fillBlocks(world, box, 3, 1, 0, 4, 2, 0, airBlock,
          airBlock, false);
    }

    return true;
  }

}
