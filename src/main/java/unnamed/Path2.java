/*
 * Holds a finished route as an array of grid points plus a cursor that a follower advances.
 * pathLength starts as the array length; setPathLength moves the end that isFinished and
 * getFinalPoint see. getPosition converts a grid point into a world coordinate centred on the
 * entity's block footprint. isSamePath and isFinalPointAt compare routes and endpoints by integer
 * coordinates.
 */
package unnamed;

public class Path2 {
    /** Contains the points in this path */
    private final PathPoint2[] points;

    /** The number of points in this path */
    private int pathLength;

    /** The current position in this path */
    private int currentIndex;

    /**
     * Keeps the caller's array reference, and pathLength starts at its full length.
     */
    public Path2(PathPoint2[] points) {
        this.points = points;
        this.pathLength = points.length;
    }

    /**
     * No bounds check; an index at or past pathLength makes isFinished report true.
     */
    public void setCurrentIndex(int i) {
        this.currentIndex = i;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * Gets the position of this path's current point.
     */
    public SpawnLocation getCurrentPosition(Entity2 e) {
        return this.getPosition(e, this.currentIndex);
    }

    /**
     * Offsets X and Z by half the footprint used by NodeProcessor2: e.g. width 0.6 gives (int)1.6
     * = 1, so a point at x 4 maps to 4.5. Y stays on the block floor. index must lie inside the
     * points array.
     */
    public SpawnLocation getPosition(Entity2 e, int index) {
        double var2 = (double)this.points[index].posX + (double)((int)(e.width + 1.0F)) * 0.5D;
        double var4 = (double)this.points[index].posY;
        double var6 = (double)this.points[index].posZ + (double)((int)(e.width + 1.0F)) * 0.5D;
        return new SpawnLocation(var2, var4, var6);
    }

    /**
     * Backward walk over the characters, XORing them alternately with two fixed values.
     */
    public static String unscrambleA(final String var0) {
        final int var1 = 3 ^ 5;
        final int var2 = var0.length();
        final char[] var3 = new char[var2];
        int var4 = var2 - 1;
        final int var5 = 3 << 3;
        int var6 = 2 << 3;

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
     * Moves the index forward by one.
     */
    public void incrementPathIndex() {
        // No bounds check; once the index passes pathLength, isFinished returns true.
        ++this.currentIndex;
    }

    /**
     * Same backward walk with two other fixed values.
     */
    public static String unscrambleB(final String var0) {
        final int var1 = 4 << 3 ^ 5;
        final int var2 = var0.length();
        final char[] var3 = new char[var2];
        int var4 = var2 - 1;
        final int var5 = 2 << 3 ^ 4;
        int var6 = 2 << 3 ^ 2;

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
     * Returns true once the current index has reached the end of the path
     */
    public boolean isFinished() {
        // Compares against pathLength rather than the array length, so a shortened path finishes
        // early.
        return this.currentIndex >= this.pathLength;
    }

    /**
     * directly returns the last PathPoint of the path
     */
    public PathPoint2 getFinalPoint() {
        // Returns null when pathLength is 0.
        return pathLength > 0 ? this.points[this.pathLength - 1] : null;
    }

    public PathPoint2 getPathPoint(int index) {
        return this.points[index];
    }

    /**
     * Not checked against the array size; getFinalPoint reads points[length - 1].
     */
    public void setPathLength(int length) {
        this.pathLength = length;
    }

    public int getPathLength() {
        return this.pathLength;
    }

    /**
     * Compares the whole point arrays and ignores pathLength and currentIndex; returns false for
     * null or for arrays of different length.
     */
    public boolean isSamePath(Path2 target) {
        if (target == null) {
            return false;
        } else if (target.points.length != this.points.length) {
            return false;
        } else {
            for (int i = 0; i < this.points.length; ++i) {
                if (this.points[i].posX != target.points[i].posX || this.points[i].posY != target.points[i].posY || this.points[i].posZ != target.points[i].posZ) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Y is ignored. The (int) cast truncates toward zero, so x = -0.5 matches posX 0, not -1.
     */
    public boolean isFinalPointAt(SpawnLocation vec) {
        PathPoint2 var2 = this.getFinalPoint();

        if (var2 == null) {
            return false;
        } else {
            return var2.posX == (int) vec.x && var2.posZ == (int) vec.z;
        }
    }
}
