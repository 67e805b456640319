/*
 * Supplies grid points for a walker. The start is the cell at the entity's bounding-box minimum
 * corner. The target is the cell at the target coordinates offset by half the entity width.
 * Neighbours are the cells at each EnumFacing2 offset. A cell is accepted only when every block in
 * the entity's footprint box there passes findBlockingBlock's check, the point is not closed, and
 * it lies within maxDistance of the target point.
 */
package unnamed;

public class WalkNodeProcessor extends NodeProcessor2 {

    @Override
    public void init(SpawnQuery world, Entity2 e) {
        super.init(world, e);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public PathPoint2 getStartNode(Entity2 e) {
        // Flooring minY + 0.5 picks the block the feet stand in, e.g. minY 64.0 and 63.6 both give
        // 64.
        return this.getNode(MathHelper2.floorDoubleToInt(e.getBoundingBox().minX), MathHelper2.floorDoubleToInt(e.getBoundingBox().minY + 0.5D), MathHelper2.floorDoubleToInt(e.getBoundingBox().minZ));
    }

    @Override
    public PathPoint2 getNodeAt(Entity2 e, double x, double y, double z) {
        // Subtracting half the width turns a centre coordinate into the footprint's minimum
        // corner, matching getStartNode.
        return this.getNode(MathHelper2.floorDoubleToInt(x - (double) (e.width / 2.0F)), MathHelper2.floorDoubleToInt(y + 0.5D), MathHelper2.floorDoubleToInt(z - (double) (e.width / 2.0F)));
    }

    /**
     * Returns a cached point only for cells that pass findBlockingBlock, otherwise null.
     */
    private PathPoint2 getNodeIfOpen(Entity2 e, int x, int y, int z) {
        if (this.findBlockingBlock(e, x, y, z) == -1) {
            return getNode(x, y, z);
        } else {
            return null;
        }
    }

    /**
     * Returns -1 if every block in the entity-sized box at the given position passes the check, otherwise 0.
     */
    private int findBlockingBlock(Entity2 e, int x, int y, int z) {

        for (int a = x; a < x + this.sizeX; ++a) {
            for (int b = y; b < y + this.sizeY; ++b) {
                for (int c = z; c < z + this.sizeZ; ++c) {
                    BlockPos2 pos = new BlockPos2(a, b, c);

                    // The first block whose getBlock().getBiome() differs from
                    // Material2.mushroomIsland ends the scan with 0.
                    if (world.getTile(pos).getBlock().getBiome() != Material2.mushroomIsland) {
                        return 0;
                    }
                }
            }
        }

        return -1;
    }

    @Override
    public int findNeighbors(PathPoint2[] neighbors, Entity2 entity, PathPoint2 current, PathPoint2 currentBest, float maxDistance) {
        int count = 0;

        // Checks one candidate per EnumFacing2 value, so the neighbors array needs room for that
        // many entries.
        for (EnumFacing2 direction : EnumFacing2.values()) {
            PathPoint2 point = this.getNodeIfOpen(entity, current.posX + direction.getOffsetX(), current.posY + direction.getOffsetY(), current.posZ + direction.getOffsetZ());

            // Uses the true distance, not the squared one, against maxDistance; the parameter
            // named currentBest receives the target point from findPath.
            if (point != null && !point.closed && point.distanceTo(currentBest) < maxDistance) {
                neighbors[count++] = point;
            }
        }

        return count;
    }
}
