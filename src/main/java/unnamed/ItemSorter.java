/*
 * Comparator that orders entities by squared distance to a fixed BlockPos2, nearest first; compare
 * casts both arguments to Entity2, so any other element type throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

final class ItemSorter implements Comparator
{
    final BlockPos2 position;
    
    @Override
    public int compare(final Object o, final Object o2) {
        return this.compareStacks((Entity2)o, (Entity2)o2);
    }
    
    public int compareStacks(final Entity2 entity2, final Entity2 entity3) {
        return ComparisonChain.start().compare(entity2.getDistanceSq(this.position), entity3.getDistanceSq(this.position)).result();
    }
    
    ItemSorter(final BlockPos2 position) {
        this.position = position;
    }
}
