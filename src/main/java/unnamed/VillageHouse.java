/*
 * Builds one 8x8 house room for a room graph node, in one of three layouts chosen when the piece
 * is constructed. The layouts are four solid corner blocks with pillars, four inner pillars with
 * L-shaped corner pieces, or a banded perimeter with plugged middles. Every layout opens or closes
 * its sides from the node's north, south, west and east door flags, after a shared back wall and
 * roof step. A random 2x2 central tower can be added last.
 */
package unnamed;

import java.util.Random;

public class VillageHouse extends RoomPiece {

  /**
   * 0 from the no-argument constructor, 0 to 2 from the seeded one; it selects the layout branch
   * below.
   */
  private int variant = 0;

  public VillageHouse() {

  }

  @Override
  public boolean addComponentParts(World world, Random rand,
      StructureBoundingBox2 box) {

    // From level 25 up (level / 25 is at least 1) a back wall is built, with the DOWN door flag
    // passed along.
    if (layout.level / 25 > 0) {
      buildBackWall(world, box, 0, 0,
          layout.doors[EnumFacing2.DOWN.getIndex()]);
    }
    // With no upward neighbour, a trim slab covers x and z 1..6 at y 4.
    if (layout.neighbors[EnumFacing2.UP.getIndex()] == null) {
      fillWithBlock(world, box, 1, 4, 1, 6, 4, 6,
          trimBlock);
    }

    // rand is drawn here only when variant is not 0, because && stops at the first false operand,
    // so layout 0 uses one fewer random value. A tower also needs no UP or DOWN door and at least
    // two doors in total: doors north and east only give countDoors() 2 and allow it, while a
    // single door rules it out.
    boolean hasTower = (variant != 0) && rand.nextBoolean()
        && !(layout.doors[EnumFacing2.DOWN.getIndex()]) && !(layout.doors[EnumFacing2.UP.getIndex()])
        && layout.countDoors() > 1;

    // Layout 0: each corner is a 3x3 block with wall layers at y 1 and y 3, trim along its two
    // outer edges at y 2, and a pillar at its inner spot. This leaves a 2-wide gap at x or z 3..4
    // in the middle of each side.
    if (variant == 0) {
      fillBlocks(world, box, 0, 1, 0, 2, 1, 2,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 0, 3, 0, 2, 3, 2,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 0, 2, 0, 0, 2, 2,
          VillageHouse.trimBlock, VillageHouse.trimBlock, false);
      fillBlocks(world, box, 1, 2, 0, 2, 2, 0,
          VillageHouse.trimBlock, VillageHouse.trimBlock, false);
      this.placeBlock(world, pillarBlock, 1, 2, 1,
          box);
      fillBlocks(world, box, 5, 1, 0, 7, 1, 2,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 5, 3, 0, 7, 3, 2,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 7, 2, 0, 7, 2, 2,
          VillageHouse.trimBlock, VillageHouse.trimBlock, false);
      fillBlocks(world, box, 5, 2, 0, 6, 2, 0,
          VillageHouse.trimBlock, VillageHouse.trimBlock, false);
      this.placeBlock(world, pillarBlock, 6, 2, 1,
          box);
      fillBlocks(world, box, 0, 1, 5, 2, 1, 7,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 0, 3, 5, 2, 3, 7,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 0, 2, 5, 0, 2, 7,
          VillageHouse.trimBlock, VillageHouse.trimBlock, false);
      fillBlocks(world, box, 1, 2, 7, 2, 2, 7,
          VillageHouse.trimBlock, VillageHouse.trimBlock, false);
      this.placeBlock(world, pillarBlock, 1, 2, 6,
          box);
      fillBlocks(world, box, 5, 1, 5, 7, 1, 7,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 5, 3, 5, 7, 3, 7,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 7, 2, 5, 7, 2, 7,
          VillageHouse.trimBlock, VillageHouse.trimBlock, false);
      fillBlocks(world, box, 5, 2, 7, 6, 2, 7,
          VillageHouse.trimBlock, VillageHouse.trimBlock, false);
      this.placeBlock(world, pillarBlock, 6, 2, 6,
          box);

      // With a door, only the top layer is bridged on the outer row, so y 1..2 stay open as a
      // doorway. Without one, the gap is closed two rows deep at y 1 and y 3, with trim on the
      // outer face at y 2. For example, a closed north side fills z 0..1 at y 1 and y 3 and puts
      // trim at z 0.
      if (layout.doors[EnumFacing2.NORTH.getIndex()]) {
        fillBlocks(world, box, 3, 3, 0, 4, 3, 0,
            wallBlock, wallBlock, false);
      } else {
        fillBlocks(world, box, 3, 3, 0, 4, 3, 1,
            wallBlock, wallBlock, false);
        fillBlocks(world, box, 3, 2, 0, 4, 2, 0,
            VillageHouse.trimBlock, VillageHouse.trimBlock, false);
        fillBlocks(world, box, 3, 1, 0, 4, 1, 1,
            wallBlock, wallBlock, false);
      }
      // South mirrors north at z 7, with closing rows at z 6..7.
      if (layout.doors[EnumFacing2.SOUTH.getIndex()]) {
        fillBlocks(world, box, 3, 3, 7, 4, 3, 7,
            wallBlock, wallBlock, false);
      } else {
        fillBlocks(world, box, 3, 3, 6, 4, 3, 7,
            wallBlock, wallBlock, false);
        fillBlocks(world, box, 3, 2, 7, 4, 2, 7,
            VillageHouse.trimBlock, VillageHouse.trimBlock, false);
        fillBlocks(world, box, 3, 1, 6, 4, 1, 7,
            wallBlock, wallBlock, false);
      }
      // West and east repeat the same rule along x 0 and x 7, spanning z 3..4.
      if (layout.doors[EnumFacing2.WEST.getIndex()]) {
        fillBlocks(world, box, 0, 3, 3, 0, 3, 4,
            wallBlock, wallBlock, false);
      } else {
        fillBlocks(world, box, 0, 3, 3, 1, 3, 4,
            wallBlock, wallBlock, false);
        fillBlocks(world, box, 0, 2, 3, 0, 2, 4,
            VillageHouse.trimBlock, VillageHouse.trimBlock, false);
        fillBlocks(world, box, 0, 1, 3, 1, 1, 4,
            wallBlock, wallBlock, false);
      }
      if (layout.doors[EnumFacing2.EAST.getIndex()]) {
        fillBlocks(world, box, 7, 3, 3, 7, 3, 4,
            wallBlock, wallBlock, false);
      } else {
        fillBlocks(world, box, 6, 3, 3, 7, 3, 4,
            wallBlock, wallBlock, false);
        fillBlocks(world, box, 7, 2, 3, 7, 2, 4,
            VillageHouse.trimBlock, VillageHouse.trimBlock, false);
        fillBlocks(world, box, 6, 1, 3, 7, 1, 4,
            wallBlock, wallBlock, false);
      }
    } else if (variant == 1) {
      // Layout 1: four wall columns from y 1 to 3 stand at (2,2), (2,5), (5,5) and (5,2), and each
      // column's middle block is then replaced by a pillar. Each column is filled before its
      // pillar is placed, since filling afterwards would cover the pillar.
      fillBlocks(world, box, 2, 1, 2, 2, 3, 2,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 2, 1, 5, 2, 3, 5,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 5, 1, 5, 5, 3, 5,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 5, 1, 2, 5, 3, 2,
          wallBlock, wallBlock, false);
      this.placeBlock(world, pillarBlock, 2, 2, 2,
          box);
      this.placeBlock(world, pillarBlock, 2, 2, 5,
          box);
      this.placeBlock(world, pillarBlock, 5, 2, 5,
          box);
      this.placeBlock(world, pillarBlock, 5, 2, 2,
          box);
      // L-shaped corner pieces on the outer ring, two blocks long on each side of every corner.
      // Their middle y 2 blocks are swapped for trim just below.
      fillBlocks(world, box, 0, 1, 0, 1, 3, 0,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 0, 1, 1, 0, 3, 1,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 0, 1, 7, 1, 3, 7,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 0, 1, 6, 0, 3, 6,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 6, 1, 7, 7, 3, 7,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 7, 1, 6, 7, 3, 6,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 6, 1, 0, 7, 3, 0,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 7, 1, 1, 7, 3, 1,
          wallBlock, wallBlock, false);
      this.placeBlock(world, VillageHouse.trimBlock, 1, 2, 0,
          box);
      this.placeBlock(world, VillageHouse.trimBlock, 0, 2, 1,
          box);
      this.placeBlock(world, VillageHouse.trimBlock, 1, 2, 7,
          box);
      this.placeBlock(world, VillageHouse.trimBlock, 0, 2, 6,
          box);
      this.placeBlock(world, VillageHouse.trimBlock, 6, 2, 7,
          box);
      this.placeBlock(world, VillageHouse.trimBlock, 7, 2, 6,
          box);
      this.placeBlock(world, VillageHouse.trimBlock, 6, 2, 0,
          box);
      this.placeBlock(world, VillageHouse.trimBlock, 7, 2, 1,
          box);

      // Here a door leaves the whole side open between the corner pieces, x or z 2..5, not just a
      // 2-wide gap. Without a door the span 1..6 is walled, with trim at y 2.
      if (!layout.doors[EnumFacing2.NORTH.getIndex()]) {
        fillBlocks(world, box, 1, 3, 0, 6, 3, 0,
            wallBlock, wallBlock, false);
        fillBlocks(world, box, 1, 2, 0, 6, 2, 0,
            VillageHouse.trimBlock, VillageHouse.trimBlock, false);
        fillBlocks(world, box, 1, 1, 0, 6, 1, 0,
            wallBlock, wallBlock, false);
      }
      if (!layout.doors[EnumFacing2.SOUTH.getIndex()]) {
        fillBlocks(world, box, 1, 3, 7, 6, 3, 7,
            wallBlock, wallBlock, false);
        fillBlocks(world, box, 1, 2, 7, 6, 2, 7,
            VillageHouse.trimBlock, VillageHouse.trimBlock, false);
        fillBlocks(world, box, 1, 1, 7, 6, 1, 7,
            wallBlock, wallBlock, false);
      }
      if (!layout.doors[EnumFacing2.WEST.getIndex()]) {
        fillBlocks(world, box, 0, 3, 1, 0, 3, 6,
            wallBlock, wallBlock, false);
        fillBlocks(world, box, 0, 2, 1, 0, 2, 6,
            VillageHouse.trimBlock, VillageHouse.trimBlock, false);
        fillBlocks(world, box, 0, 1, 1, 0, 1, 6,
            wallBlock, wallBlock, false);
      }
      if (!layout.doors[EnumFacing2.EAST.getIndex()]) {
        fillBlocks(world, box, 7, 3, 1, 7, 3, 6,
            wallBlock, wallBlock, false);
        fillBlocks(world, box, 7, 2, 1, 7, 2, 6,
            VillageHouse.trimBlock, VillageHouse.trimBlock, false);
        fillBlocks(world, box, 7, 1, 1, 7, 1, 6,
            wallBlock, wallBlock, false);
      }

    } else if (variant == 2) {

      // Layout 2: the perimeter is wall at y 1 and y 3 and floor at y 2, with floor plugs across
      // each side's middle at y 1..2. Unlike the farm, every side that has a door gets its plug
      // cleared to air.
      fillBlocks(world, box, 0, 1, 0, 0, 1, 7,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 7, 1, 0, 7, 1, 7,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 1, 1, 0, 6, 1, 0,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 1, 1, 7, 6, 1, 7,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 0, 2, 0, 0, 2, 7,
          floorBlock, floorBlock, false);
      fillBlocks(world, box, 7, 2, 0, 7, 2, 7,
          floorBlock, floorBlock, false);
      fillBlocks(world, box, 1, 2, 0, 6, 2, 0,
          floorBlock, floorBlock, false);
      fillBlocks(world, box, 1, 2, 7, 6, 2, 7,
          floorBlock, floorBlock, false);
      fillBlocks(world, box, 0, 3, 0, 0, 3, 7,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 7, 3, 0, 7, 3, 7,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 1, 3, 0, 6, 3, 0,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 1, 3, 7, 6, 3, 7,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 0, 1, 3, 0, 2, 4,
          floorBlock, floorBlock, false);
      fillBlocks(world, box, 7, 1, 3, 7, 2, 4,
          floorBlock, floorBlock, false);
      fillBlocks(world, box, 3, 1, 0, 4, 2, 0,
          floorBlock, floorBlock, false);
      fillBlocks(world, box, 3, 1, 7, 4, 2, 7,
          floorBlock, floorBlock, false);

      if (layout.doors[EnumFacing2.NORTH.getIndex()]) {
        fillBlocks(world, box, 3, 1, 0, 4, 2, 0,
            airBlock, airBlock, false);
      }
      if (layout.doors[EnumFacing2.SOUTH.getIndex()]) {
        fillBlocks(world, box, 3, 1, 7, 4, 2, 7,
            airBlock, airBlock, false);
      }
      if (layout.doors[EnumFacing2.WEST.getIndex()]) {
        fillBlocks(world, box, 0, 1, 3, 0, 2, 4,
            airBlock, airBlock, false);
      }
      if (layout.doors[EnumFacing2.EAST.getIndex()]) {
        fillBlocks(world, box, 7, 1, 3, 7, 2, 4,
            airBlock, airBlock, false);
      }
    }

    // The tower fills x and z 3..4 at the room centre, wall, trim and wall from y 1 to 3. It is
    // placed last, so it sits on top of whatever layout was built.
    if (hasTower) {
      fillBlocks(world, box, 3, 1, 3, 4, 1, 4,
          wallBlock, wallBlock, false);
      fillBlocks(world, box, 3, 2, 3, 4, 2, 4,
          VillageHouse.trimBlock, VillageHouse.trimBlock, false);
      fillBlocks(world, box, 3, 3, 3, 4, 3, 4,
          wallBlock, wallBlock, false);
    }
    return true;
  }

  /**
   * The variant is drawn from rand after super, so the same random sequence gives the same layout.
   * The tower choice draws again later in addComponentParts.
   */
  public VillageHouse(EnumFacing2 dir, LayoutNode layout, Random rand) {
    super(1, dir, layout, 1, 1, 1);
    variant = rand.nextInt(3);
  }

}
