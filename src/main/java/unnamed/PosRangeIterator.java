/*
 * Visits every position from start to end with x changing fastest, then y, then z. It returns the
 * same MutablePos object each step, so a caller who keeps a position must copy it. It expects
 * start to be no greater than end on each axis. For start (0,0,0) and end (1,1,0) it gives
 * (0,0,0), (1,0,0), (0,1,0), (1,1,0).
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

class PosRangeIterator extends AbstractIterator<MutablePos> {
   private MutablePos current = null;
   final PosRange owner;

   protected MutablePos advance() {
      if (this.current == null) {
         this.current = new MutablePos(this.owner.start.getX(), this.owner.start.getY(), this.owner.start.getZ());
         return this.current;
      } else if (this.current.equals(this.owner.end)) {
         return (MutablePos)this.endOfData();
      } else {
         int x = this.current.getX();
         int y = this.current.getY();
         int z = this.current.getZ();
         if (x < this.owner.end.getX()) {
            ++x;
         } else if (y < this.owner.end.getY()) {
            x = this.owner.start.getX();
            ++y;
         } else if (z < this.owner.end.getZ()) {
            x = this.owner.start.getX();
            y = this.owner.start.getY();
            ++z;
         }

         // Updates the shared object in place instead of allocating a new one.
         this.current.x2 = x;
         this.current.y2 = y;
         this.current.z2 = z;
         return this.current;
      }
   }

   PosRangeIterator(PosRange owner) {
      this.owner = owner;
   }

   protected MutablePos computeNext() {
      return this.advance();
   }
}
