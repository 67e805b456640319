/*
 * Builds a 13-block-square nether brick hall with several parts: a doorway through the front and
 * back walls, two nether wart beds on soul sand, a central staircase that cuts up through the
 * ceiling, and a top edge of alternating brick and fence. createPiece fits the box and rejects it
 * when it is too small or overlaps a listed piece. buildComponent asks the start piece for two
 * more pieces. addComponentParts draws everything clipped to the box given for each pass.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LargeRoomPiece extends StructurePiece
{
    @Override
    public void buildComponent(final StructureComponent2 startPiece, final List list, final Random random) {
        // The start piece is cast to StartPiece, so any other type throws ClassCastException. The
        // pairs (5,3) and (5,11) are passed to generateBackward unchanged.
        this.generateBackward((StartPiece)startPiece, list, random, 5, 3, true);
        this.generateBackward((StartPiece)startPiece, list, random, 5, 11, true);
    }
    
    public LargeRoomPiece(final int n, final Random random, final StructureBoundingBox2 boundingBox, final EnumFacing2 coordBaseMode) {
        super(n);
        this.orientation = coordBaseMode;
        this.boundingBox = boundingBox;
    }
    
    public static LargeRoomPiece createPiece(final List list, final Random random, final int n, final int n2, final int n3, final EnumFacing2 coordBaseMode, final int n4) {
        // Offset (-5,-3,0) and size 13,14,13 give local x0..12, y0..13, z0..12, with the box
        // starting 3 blocks below the origin's y.
        final StructureBoundingBox2 boundingBox = StructureBoundingBox2.getComponentToAddBoundingBox(n, n2, n3, -5, -3, 0, 13, 14, 13, coordBaseMode);
        if (isLargeEnough(boundingBox) && StructureComponent2.findIntersecting(list, boundingBox) == null) {
            return new LargeRoomPiece(n4, random, boundingBox, coordBaseMode);
        }
        return null;
    }
    
    public LargeRoomPiece() {
    }
    
    @Override
    public boolean addComponentParts(final World world, final Random random, final StructureBoundingBox2 boundingBox) {
        // Start of the odd positions 1, 3, …, 11 walked by the top-edge loop.
        int n = 1;
        // Floor slab at y3..4, then air at y5..13. Later brick fills write over this air, so this
        // order must stay.
        this.fillWithBlocks(world, boundingBox, 0, 3, 0, 12, 4, 12, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 0, 5, 0, 12, 13, 12, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 0, 5, 0, 1, 12, 12, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 11, 5, 0, 12, 12, 12, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        // Back wall z11..12 has brick at x2..4 and x8..10 from y5 up, but at x5..7 only from y9,
        // leaving a 3-wide doorway at y5..8. The front wall at z0..1 repeats this.
        this.fillWithBlocks(world, boundingBox, 2, 5, 11, 4, 12, 12, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 8, 5, 11, 10, 12, 12, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 5, 9, 11, 7, 12, 12, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 2, 5, 0, 4, 12, 1, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 8, 5, 0, 10, 12, 1, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 5, 9, 0, 7, 12, 1, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        // Ceiling at y11..12 over x2..10, z2..10; the staircase below later cuts through it.
        this.fillWithBlocks(world, boundingBox, 2, 11, 2, 10, 12, 10, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        // For i = 1, 3, …, 11, fences replace outer wall brick at y10..11 on all four faces, and
        // row y13 gets brick at i and fence at i + 1. For example, i = 11 puts brick at 11 and
        // fence at 12, which fences the corners at position 12.
        for (int i = n; i <= 11; i += 2) {
            this.fillWithBlocks(world, boundingBox, i, 10, 0, i, 11, 0, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
            this.fillWithBlocks(world, boundingBox, i, 10, 12, i, 11, 12, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
            this.fillWithBlocks(world, boundingBox, 0, 10, i, 0, 11, i, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
            this.fillWithBlocks(world, boundingBox, 12, 10, i, 12, 11, i, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
            this.placeBlockInside(world, Blocks2.netherBrick.getDefaultState(), i, 13, 0, boundingBox);
            this.placeBlockInside(world, Blocks2.netherBrick.getDefaultState(), i, 13, 12, boundingBox);
            this.placeBlockInside(world, Blocks2.netherBrick.getDefaultState(), 0, 13, i, boundingBox);
            this.placeBlockInside(world, Blocks2.netherBrick.getDefaultState(), 12, 13, i, boundingBox);
            this.placeBlockInside(world, Blocks2.netherBrickFence.getDefaultState(), i + 1, 13, 0, boundingBox);
            this.placeBlockInside(world, Blocks2.netherBrickFence.getDefaultState(), i + 1, 13, 12, boundingBox);
            this.placeBlockInside(world, Blocks2.netherBrickFence.getDefaultState(), 0, 13, i + 1, boundingBox);
            this.placeBlockInside(world, Blocks2.netherBrickFence.getDefaultState(), 12, 13, i + 1, boundingBox);
        }
        // The loop never reaches (0,13,0), so that corner is set here. The other three corners are
        // already fence from the loop's last step.
        this.placeBlockInside(world, Blocks2.netherBrickFence.getDefaultState(), 0, 13, 0, boundingBox);
        this.placeBlockInside(world, Blocks2.netherBrickFence.getDefaultState(), 0, 13, 12, boundingBox);
        this.placeBlockInside(world, Blocks2.netherBrickFence.getDefaultState(), 0, 13, 0, boundingBox);
        this.placeBlockInside(world, Blocks2.netherBrickFence.getDefaultState(), 12, 13, 0, boundingBox);
        // Fence slits on the inner face of the side walls (x1 and x11) at y7..8, for z = 3, 5, 7,
        // 9.
        for (int j = 3; j <= 9; j += 2) {
            this.fillWithBlocks(world, boundingBox, 1, 7, j, 1, 8, j, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
            this.fillWithBlocks(world, boundingBox, 11, 7, j, 11, 8, j, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
        }
        // Stair metadata from getStateIndex with direction argument 3, used for every step of the
        // central flight.
        final int stateIndex = this.getStateIndex(Blocks2.netherBrickStairs, 3);
        // staircase rising towards the back wall
        for (int k = 0; k <= 6; ++k) {
            for (int l = 5; l <= 7; ++l) {
                // Step k puts a 3-wide stair row at x5..7, y = 5 + k, z = k + 4, so the flight
                // runs from (y5, z4) to (y11, z10).
                this.placeBlockInside(world, Blocks2.netherBrickStairs.getStateFromMeta(stateIndex), l, 5 + k, k + 4, boundingBox);
            }
            // Brick support goes under each step. For z5..8 it fills from y5 up to y = k + 4, one
            // below the stair. For z9..10 it starts at y8, leaving y5..7 open in front of the back
            // doorway; for example, k = 5 fills z9 at y8..9 under the stair at y10. Step k = 0
            // (z4) gets no support.
            if (k + 4 >= 5 && k + 4 <= 8) {
                this.fillWithBlocks(world, boundingBox, 5, 5, k + 4, 7, k + 4, k + 4, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
            }
            else if (k + 4 >= 9 && k + 4 <= 10) {
                this.fillWithBlocks(world, boundingBox, 5, 8, k + 4, 7, k + 4, k + 4, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
            }
            if (k >= 1) {
                // From k = 1, this clears four blocks of headroom above each step (y6 + k to y9 +
                // k). From k = 2 onward this also cuts through the y11..12 ceiling.
                this.fillWithBlocks(world, boundingBox, 5, 6 + k, k + 4, 7, 9 + k, k + 4, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
            }
        }
        // A last stair row at y12, z11 continues the flight one step past k = 6 (y11, z10),
        // replacing back wall brick there.
        for (int n3 = 5; n3 <= 7; ++n3) {
            this.placeBlockInside(world, Blocks2.netherBrickStairs.getStateFromMeta(stateIndex), n3, 12, 11, boundingBox);
        }
        // Fence columns replace the outer two blocks of the z7 support, at x5 and x7, y6..7.
        this.fillWithBlocks(world, boundingBox, 5, 6, 7, 5, 7, 7, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 7, 6, 7, 7, 7, 7, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
        // Clears x5..7 at y13 on the back edge, removing the brick and fence the loop placed there
        // above the last step.
        this.fillWithBlocks(world, boundingBox, 5, 13, 12, 7, 13, 12, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
        // These six fills make brick kerbs at y5 around the two beds. The left kerb is x2..3 at
        // z2..3 and z9..10, joined by x2 along z4..8; the right kerb mirrors it at x9..10 and x10.
        this.fillWithBlocks(world, boundingBox, 2, 5, 2, 3, 5, 3, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 2, 5, 9, 3, 5, 10, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 2, 5, 4, 2, 5, 8, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 9, 5, 2, 10, 5, 3, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 9, 5, 9, 10, 5, 10, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 10, 5, 4, 10, 5, 8, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        // Direction arguments 0 and 1 give the stairs at x8 and x4 that flank the beds at z2..3
        // and z9..10.
        final int stateIndex2 = this.getStateIndex(Blocks2.netherBrickStairs, 0);
        final int stateIndex3 = this.getStateIndex(Blocks2.netherBrickStairs, 1);
        this.placeBlockInside(world, Blocks2.netherBrickStairs.getStateFromMeta(stateIndex3), 4, 5, 2, boundingBox);
        this.placeBlockInside(world, Blocks2.netherBrickStairs.getStateFromMeta(stateIndex3), 4, 5, 3, boundingBox);
        this.placeBlockInside(world, Blocks2.netherBrickStairs.getStateFromMeta(stateIndex3), 4, 5, 9, boundingBox);
        this.placeBlockInside(world, Blocks2.netherBrickStairs.getStateFromMeta(stateIndex3), 4, 5, 10, boundingBox);
        this.placeBlockInside(world, Blocks2.netherBrickStairs.getStateFromMeta(stateIndex2), 8, 5, 2, boundingBox);
        this.placeBlockInside(world, Blocks2.netherBrickStairs.getStateFromMeta(stateIndex2), 8, 5, 3, boundingBox);
        this.placeBlockInside(world, Blocks2.netherBrickStairs.getStateFromMeta(stateIndex2), 8, 5, 9, boundingBox);
        this.placeBlockInside(world, Blocks2.netherBrickStairs.getStateFromMeta(stateIndex2), 8, 5, 10, boundingBox);
        // Soul sand replaces floor brick at y4 under each bed (x3..4 and x8..9, over z4..8), and
        // nether wart is set directly above it at y5.
        this.fillWithBlocks(world, boundingBox, 3, 4, 4, 4, 4, 8, Blocks2.soulSand.getDefaultState(), Blocks2.soulSand.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 8, 4, 4, 9, 4, 8, Blocks2.soulSand.getDefaultState(), Blocks2.soulSand.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 3, 5, 4, 4, 5, 8, Blocks2.netherWart.getDefaultState(), Blocks2.netherWart.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 8, 5, 4, 9, 5, 8, Blocks2.netherWart.getDefaultState(), Blocks2.netherWart.getDefaultState(), false);
        // Supports under the floor: at y2 a plus shape of x4..8 across all z and z4..8 across all
        // x; at y0..1 only the four arms, leaving x4..8, z4..8 unfilled.
        this.fillWithBlocks(world, boundingBox, 4, 2, 0, 8, 2, 12, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 0, 2, 4, 12, 2, 8, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 4, 0, 0, 8, 1, 3, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 4, 0, 9, 8, 1, 12, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 0, 0, 4, 3, 1, 8, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 9, 0, 4, 12, 1, 8, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        // At y = -1, brick goes under the outer three rows of each arm: x4..8 at z0..2 and z10..12
        // here, then x0..2 and x10..12 at z4..8 in the next loop.
        int n4 = 4;
        while (n4 <= 8) {
            for (int n5 = 0; n5 <= 2; ++n5) {
                this.placeBlock(world, Blocks2.netherBrick.getDefaultState(), n4, -1, n5, boundingBox);
                this.placeBlock(world, Blocks2.netherBrick.getDefaultState(), n4, -1, 12 - n5, boundingBox);
            }
            ++n4;
        }
        int n6 = 0;
        while (n6 <= 2) {
            for (int n7 = 4; n7 <= 8; ++n7) {
                this.placeBlock(world, Blocks2.netherBrick.getDefaultState(), n6, -1, n7, boundingBox);
                this.placeBlock(world, Blocks2.netherBrick.getDefaultState(), 12 - n6, -1, n7, boundingBox);
            }
            ++n6;
        }
        return true;
    }
}
