/*
 * Keeps path points in a binary min-heap ordered by fCost, stored in an array where the children
 * of slot i sit at 2i+1 and 2i+2. insert adds a point at the end and sifts it up. poll takes the
 * root, moves the last point into slot 0 and sifts it down. changeCost re-sorts one point after
 * its cost is rewritten. Every move writes the point's heapIndex, which is how a queued point
 * finds its own slot and how PathPoint2.isOpen knows it is queued.
 */
package unnamed;

public class BinaryHeap {
    /**
     * Starts with room for 1024 points; insert doubles the array when it is full.
     */
    private PathPoint2[] heap = new PathPoint2[1024];
    /**
     * Number of live entries; slots at size and above are not part of the heap.
     */
    private int size;

    /**
     * Precondition: the heap is not empty; with size 0, heap[--size] reads index -1 and throws
     * ArrayIndexOutOfBoundsException.
     */
    public PathPoint2 poll() {
        final PathPoint2 var1 = this.heap[0];
        // The last entry fills the hole at the root before sifting; with one entry it is copied
        // onto itself and the next line clears it, leaving size 0.
        this.heap[0] = this.heap[--this.size];
        this.heap[this.size] = null;
        if (this.size > 0) {
            this.siftDown(0);
        }

        // Setting -1 makes PathPoint2.isOpen report the point as no longer queued.
        var1.heapIndex = -1;
        return var1;
    }

    /**
     * The moving point is held aside while cheaper children shift up into the hole, and it is
     * written once at the end.
     */
    private void siftDown(int var1) {
        final PathPoint2 var2 = this.heap[var1];
        float var3 = var2.fCost;

        while (true) {
            // For example, slot 3 has children 7 and 8.
            final int var4 = 1 + (var1 << 1);
            final int var5 = var4 + 1;
            if (var4 >= this.size) {
                break;
            }

            final PathPoint2 var6 = this.heap[var4];
            final float var7 = var6.fCost;
            PathPoint2 var8;
            float var9;
            // A missing right child counts as infinite cost, so the left child is chosen.
            if (var5 >= this.size) {
                var8 = null;
                var9 = Float.POSITIVE_INFINITY;
            } else {
                var8 = this.heap[var5];
                var9 = var8.fCost;
            }

            // When the children tie, the right child is taken; a child moves up only if it is
            // strictly cheaper than the moving point, so equal costs stop the sift.
            if (var7 < var9) {
                if (var7 < var3) {
                    this.heap[var1] = var6;
                    var6.heapIndex = var1;
                    var1 = var4;
                    continue;
                }
            } else if (var9 < var3) {
                this.heap[var1] = var8;
                var8.heapIndex = var1;
                var1 = var5;
                continue;
            }
            break;
        }

        this.heap[var1] = var2;
        var2.heapIndex = var1;
    }

    /**
     * Appends the point, sifts it up and returns the same point.
     */
    public PathPoint2 insert(PathPoint2 var1) {
        // Rejects a point whose heapIndex marks it as already queued.
        if (var1.heapIndex >= 0) {
            throw new IllegalStateException(SpawnConfig.xorDecodeHigh(TextWrapper.decodeTextB("")));
        } else {
            if (this.size == this.heap.length) {
                // Doubles the capacity, e.g. 1024 to 2048; size equals the array length here, so
                // it is at least 1024.
                final PathPoint2[] var2 = new PathPoint2[this.size << 1];
                System.arraycopy(this.heap, 0, var2, 0, this.size);
                this.heap = var2;
            }

            this.heap[this.size] = var1;
            var1.heapIndex = this.size;
            // Post-increment: sifts from the old last slot while size already counts the new
            // entry.
            this.siftUp(this.size++);
            return var1;
        }
    }

    /**
     * Only the count is reset; old slots are overwritten by later inserts.
     */
    public void clear() {
        this.size = 0;
    }

    /**
     * Parent of slot i is (i-1)>>1, e.g. slot 8 goes to 3; the point moves up while it is strictly
     * cheaper than its parent.
     */
    private void siftUp(int var1) {
        final PathPoint2 var2 = this.heap[var1];
        final float var3 = var2.fCost;

        int var6;
        while (true) {
            int var4;
            if (var1 > 0) {
                var4 = var1 - 1 >> 1;
                final PathPoint2 var5 = this.heap[var4];
                if (var3 < var5.fCost) {
                    this.heap[var1] = var5;
                    var5.heapIndex = var1;
                    var1 = var4;
                    continue;
                }
            }

            var6 = var1;
            break;
        }

        this.heap[var6] = var2;
        var2.heapIndex = var6;
    }

    /**
     * The point must be queued in this heap, because its heapIndex is used directly. A lower cost
     * can only break order with the parent, so it sifts up; otherwise it sifts down, and an equal
     * cost stays where it is.
     */
    public void changeCost(PathPoint2 var1, float var2) {
        final float var3 = var1.fCost;
        var1.fCost = var2;
        if (var2 < var3) {
            this.siftUp(var1.heapIndex);
        } else {
            this.siftDown(var1.heapIndex);
        }
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    /**
     * Walks from the last character to the first, XORing characters alternately with two fixed
     * values; an empty string gives an empty string.
     */
    public static String unscrambleA(final String var0) {
        final int var1 = 3 << 3 ^ 1;
        final int var2 = var0.length();
        final char[] var3 = new char[var2];
        int var4 = var2 - 1;
        final int var5 = 3 << 3 ^ 4;
        int var6 = 3 << 3 ^ (3 ^ 5);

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
        final int var1 = 2 ^ 5;
        final int var2 = var0.length();
        final char[] var3 = new char[var2];
        int var4 = var2 - 1;
        final int var5 = 1 << 3;
        int var6 = 5 << 4 ^ (3 ^ 5) << 1;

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
