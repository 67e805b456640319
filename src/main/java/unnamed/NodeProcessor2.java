/*
 * Base for node providers that turn world positions into cached path points for the path finder.
 * init must run before a search: it stores the world, empties the node cache and derives the
 * entity's footprint in whole blocks. Subclasses supply start, target and neighbour points through
 * getNode, so each coordinate key maps to one shared PathPoint2 for the search. reset is called
 * after a search and does nothing here.
 */
package unnamed;

public abstract class NodeProcessor2 {
    protected SpawnQuery world;
    protected int sizeX;
    protected int sizeY;
    protected int sizeZ;
    /**
     * Keyed by hashCoords; init clears it, so each search builds fresh points with no costs or
     * parent links from earlier searches.
     */
    protected IntHashMap2 nodeCache = new IntHashMap2();

    public void init(SpawnQuery world, Entity2 e) {
        this.world = world;
        this.nodeCache.clear();
        // The footprint is floor(size + 1): e.g. width 0.6 gives 1 block and width 1.0 gives 2.
        this.sizeX = MathHelper2.floorToInt(e.width + 1F);
        this.sizeY = MathHelper2.floorToInt(e.height + 1.0F);
        this.sizeZ = MathHelper2.floorToInt(e.width + 1F);
    }

    public void reset() {
    }

    public abstract PathPoint2 getStartNode(Entity2 e);

    public abstract PathPoint2 getNodeAt(Entity2 e, double x, double y, double z);

    public abstract int findNeighbors(PathPoint2[] neighbors, Entity2 e, PathPoint2 current, PathPoint2 target, float maxDist);

    /**
     * Returns the cached point for the packed key or creates and caches one, so repeated lookups
     * share gCost, parent and closed state within a search.
     */
    protected PathPoint2 getNode(int x, int y, int z) {
        int var4 = PathPoint2.hashCoords(x, y, z);
        PathPoint2 var5 = (PathPoint2) this.nodeCache.get(var4);
        if (var5 == null) {
            var5 = new PathPoint2(x, y, z);
            this.nodeCache.put(var4, var5);
        }

        return var5;
    }

    /**
     * Backward walk over the characters, XORing them alternately with two fixed values.
     */
    public static String unscrambleA(final String var0) {
        final int var1 = (2 ^ 5) << 3 ^ 5;
        final int var2 = var0.length();
        final char[] var3 = new char[var2];
        int var4 = var2 - 1;
        final int var5 = 4 << 4 ^ 5 << 1;
        int var6 = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);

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
        final int var1 = 5 << 4 ^ (3 ^ 5) << 1;
        final int var2 = var0.length();
        final char[] var3 = new char[var2];
        int var4 = var2 - 1;
        final int var5 = (2 ^ 5) << 3 ^ 3;
        int var6 = 5 << 4 ^ 4 << 1;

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
}
