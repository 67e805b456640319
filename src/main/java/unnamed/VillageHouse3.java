/*
 * Builds one L-shaped village house: a front block over local x 0 to 8 and z 0 to 5, plus a rear
 * wing over x 2 to 8 running back to z 10, both under stair roofs. createHouse sizes a 9 by 7 by
 * 12 box from an anchor and orientation, and rejects it when it is too low or overlaps an existing
 * piece. generate first levels the box to the averaged terrain height. It then lays floors, walls,
 * roofs, windows, a door with torch and step, and a cobblestone foundation, and finally spawns
 * villagers. Every coordinate is local to the piece and goes through the base class's desert
 * substitution.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VillageHouse3 extends VillagePiece2 {
    public VillageHouse3() {
    }

    public VillageHouse3(VillageStart5 villageStart5, int i, Random random, StructureBoundingBox2 boundingBox, EnumFacing2 direction) {
        super(villageStart5, i);
        this.orientation = direction;
        this.boundingBox = boundingBox;
    }

    /**
     * Returns null when the box is null, has minY of 10 or less, or intersects any piece already
     * in list, so nothing is placed here. Otherwise i4 becomes the component type passed to the
     * base constructor.
     */
    public static VillageHouse3 createHouse(VillageStart5 villageStart5, List list, Random random, int i, int i2, int i3, EnumFacing2 direction, int i4) {
        StructureBoundingBox2 out = StructureBoundingBox2.getComponentToAddBoundingBox(i, i2, i3, 0, 0, 0, 9, 7, 12, direction);
        if (!isTall(out) || StructureComponent2.findIntersecting(list, out) != null) {
            return null;
        }
        return new VillageHouse3(villageStart5, i4, random, out, direction);
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox2 boundingBox) {
        // A negative groundLevel means the piece has not yet been fitted to the terrain; once a
        // level is stored (and saved with the piece) the vertical shift is not repeated.
        if (this.groundLevel < 0) {
            this.groundLevel = averageGroundLevel(world, boundingBox);
            // No column of the piece fell inside this clip box, so nothing is built and
            // groundLevel stays negative, letting a later call with another clip box try again.
            if (this.groundLevel < 0) {
                return true;
            }
            // Moves the box so its top sits at groundLevel + 6, which for the 7-high box puts the
            // floor (local y 0) at groundLevel; e.g. groundLevel 70 with maxY 80 shifts by 70 - 80
            // + 6 = -4, giving maxY 76 and minY 70.
            this.boundingBox.offset(0, (this.groundLevel - this.boundingBox.maxY) + 7 + -1, 0);
        }
        // Hollows both interiors up to y 4 before any wall goes in, so terrain inside the
        // footprint does not remain in the rooms.
        generateBox(world, boundingBox, 1, 1, 1, 7, 4, 4, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
        generateBox(world, boundingBox, 2, 1, 6, 8, 4, 10, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
        generateBox(world, boundingBox, 2, 0, 5, 8, 0, 10, Blocks2.PLANKS.getDefaultState(), Blocks2.PLANKS.getDefaultState(), false);
        generateBox(world, boundingBox, 1, 0, 1, 7, 0, 4, Blocks2.PLANKS.getDefaultState(), Blocks2.PLANKS.getDefaultState(), false);
        generateBox(world, boundingBox, 0, 0, 0, 0, 3, 5, Blocks2.COBBLESTONE.getDefaultState(), Blocks2.COBBLESTONE.getDefaultState(), false);
        generateBox(world, boundingBox, 8, 0, 0, 8, 3, 10, Blocks2.COBBLESTONE.getDefaultState(), Blocks2.COBBLESTONE.getDefaultState(), false);
        generateBox(world, boundingBox, 1, 0, 0, 7, 2, 0, Blocks2.COBBLESTONE.getDefaultState(), Blocks2.COBBLESTONE.getDefaultState(), false);
        generateBox(world, boundingBox, 1, 0, 5, 2, 1, 5, Blocks2.COBBLESTONE.getDefaultState(), Blocks2.COBBLESTONE.getDefaultState(), false);
        generateBox(world, boundingBox, 2, 0, 6, 2, 3, 10, Blocks2.COBBLESTONE.getDefaultState(), Blocks2.COBBLESTONE.getDefaultState(), false);
        generateBox(world, boundingBox, 3, 0, 10, 7, 3, 10, Blocks2.COBBLESTONE.getDefaultState(), Blocks2.COBBLESTONE.getDefaultState(), false);
        generateBox(world, boundingBox, 1, 2, 0, 7, 3, 0, Blocks2.PLANKS.getDefaultState(), Blocks2.PLANKS.getDefaultState(), false);
        generateBox(world, boundingBox, 1, 2, 5, 2, 3, 5, Blocks2.PLANKS.getDefaultState(), Blocks2.PLANKS.getDefaultState(), false);
        generateBox(world, boundingBox, 0, 4, 1, 8, 4, 1, Blocks2.PLANKS.getDefaultState(), Blocks2.PLANKS.getDefaultState(), false);
        generateBox(world, boundingBox, 0, 4, 4, 3, 4, 4, Blocks2.PLANKS.getDefaultState(), Blocks2.PLANKS.getDefaultState(), false);
        generateBox(world, boundingBox, 0, 5, 2, 8, 5, 3, Blocks2.PLANKS.getDefaultState(), Blocks2.PLANKS.getDefaultState(), false);
        placeBlock(world, Blocks2.PLANKS.getDefaultState(), 0, 4, 2, boundingBox);
        placeBlock(world, Blocks2.PLANKS.getDefaultState(), 0, 4, 3, boundingBox);
        placeBlock(world, Blocks2.PLANKS.getDefaultState(), 8, 4, 2, boundingBox);
        placeBlock(world, Blocks2.PLANKS.getDefaultState(), 8, 4, 3, boundingBox);
        placeBlock(world, Blocks2.PLANKS.getDefaultState(), 8, 4, 4, boundingBox);
        // Each step i raises the roof row by one and puts the front-slope stair at z = i and the
        // back-slope stair at z = 5 - i, so the two slopes close over z 2 and 3 at y 6.
        int frontRoofMeta = getMetadataWithOffset(Blocks2.OAK_STAIRS, 3);
        int backRoofMeta = getMetadataWithOffset(Blocks2.OAK_STAIRS, 2);
        for (int i = -1; i <= 2; i++) {
            for (int i2 = 0; i2 <= 8; i2++) {
                placeBlock(world, Blocks2.OAK_STAIRS.getStateFromMeta(frontRoofMeta), i2, 4 + i, i, boundingBox);
                // Back-slope stairs are left out where the rear wing's roof takes over: at i = -1
                // only x 0 to 1 get one, at i = 0 only x 0 to 3, at i = 1 every x but 5, at i = 2
                // all x. E.g. i = 0, x = 5 fails because neither i > 0 nor x <= 3 holds.
                if ((i > -1 || i2 <= 1) && ((i > 0 || i2 <= 3) && (i > 1 || (i2 <= 4 || i2 >= 6)))) {
                    placeBlock(world, Blocks2.OAK_STAIRS.getStateFromMeta(backRoofMeta), i2, 4 + i, 5 - i, boundingBox);
                }
            }
        }
        generateBox(world, boundingBox, 3, 4, 5, 3, 4, 10, Blocks2.PLANKS.getDefaultState(), Blocks2.PLANKS.getDefaultState(), false);
        generateBox(world, boundingBox, 7, 4, 2, 7, 4, 10, Blocks2.PLANKS.getDefaultState(), Blocks2.PLANKS.getDefaultState(), false);
        generateBox(world, boundingBox, 4, 5, 4, 4, 5, 10, Blocks2.PLANKS.getDefaultState(), Blocks2.PLANKS.getDefaultState(), false);
        generateBox(world, boundingBox, 6, 5, 4, 6, 5, 10, Blocks2.PLANKS.getDefaultState(), Blocks2.PLANKS.getDefaultState(), false);
        generateBox(world, boundingBox, 5, 6, 3, 5, 6, 10, Blocks2.PLANKS.getDefaultState(), Blocks2.PLANKS.getDefaultState(), false);
        int westRoofMeta = getMetadataWithOffset(Blocks2.OAK_STAIRS, 0);
        // Rear wing's low-x slope, stepping down from the ridge: row i3 sits at x = i3, y = 2 +
        // i3, with a plank at z = 7 - i3 and stairs from z = 8 - i3 to 10. E.g. i3 = 4 gives a
        // plank at (4, 6, 3) and stairs over z 4 to 10; i3 = 1 gives (1, 3, 6) and stairs over z 7
        // to 10.
        for (int i3 = 4; i3 >= 1; i3--) {
            placeBlock(world, Blocks2.PLANKS.getDefaultState(), i3, 2 + i3, 7 - i3, boundingBox);
            for (int i4 = 8 - i3; i4 <= 10; i4++) {
                placeBlock(world, Blocks2.OAK_STAIRS.getStateFromMeta(westRoofMeta), i3, 2 + i3, i4, boundingBox);
            }
        }
        int eastRoofMeta = getMetadataWithOffset(Blocks2.OAK_STAIRS, 1);
        placeBlock(world, Blocks2.PLANKS.getDefaultState(), 6, 6, 3, boundingBox);
        placeBlock(world, Blocks2.PLANKS.getDefaultState(), 7, 5, 4, boundingBox);
        placeBlock(world, Blocks2.OAK_STAIRS.getStateFromMeta(eastRoofMeta), 6, 6, 4, boundingBox);
        // High-x slope drops one block per column, y = 12 - x: x 6 at y 6, x 7 at y 5, x 8 at y 4,
        // each over z 5 to 10; the stair and two planks just above fill the joint with the front
        // roof.
        for (int i5 = 6; i5 <= 8; i5++) {
            for (int i6 = 5; i6 <= 10; i6++) {
                placeBlock(world, Blocks2.OAK_STAIRS.getStateFromMeta(eastRoofMeta), i5, 12 - i5, i6, boundingBox);
            }
        }
        placeBlock(world, Blocks2.LOG.getDefaultState(), 0, 2, 1, boundingBox);
        placeBlock(world, Blocks2.LOG.getDefaultState(), 0, 2, 4, boundingBox);
        placeBlock(world, Blocks2.GLASS_PANE.getDefaultState(), 0, 2, 2, boundingBox);
        placeBlock(world, Blocks2.GLASS_PANE.getDefaultState(), 0, 2, 3, boundingBox);
        placeBlock(world, Blocks2.LOG.getDefaultState(), 4, 2, 0, boundingBox);
        placeBlock(world, Blocks2.GLASS_PANE.getDefaultState(), 5, 2, 0, boundingBox);
        placeBlock(world, Blocks2.LOG.getDefaultState(), 6, 2, 0, boundingBox);
        placeBlock(world, Blocks2.LOG.getDefaultState(), 8, 2, 1, boundingBox);
        placeBlock(world, Blocks2.GLASS_PANE.getDefaultState(), 8, 2, 2, boundingBox);
        placeBlock(world, Blocks2.GLASS_PANE.getDefaultState(), 8, 2, 3, boundingBox);
        placeBlock(world, Blocks2.LOG.getDefaultState(), 8, 2, 4, boundingBox);
        placeBlock(world, Blocks2.PLANKS.getDefaultState(), 8, 2, 5, boundingBox);
        placeBlock(world, Blocks2.LOG.getDefaultState(), 8, 2, 6, boundingBox);
        placeBlock(world, Blocks2.GLASS_PANE.getDefaultState(), 8, 2, 7, boundingBox);
        placeBlock(world, Blocks2.GLASS_PANE.getDefaultState(), 8, 2, 8, boundingBox);
        placeBlock(world, Blocks2.LOG.getDefaultState(), 8, 2, 9, boundingBox);
        placeBlock(world, Blocks2.LOG.getDefaultState(), 2, 2, 6, boundingBox);
        placeBlock(world, Blocks2.GLASS_PANE.getDefaultState(), 2, 2, 7, boundingBox);
        placeBlock(world, Blocks2.GLASS_PANE.getDefaultState(), 2, 2, 8, boundingBox);
        placeBlock(world, Blocks2.LOG.getDefaultState(), 2, 2, 9, boundingBox);
        placeBlock(world, Blocks2.LOG.getDefaultState(), 4, 4, 10, boundingBox);
        placeBlock(world, Blocks2.GLASS_PANE.getDefaultState(), 5, 4, 10, boundingBox);
        placeBlock(world, Blocks2.LOG.getDefaultState(), 6, 4, 10, boundingBox);
        placeBlock(world, Blocks2.PLANKS.getDefaultState(), 5, 5, 10, boundingBox);
        // Opens the doorway at x 2 of the front wall, sets a torch inside above it using the
        // piece's orientation as its facing value, then places the door.
        placeBlock(world, Blocks2.AIR.getDefaultState(), 2, 1, 0, boundingBox);
        placeBlock(world, Blocks2.AIR.getDefaultState(), 2, 2, 0, boundingBox);
        placeBlock(world, Blocks2.TORCH.getDefaultState().withProperty(VineBlock.facing, orientation), 2, 3, 1, boundingBox);
        placeDoor(world, boundingBox, random, 2, 1, 0, EnumFacing2.getHorizontal(getMetadataWithOffset(Blocks2.OAK_DOOR, 1)));
        // Clears a 3 by 3 space just outside the front wall at z = -1; the step check below
        // depends on this having run first, since it tests that spot for air.
        generateBox(world, boundingBox, 1, 0, -1, 3, 2, -1, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
        // Add a step in front of the door when it would otherwise float above the ground
        if (getBlockStateFromPos(world, 2, 0, -1, boundingBox).getBlock().getMaterial() == Material2.AIR && getBlockStateFromPos(world, 2, -1, -1, boundingBox).getBlock().getMaterial() != Material2.AIR) {
            placeBlock(world, Blocks2.STONE_STAIRS.getStateFromMeta(getMetadataWithOffset(Blocks2.STONE_STAIRS, 3)), 2, 0, -1, boundingBox);
        }
        // Foundation pass over the front block (x 0 to 8, z 0 to 4) and then the rear wing (x 2 to
        // 8, z 5 to 10): clears each column upward from y 7 and puts cobblestone at y -1 through
        // the desert-aware setBlockState.
        for (int i7 = 0; i7 < 5; i7++) {
            for (int i8 = 0; i8 < 9; i8++) {
                clearCurrentPositionBlocksUpwards(world, i8, 7, i7, boundingBox);
                setBlockState(world, Blocks2.COBBLESTONE.getDefaultState(), i8, -1, i7, boundingBox);
            }
        }
        for (int i9 = 5; i9 < 11; i9++) {
            for (int i10 = 2; i10 < 9; i10++) {
                clearCurrentPositionBlocksUpwards(world, i10, 7, i9, boundingBox);
                setBlockState(world, Blocks2.COBBLESTONE.getDefaultState(), i10, -1, i9, boundingBox);
            }
        }
        // Two villagers at local (4, 1, 2) and (5, 1, 2); spawnVillagers resumes if only one was
        // inside this clip box.
        spawnVillagers(world, boundingBox, 4, 1, 2, 2);
        return true;
    }
}
