/*
 * Places a room whose blocks are laid out from a seed fixed at construction. createPiece builds
 * the box and rejects it when it is too small or overlaps another piece. The constructor draws the
 * seed from the generation random, and the NBT methods save and restore it after the base fields.
 * generate replays a Random built from the seed to choose how far each row of building blocks
 * runs.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompressedStreamTools;

public class SeededRoomPiece extends StructurePiece {
    /**
     * Drawn once in the constructor; generate ignores its random argument and rebuilds one from
     * this value.
     */
    private int seed;

    public static SeededRoomPiece createPiece(List pieces, Random random, int x, int y, int z, EnumFacing2 facing, int type) {
        StructureBoundingBox2 structureboundingbox = StructureBoundingBox2.createBox(x, y, z, -1, -3, 0, 5, 10, 8, facing);
        return isLargeEnough(structureboundingbox) && StructureComponent2.findIntersecting(pieces, structureboundingbox) == null ? new SeededRoomPiece(type, random, structureboundingbox, facing) : null;
    }

    @Override
    protected void readFromNbt(CompoundTag tag) {
        String s = AbstractModelKey.xorDecodeOdd("");
        super.readFromNbt(tag);
        this.seed = tag.getInt(CompressedStreamTools.e(s));
    }

    @Override
    protected void writeToNbt(CompoundTag tag) {
        String s = NodeProcessor2.unscrambleA("");
        super.writeToNbt(tag);
        tag.putInt(SpawnDataException.xorDecodeHigh(s), this.seed);
    }

    public SeededRoomPiece() {}

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox2 boundBox) {
        // The stored seed keeps the layout the same each time the piece is generated
        random = new Random(this.seed);

        // The draws happen in a fixed order, so adding, removing or reordering any nextInt call
        // shifts every later row. Rows on layers 3 and 4 for x 0 to 4 each run from z 0 to a drawn
        // end of 0 to 7; a draw of 5 fills z 0 to 5.
        for (int i = 0; i <= 4; ++i) {
            for (int j = 3; j <= 4; ++j) {
                int k = random.nextInt(8);
                this.fillWithBlocks(world, boundBox, i, j, 0, i, j, k, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
            }
        }

        // Layer 5 gets rows only at x 0 and x 4, each ending between z 0 and z 7.
        int l1 = random.nextInt(8);
        this.fillWithBlocks(world, boundBox, 0, 5, 0, 0, 5, l1, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        int i2 = random.nextInt(8);
        this.fillWithBlocks(world, boundBox, 4, 5, 0, 4, 5, i2, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);

        // Layer 2 rows end at z 4 at most.
        for (int l2 = 0; l2 <= 4; ++l2) {
            int j3 = random.nextInt(5);
            this.fillWithBlocks(world, boundBox, l2, 2, 0, l2, 2, j3, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
        }

        // Rows on layers 0 and 1 end at z 2 at most.
        for (int i3 = 0; i3 <= 4; ++i3) {
            for (int j1 = 0; j1 <= 1; ++j1) {
                int k1 = random.nextInt(3);
                this.fillWithBlocks(world, boundBox, i3, j1, 0, i3, j1, k1, Blocks2.BUILDING_BLOCK.getDefaultState(), Blocks2.BUILDING_BLOCK.getDefaultState(), false);
            }
        }

        return true;
    }

    public SeededRoomPiece(int type, Random random, StructureBoundingBox2 boundingBox, EnumFacing2 facing) {
        super(type);
        this.orientation = facing;
        this.boundingBox = boundingBox;
        this.seed = random.nextInt();
    }
}
