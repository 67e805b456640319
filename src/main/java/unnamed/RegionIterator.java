/*
 * Visits every position from the box's min to its max, x fastest, then y, then z. Each step gives
 * a new BlockPos2, so returned positions can be kept. The first value is owner.min itself, and max
 * is included as the last value.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

class RegionIterator extends AbstractIterator<BlockPos2> {
   private BlockPos2 current = null;
   final BlockPosBox owner;

   protected BlockPos2 advance() {
      if (this.current == null) {
         this.current = this.owner.min;
         return this.current;
      } else if (this.current.equals(this.owner.max)) {
         return (BlockPos2)this.endOfData();
      } else {
         int x = this.current.getX();
         int y = this.current.getY();
         int z = this.current.getZ();
         if (x < this.owner.max.getX()) {
            ++x;
         } else if (y < this.owner.max.getY()) {
            x = this.owner.min.getX();
            ++y;
         } else if (z < this.owner.max.getZ()) {
            x = this.owner.min.getX();
            y = this.owner.min.getY();
            ++z;
         }

         // A new object each step, so positions returned earlier are not changed.
         this.current = new BlockPos2(x, y, z);
         return this.current;
      }
   }

   RegionIterator(BlockPosBox owner) {
      this.owner = owner;
   }

   protected BlockPos2 computeNext() {
      return this.advance();
   }
}
