/*
 * Runs an A* search over the points supplied by a NodeProcessor2 and returns the result as a
 * Path2. findPathToCoords prepares the provider with init, takes the start and target points from
 * it, runs findPath, and calls reset afterwards. The open set and the neighbour buffer are fields
 * reused between searches, so one instance runs one search at a time. Both the step cost and the
 * heuristic are squared distances. If the target is not reached, the path leads to the visited
 * point closest to it, or null if no point beat the start.
 */
package unnamed;

public class PathFinder2 {
    /** Selection of path points to be used by findPath */
    private PathPoint2[] neighbors = new PathPoint2[32];

    /** A private Heap used by findPath to store path points */
    private BinaryHeap openSet = new BinaryHeap();

    /** Supplies the path points and their neighbours */
    private NodeProcessor2 nodeProvider;

    public PathFinder2(NodeProcessor2 var1) {
        this.nodeProvider = var1;
    }

    /**
     * Creates a path from one entity to another
     */
    public Path2 findPathToEntity(SpawnQuery origin, Entity2 from, Entity2 to, float distance) {
        // Targets the other entity's feet: its posX and posZ with its bounding box minY.
        return this.findPathToCoords(origin, from, to.posX, to.getBoundingBox().minY, to.posZ, distance);
    }

    public Path2 findPathToPos(SpawnQuery origin, Entity2 from, BlockPos2 pos, float distance) {
        // Aims at the block's centre by adding 0.5 on each axis.
        return this.findPathToCoords(origin, from, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, distance);
    }

    private Path2 findPathToCoords(SpawnQuery origin, Entity2 from, double toX, double toY, double toZ, float distance) {
        this.openSet.clear();
        // init must come before getStartNode and getNodeAt, because it empties the cache those
        // calls fill.
        this.nodeProvider.init(origin, from);

        Path2 var10 = findPath(from, nodeProvider.getStartNode(from), nodeProvider.getNodeAt(from, toX, toY, toZ), distance);

        this.nodeProvider.reset();
        return var10;
    }

    private Path2 findPath(Entity2 entity, PathPoint2 currentPoint, PathPoint2 targetPoint, float maxDistance) {
        // The start has no travel cost, so its fCost equals its heuristic.
        currentPoint.gCost = 0.0F;
        currentPoint.hCost = currentPoint.distanceSquaredTo(targetPoint);
        currentPoint.fCost = currentPoint.hCost;
        this.openSet.clear();
        this.openSet.insert(currentPoint);
        PathPoint2 currentBestPoint = currentPoint;

        while (!this.openSet.isEmpty()) {
            // Takes the open point with the lowest fCost.
            PathPoint2 open = this.openSet.poll();

            // Equality is by coordinates; on a match the chain of parent links ending at
            // targetPoint is returned.
            if (open.equals(targetPoint)) {
                return buildPath(currentPoint, targetPoint);
            }

            // Tracks the point closest to the target by squared distance, so a partial path can be
            // returned.
            if (open.distanceSquaredTo(targetPoint) < currentBestPoint.distanceSquaredTo(targetPoint)) {
                currentBestPoint = open;
            }

            // Closed points are skipped by WalkNodeProcessor.findNeighbors.
            open.closed = true;
            int count = this.nodeProvider.findNeighbors(this.neighbors, entity, open, targetPoint, maxDistance);

            for (int a = 0; a < count; ++a) {
                PathPoint2 neighbor = this.neighbors[a];
                // The step cost is squared distance; for an axis neighbour that is 1, so gCost
                // grows by 1 per step.
                float dist = open.gCost + open.distanceSquaredTo(neighbor);

                // gCost is capped at twice maxDistance, e.g. maxDistance 16 allows gCost below 32.
                // A point already queued is updated only when the new route is cheaper.
                if (dist < maxDistance * 2.0F && (!neighbor.isOpen() || dist < neighbor.gCost)) {
                    neighbor.parent = open;
                    neighbor.gCost = dist;
                    neighbor.hCost = neighbor.distanceSquaredTo(targetPoint);

                    // A queued point is re-sorted in place; otherwise its fCost is set before
                    // insert, so siftUp compares the right value.
                    if (neighbor.isOpen()) {
                        this.openSet.changeCost(neighbor, neighbor.gCost + neighbor.hCost);
                    } else {
                        neighbor.fCost = neighbor.gCost + neighbor.hCost;
                        this.openSet.insert(neighbor);
                    }
                }
            }
        }

        // No visited point got closer than the start, so there is no path.
        if (currentBestPoint == currentPoint) {
            return null;
        } else {
            return buildPath(currentPoint, currentBestPoint);
        }
    }

    /**
     * Counts the parent links from point2 back to a point with no parent, then fills the array
     * from the end, so the last slot holds point2. For example, the chain A<-B<-C gives count 3
     * and [A, B, C].
     */
    private Path2 buildPath(PathPoint2 point1, PathPoint2 point2) {
        int count = 1;

        for (PathPoint2 re = point2; re.parent != null; re = re.parent) {
            ++count;
        }

        PathPoint2[] paths = new PathPoint2[count];
        PathPoint2 re = point2;
        --count;

        // The for-update stores re after each step back, so slot count receives the parent just
        // reached.
        for (paths[count] = point2; re.parent != null; paths[count] = re) {
            re = re.parent;
            --count;
        }

        return new Path2(paths);
    }

    /**
     * Backward walk over the characters, XORing them alternately with two fixed values.
     */
    public static String unscrambleA(final String var0) {
        final int var1 = 4 << 3;
        final int var2 = var0.length();
        final char[] var3 = new char[var2];
        int var4 = var2 - 1;
        final int var5 = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
        int var6 = 4 << 3 ^ 4;

        while (true) {
            final int var7 = var4;
            if (var4 < 0) {
                break;
            }

            var3[var7] = (char)(var0.charAt(var7) ^ var6);
            --var4;
            if (var4 < 0) {
                break;
            }

            var3[var4] = (char)(var0.charAt(var4) ^ var5);
            --var4;
        }

        return new String(var3);
    }

    /**
     * Same backward walk with two other fixed values.
     */
    public static String unscrambleB(final String var0) {
        final int var1 = 4 << 4 ^ 1 << 1;
        final int var2 = var0.length();
        final char[] var3 = new char[var2];
        int var4 = var2 - 1;
        final int var5 = 2 << 3 ^ 4;
        int var6 = 3 << 3 ^ 1;

        while (true) {
            final int var7 = var4;
            if (var4 < 0) {
                break;
            }

            var3[var7] = (char)(var0.charAt(var7) ^ var6);
            --var4;
            if (var4 < 0) {
                break;
            }

            var3[var4] = (char)(var0.charAt(var4) ^ var5);
            --var4;
        }

        return new String(var3);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decryptStringA(String s) {
        return s;
    }
}
