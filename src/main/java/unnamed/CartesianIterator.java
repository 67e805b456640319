/*
 * Walks a cartesian product the way an odometer counts. The last source changes fastest. When a
 * source runs out it is restarted from its iterable, and the slot to its left advances. hasNext
 * does the rollover and leaves cursor on the leftmost slot that needs a new element. nextTuple
 * then fills the slots from cursor to the end. For sources [a,b] and [1,2] this gives (a,1),
 * (a,2), (b,1), (b,2).
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

class CartesianIterator extends UnmodifiableIterator<Object[]> {
   private final Object[] current;
   private final Iterable[] sources;
   private final Iterator[] iterators;
   // -2 before the first call, -1 once exhausted
   private int cursor = -2;

   public Object[] next() {
      return this.nextTuple();
   }

   /**
    * Calling hasNext several times without next changes nothing: cursor below the length means a
    * new element is already chosen.
    */
   public boolean hasNext() {
      // On the first call every source must have at least one element, because one empty source
      // makes the whole product empty.
      if (this.cursor == -2) {
         this.cursor = 0;
         Iterator[] iterators = this.iterators;
         int count = iterators.length;

         for(int index = 0; index < count; ++index) {
            Iterator iterator = iterators[index];
            if (!iterator.hasNext()) {
               this.reset();
               break;
            }
         }

         return this.cursor >= 0;
      } else {
         // cursor equal to the length means the last tuple was fully filled. The scan goes right
         // to left for an iterator with elements left. For example, after (a,1) the scan stops at
         // slot 1, so the next tuple is (a,2).
         if (this.cursor >= this.iterators.length) {
            this.cursor = this.iterators.length - 1;

            while(this.cursor >= 0) {
               Iterator iterator = this.iterators[this.cursor];
               if (iterator.hasNext()) {
                  break;
               }

               // The leftmost iterator is spent, so every combination has been produced.
               if (this.cursor == 0) {
                  this.reset();
                  break;
               }

               iterator = this.sources[this.cursor].iterator();
               this.iterators[this.cursor] = iterator;
               // A source that gives nothing when restarted ends the product, because no full
               // tuple can be formed.
               if (!iterator.hasNext()) {
                  this.reset();
                  break;
               }

               --this.cursor;
            }
         }

         return this.cursor >= 0;
      }
   }

   CartesianIterator(Class type, Iterable[] sources) {
      this.sources = sources;
      // The iterator array is typed reflectively so its length matches the number of sources.
      this.iterators = (Iterator[])IterableUtils.newTypedArray(Iterator.class, this.sources.length);

      int index = 0;
      while(index < this.sources.length) {
         this.iterators[index] = sources[index++].iterator();
      }

      this.current = IterableUtils.newTypedArray(type, this.iterators.length);
   }

   /**
    * Sets cursor to -1 so hasNext stays false for good, and drops the references held by both
    * arrays.
    */
   private void reset() {
      this.cursor = -1;
      Arrays.fill(this.iterators, (Object)null);
      Arrays.fill(this.current, (Object)null);
   }

   public Object[] nextTuple() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         while(this.cursor < this.iterators.length) {
            this.current[this.cursor] = this.iterators[this.cursor].next();
            ++this.cursor;
         }

         // The buffer is reused and overwritten on the next call, so the caller gets a copy.
         return (Object[])this.current.clone();
      }
   }
}
