/*
 * Starts a branching structure at a chunk: it places one hallway piece, lets it grow children into
 * the shared component list, then computes the overall bounds and grounds the result.
 */
package unnamed;

import java.util.Random;

public class BranchingStart extends StructureStart2 {
    public BranchingStart(World world, Random random, int chunkX, int chunkZ) {
        super(chunkX, chunkZ);
        // chunkX << 4 is the chunk's first block, so chunk 3 puts the corner at 48 + 2 = 50.
        BranchingHallwayPiece branchinghallwaypiece = new BranchingHallwayPiece(0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
        this.components.add(branchinghallwaypiece);
        branchinghallwaypiece.addComponents(branchinghallwaypiece, this.components, random);
        this.calculateBoundingBox();
        this.moveToGround(world, random, 10);
    }

    public BranchingStart() {}
}
