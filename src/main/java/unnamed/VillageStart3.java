/*
 * Assembles one village in a chunk. It resets the shared piece state, places a start piece near
 * the chunk's corner, and expands the queue of pending pieces in random order until the queue is
 * empty. Each buildChildren call may add more pending pieces through VillagePieces.generatePiece,
 * so the loop runs until growth stops at the depth, distance or limit checks. The bounding box is
 * then computed and the whole village is moved down to the ground.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VillageStart3 extends StructureStart2 {

    /**
     * Leaves the start empty until its state is restored elsewhere.
     */
    public VillageStart3() {
    }

    public VillageStart3(World world, Random random, int i, int j) {
        super(i, j);
        // Must run before any piece is chosen, because selection reads the weighted list and
        // counts it rebuilds.
        VillagePieces.resetPieces();
        // Chunk coordinates times 16, plus 2, place the start piece 2 blocks in from the chunk's
        // corner.
        StartPiece2 startpiece = new StartPiece2(0, random, (i << 4) + 2, (j << 4) + 2);
        components.add(startpiece);
        startpiece.buildChildren(startpiece, components, random);
        List list = startpiece.pendingPieces;
        for (; !list.isEmpty();)
        {
            // Picking a random pending piece instead of the oldest one varies which branches grow
            // first.
            int k = random.nextInt(list.size());
            StructureComponent2 structurecomponent = (StructureComponent2)list.remove(k);
            structurecomponent.buildChildren(startpiece, components, random);
        }

        calculateBoundingBox();
        // The bounding box must be computed first, because moveToGround shifts the pieces as a
        // whole.
        moveToGround(world, random, 10);
    }
}
