/*
 * Holds two corner positions and hands itself to a new RegionIterator each time iteration starts.
 */
package unnamed;

import java.util.Iterator;

final class BlockPosBox implements Iterable
{
 final BlockPos2 min;
 final BlockPos2 max;

 BlockPosBox(BlockPos2 min, BlockPos2 max)
 {
  this.min = min;
  this.max = max;
 }


 @Override
 public Iterator iterator()
 {
  return new RegionIterator(this);
 }
}
