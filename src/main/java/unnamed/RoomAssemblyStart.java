/*
 * Builds a room structure from a StartPiece placed at a chunk, expands pending pieces one by one,
 * then computes the bounds and fits the structure between heights 48 and 70.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomAssemblyStart extends StructureStart2 {

    public RoomAssemblyStart(World world, Random random, int chunkX, int chunkZ) {
        super(chunkX, chunkZ);
        StartPiece startPiece = new StartPiece(random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
        this.components.add(startPiece);
        startPiece.addComponents(startPiece, this.components, random);
        // This is the same list object as the start piece's children, so entries added to it
        // during the loop are drained too.
        List list = startPiece.children;

        // Expand pending pieces in random order until none are left
        while (!list.isEmpty()) {
            // The random pick decides which pending piece claims space first, and that changes
            // which later pieces fail the overlap check.
            int i = random.nextInt(list.size());
            StructureComponent2 structurecomponent = (StructureComponent2) list.remove(i);
            structurecomponent.addComponents(startPiece, this.components, random);
        }

        this.calculateBoundingBox();
        this.moveInsideHeights(world, random, 48, 70);
    }

    public RoomAssemblyStart() {}
}
