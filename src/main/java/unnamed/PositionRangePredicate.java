/*
 * A Guava predicate that accepts an entity by its squared distance from an origin, truncated to
 * int. A negative minLow skips the lower check against maxLow, and a negative minHigh skips the
 * upper check against maxHigh. apply casts its argument to Entity2, so any other type throws
 * ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

final class PositionRangePredicate implements Predicate {

    final int minLow;
    final int maxLow;
    final BlockPos2 origin;
    final int minHigh;
    final int maxHigh;

    PositionRangePredicate(final BlockPos2 blockPos, final int minLow, final int maxLow, final int minHigh, final int maxHigh) {
        this.origin = blockPos;
        this.minLow = minLow;
        this.maxLow = maxLow;
        this.minHigh = minHigh;
        this.maxHigh = maxHigh;
    }

    public boolean isInRange(final Entity2 entity) {
        final int sqValue = (int) entity.distanceSqTo(this.origin);
        return (this.minLow < 0 || sqValue >= this.maxLow) && (this.minHigh < 0 || sqValue <= this.maxHigh);
    }

    @Override
    public boolean apply(final Object o) {
        return this.isInRange((Entity2) o);
    }
}
