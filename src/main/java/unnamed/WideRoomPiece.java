/*
 * Builds a cross-shaped platform room, 19 by 19 in plan, whose two arms meet in the middle.
 * createPiece sizes the box from the entry point and drops it when it is too small or overlaps
 * another piece. addComponents asks the start piece for three children. generate lays the deck,
 * clears the walkways, adds low rails and steps supports down under the ends of each arm.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class WideRoomPiece extends StructurePiece {

    public WideRoomPiece(int type, Random random, StructureBoundingBox2 boundingBox, EnumFacing2 facing) {
        super(type);
        this.orientation = facing;
        this.boundingBox = boundingBox;
    }

    @Override
    public void addComponents(StructureComponent2 component, List pieces, Random random) {
        // The root passed in must be a StartPiece or the cast throws; children are requested
        // through generateBackward, generateWest and generateForward.
        this.generateBackward((StartPiece) component, pieces, random, 8, 3, false);
        this.generateWest((StartPiece) component, pieces, random, 3, 8, false);
        this.generateForward((StartPiece) component, pieces, random, 3, 8, false);
    }

    public WideRoomPiece() {}

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox2 boundBox) {
        // Two deck slabs on layers 3 and 4 form the cross: x 7 to 11 over the whole Z range, and z
        // 7 to 11 over the whole X range.
        this.fillWithBlocks(world, boundBox, 7, 3, 0, 11, 4, 18, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        this.fillWithBlocks(world, boundBox, 0, 3, 7, 18, 4, 11, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        // Walkways three wide (x 8 to 10, then z 8 to 10) are cleared on layers 5 to 7 above the
        // arms.
        this.fillWithBlocks(world, boundBox, 8, 5, 0, 10, 7, 18, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
        this.fillWithBlocks(world, boundBox, 0, 5, 8, 18, 7, 10, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
        // Single-layer rails on layer 5 run along both edges of each arm, stopping at 7 and
        // resuming at 11 so the centre crossing stays open.
        this.fillWithBlocks(world, boundBox, 7, 5, 0, 7, 5, 7, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        this.fillWithBlocks(world, boundBox, 7, 5, 11, 7, 5, 18, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        this.fillWithBlocks(world, boundBox, 11, 5, 0, 11, 5, 7, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        this.fillWithBlocks(world, boundBox, 11, 5, 11, 11, 5, 18, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        this.fillWithBlocks(world, boundBox, 0, 5, 7, 7, 5, 7, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        this.fillWithBlocks(world, boundBox, 11, 5, 7, 18, 5, 7, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        this.fillWithBlocks(world, boundBox, 0, 5, 11, 7, 5, 11, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        this.fillWithBlocks(world, boundBox, 11, 5, 11, 18, 5, 11, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        // Under the arm along Z, each lower tier of support is shorter: layer 2 covers z 0 to 5
        // and 13 to 18, while layers 0 and 1 cover only z 0 to 3 and 15 to 18.
        this.fillWithBlocks(world, boundBox, 7, 2, 0, 11, 2, 5, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        this.fillWithBlocks(world, boundBox, 7, 2, 13, 11, 2, 18, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        this.fillWithBlocks(world, boundBox, 7, 0, 0, 11, 1, 3, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        this.fillWithBlocks(world, boundBox, 7, 0, 15, 11, 1, 18, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);

        // Local layer -1 gets the shortest tier: z 0 to 2 and, through 18 - j, z 16 to 18.
        for (int i = 7; i <= 11; ++i) {
            for (int j = 0; j <= 2; ++j) {
                this.placeBlock(world, Blocks2.BUILDING_BLOCK.getDefaultState(), i, -1, j, boundBox);
                this.placeBlock(world, Blocks2.BUILDING_BLOCK.getDefaultState(), i, -1, 18 - j, boundBox);
            }
        }

        // The arm along X gets the same tiers with X and Z swapped.
        this.fillWithBlocks(world, boundBox, 0, 2, 7, 5, 2, 11, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        this.fillWithBlocks(world, boundBox, 13, 2, 7, 18, 2, 11, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        this.fillWithBlocks(world, boundBox, 0, 0, 7, 3, 1, 11, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        this.fillWithBlocks(world, boundBox, 15, 0, 7, 18, 1, 11, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);

        // Layer -1 under the X arm covers x 0 to 2 and 16 to 18.
        for (int k = 0; k <= 2; ++k) {
            for (int l = 7; l <= 11; ++l) {
                this.placeBlock(world, Blocks2.BUILDING_BLOCK.getDefaultState(), k, -1, l, boundBox);
                this.placeBlock(world, Blocks2.BUILDING_BLOCK.getDefaultState(), 18 - k, -1, l, boundBox);
            }
        }

        return true;
    }

    public static WideRoomPiece createPiece(List pieces, Random random, int x, int y, int z, EnumFacing2 facing, int type) {
        // Kept only when isLargeEnough passes and no existing piece overlaps the box; otherwise
        // null, which PieceRegistry.createPiece returns as is.
        StructureBoundingBox2 structureboundingbox = StructureBoundingBox2.createBox(x, y, z, -8, -3, 0, 19, 10, 19, facing);
        return isLargeEnough(structureboundingbox) && StructureComponent2.findIntersecting(pieces, structureboundingbox) == null ? new WideRoomPiece(type, random, structureboundingbox, facing) : null;
    }

    /**
     * Picks a random horizontal orientation, but every case gives the same box: x to x + 18, 64 to
     * 73, z to z + 18.
     */
    protected WideRoomPiece(Random random, int x, int z) {
        super(0);
        this.orientation = Directions.HORIZONTAL.random(random);
        switch (this.orientation) {
        case NORTH:
        case SOUTH:
        default:
            this.boundingBox = new StructureBoundingBox2(x, 64, z, x + 19 - 1, 73, z + 19 - 1);
            break;
        case WEST:
        case EAST:
            this.boundingBox = new StructureBoundingBox2(x, 64, z, x + 19 - 1, 73, z + 19 - 1);
        }
    }
}
