/*
 * Cuts a straight passage, three blocks wide, that steps down from one end to the other, then asks
 * MineshaftPieces.generateNext for the next piece beyond it. createBranchBox chooses the box and
 * rejects it when it overlaps an existing piece. The constructor takes that box and facing, and
 * addComponents uses the facing to decide where the follow-on piece starts. The piece writes and
 * reads no fields of its own.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class DeadEndHallwayPiece extends StructureComponent2 {
    /**
     * Builds a box 3 wide, 8 layers tall (y - 5 to y + 2) and reaching 8 blocks out from the given
     * point along the facing. For EAST at (10, 40, 20) it spans x 10 to 18, y 35 to 42 and z 20 to
     * 22. Returns null when findIntersecting finds an existing piece inside it.
     */
    public static StructureBoundingBox2 createBranchBox(List pieces, Random random, int x, int y, int z, EnumFacing2 facing) {
        StructureBoundingBox2 structureboundingbox = new StructureBoundingBox2(x, y - 5, z, x, y + 2, z);

        switch (facing) {
        case NORTH:
            structureboundingbox.maxX = x + 2;
            structureboundingbox.minZ = z - 8;
            break;
        case SOUTH:
            structureboundingbox.maxX = x + 2;
            structureboundingbox.maxZ = z + 8;
            break;
        case WEST:
            structureboundingbox.minX = x - 8;
            structureboundingbox.maxZ = z + 2;
            break;
        case EAST:
            structureboundingbox.maxX = x + 8;
            structureboundingbox.maxZ = z + 2;
        }

        return StructureComponent2.findIntersecting(pieces, structureboundingbox) != null ? null : structureboundingbox;
    }

    @Override
    public void addComponents(StructureComponent2 component, List pieces, Random random) {
        int i = this.getComponentType();

        // A piece without an orientation adds nothing.
        if (this.orientation != null) {
            switch (this.orientation) {
            case NORTH:
                // Each case starts the next piece one block past the face the passage points
                // along, at the floor level minY; the returned piece is not kept.
                MineshaftPieces.generateNext(component, pieces, random, this.boundingBox.minX, 
                        this.boundingBox.minY, this.boundingBox.minZ - 1, EnumFacing2.NORTH, i);
                break;
            case SOUTH:
                MineshaftPieces.generateNext(component, pieces, random, this.boundingBox.minX, 
                        this.boundingBox.minY, this.boundingBox.maxZ + 1, EnumFacing2.SOUTH, i);
                break;
            case WEST:
                MineshaftPieces.generateNext(component, pieces, random, this.boundingBox.minX - 1, 
                        this.boundingBox.minY, this.boundingBox.minZ, EnumFacing2.WEST, i);
                break;
            case EAST:
                MineshaftPieces.generateNext(component, pieces, random, this.boundingBox.maxX + 1, 
                        this.boundingBox.minY, this.boundingBox.minZ, EnumFacing2.EAST, i);
            }
        }
    }

    @Override
    protected void writeToNbt(CompoundTag tag) {}

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox2 boundBox) {
        if (this.isIntersecting(world, boundBox)) {
            return false;
        } else {
            // Clears the upper entrance: local layers 5 to 7 across z 0 to 1.
            this.fillWithBlocks(world, boundBox, 0, 5, 0, 2, 7, 1, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
            // Clears the lower end: layers 0 to 2 across z 7 to 8.
            this.fillWithBlocks(world, boundBox, 0, 0, 7, 2, 2, 8, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);

            // Carve the stairs down step by step
            for (int j2 = 0; j2 < 5; ++j2) {
                // Each pass clears one Z slice from k2 up to i3, and both bounds drop as the
                // passes go on. j2 = 0 clears y 4 to 7 at z 2, j2 = 2 clears y 2 to 5 at z 4, and
                // j2 = 4 clears y 1 to 3 at z 6, where the extra 1 is no longer subtracted.
                int k2 = 5 - j2 - (j2 < 4 ? 1 : 0);
                int l2 = 2 + j2;
                int i3 = 7 - j2;
                int j3 = 2 + j2;
                this.fillWithBlocks(world, boundBox, 0, k2, l2, 2, i3, j3, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
            }
            return true;
        }
    }

    public DeadEndHallwayPiece() {}

    /**
     * Takes the box as given; the stored orientation decides where addComponents starts the next
     * piece.
     */
    public DeadEndHallwayPiece(int type, Random random, StructureBoundingBox2 boundingBox, EnumFacing2 facing) {
        super(type);
        this.orientation = facing;
        this.boundingBox = boundingBox;
    }

    @Override
    protected void readFromNbt(CompoundTag tag) {}
}
