/*
 * Iterates over every combination that takes one element from each source, with sources in array
 * order. Each iterator() call starts a new walk.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

class CartesianIterable implements Iterable<Object[]> {
   private final Iterable[] sources;
   private final Class type;

   public Iterator iterator() {
      // With zero sources it yields exactly one empty tuple, the product of no sets, rather than
      // yielding nothing.
      return (Iterator)(this.sources.length <= 0 ? Collections.singletonList(IterableUtils.newTypedArray(this.type, 0)).iterator() : new CartesianIterator(this.type, this.sources));
   }

   CartesianIterable(Class type, Iterable[] sources) {
      this.type = type;
      this.sources = sources;
   }
}
